/*
 * A third separate class taking DriverApi.VehicleApi2 as its argument.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class VehicleApi2TypeTokenC : o_2<DriverApi.VehicleApi2>()
