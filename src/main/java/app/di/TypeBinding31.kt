/*
 * Subclassing keeps DriverApi.WalletApi as TypeReference's type argument, surviving generic
 * erasure.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class TypeBinding31 : TypeReference<DriverApi.WalletApi>() {
}
