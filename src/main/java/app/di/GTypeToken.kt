/*
 * Fixes o_2's type argument to WalletApi, the type nested in DriverApi.
 */
package app.di

import app.driver2.DriverApi.WalletApi
import gh.o_2

class GTypeToken : o_2<WalletApi>()
