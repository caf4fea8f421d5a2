/*
 * Captures DriverApi.WalletApi, a BalanceWalletProvider dependency, as the type argument.
 */
package app.di

import app.driver2.DriverApi
import typetoken.TypeReference

class WalletApiTypeToken : TypeReference<DriverApi.WalletApi>()
