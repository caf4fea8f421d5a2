/*
 * Subclassing keeps DriverApi.OrderApi as TypeReference's type argument at runtime.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class TypeBinding16 : TypeReference<DriverApi.OrderApi>() {
}
