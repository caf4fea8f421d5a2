/*
 * Subclasses o_2 with DriverApi.VehicleApi2, the same argument as P1MoTypeToken and
 * P1AltTypeToken.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class P1TypeToken4 : o_2<DriverApi.VehicleApi2>()
