/*
 * Subclasses o_2 with DriverApi.VehicleApi2, as GetVehicleVehicleApiReference also does.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class LoginVehicleApiToken : o_2<DriverApi.VehicleApi2>()
