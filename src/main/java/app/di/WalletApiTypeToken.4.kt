/*
 * A concrete subclass lets reflection read DriverApi.WalletApi from its parameterized superclass
 * at runtime.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class WalletApiTypeToken : o_2<DriverApi.WalletApi>()
