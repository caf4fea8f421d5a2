/*
 * Concrete subclass pinning TypeReference's type argument to DriverApi.WalletApi at runtime.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class TypeBinding72 : TypeReference<DriverApi.WalletApi>() {
}
