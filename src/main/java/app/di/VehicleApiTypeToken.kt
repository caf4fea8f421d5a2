/*
 * A named subclass keeps DriverApi.VehicleApi2 as its superclass type argument at runtime.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class VehicleApiTypeToken : o_2<DriverApi.VehicleApi2>()
