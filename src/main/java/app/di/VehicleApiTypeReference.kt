/*
 * Declares an empty o_2 subclass bound to the DriverApi.VehicleApi2 type argument.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class VehicleApiTypeReference : o_2<DriverApi.VehicleApi2>()
