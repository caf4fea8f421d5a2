/*
 * Declares another o_2 subclass bound to DriverApi.VehicleApi2, the same type argument as
 * VehicleApiTypeReference.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class VehicleApiAltTypeReference : o_2<DriverApi.VehicleApi2>()
