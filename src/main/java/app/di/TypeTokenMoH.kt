/*
 * Empty o_2 subclass that carries DriverApi.WalletCalculationApi in its superclass signature.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class TypeTokenMoH : o_2<DriverApi.WalletCalculationApi>()
