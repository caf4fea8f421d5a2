/*
 * Subclasses types.TypeReference with DriverApi.WalletApi as its fixed type argument.
 */
package app.di

import app.driver2.DriverApi.WalletApi
import types.TypeReference

class WalletApiTypeToken  : TypeReference<WalletApi>()
