/*
 * Subclassing keeps DriverApi.AccountDeletionApi as TypeReference's type argument at runtime.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class TypeBinding23 : TypeReference<DriverApi.AccountDeletionApi>() {
}
