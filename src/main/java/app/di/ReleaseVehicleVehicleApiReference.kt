/*
 * Empty o_2 subclass typed to DriverApi.VehicleApi2, shared with two other tokens here.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class ReleaseVehicleVehicleApiReference : o_2<DriverApi.VehicleApi2>()
