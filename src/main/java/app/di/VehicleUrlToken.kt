/*
 * Fixes GetEditVehicleUrlUseCase as the type argument of an o_2 subclass.
 */
package app.di

import vehicle.GetEditVehicleUrlUseCase
import gh.o_2

class VehicleUrlToken : o_2<GetEditVehicleUrlUseCase>()
