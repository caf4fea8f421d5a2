/*
 * Type token with DriverApi.WalletApi as its TypeReference generic argument.
 */
package app.di

import app.driver2.DriverApi
import gh.TypeReference

class WalletApiTypeToken : TypeReference<DriverApi.WalletApi>()
