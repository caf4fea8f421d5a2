/*
 * Subclasses o_2 with DriverApi.WalletCalculationApi, fixing the type in the superclass.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class WalletCalculationApiTypeToken : o_2<DriverApi.WalletCalculationApi>()
