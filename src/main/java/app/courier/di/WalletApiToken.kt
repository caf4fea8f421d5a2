/*
 * Captures DriverApi.WalletApi as the type argument of a TypeReference subclass.
 */
package app.courier.di

import app.driver2.DriverApi
import types.TypeReference

internal class WalletApiToken : TypeReference<DriverApi.WalletApi>()
