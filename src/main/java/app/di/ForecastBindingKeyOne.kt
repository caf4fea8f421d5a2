/*
 * Fixes GetEditVehicleUrlUseCase as the o_2 type argument in a named subclass.
 */
package app.di

import gh.o_2
import vehicle.GetEditVehicleUrlUseCase

class ForecastBindingKeyOne : o_2<GetEditVehicleUrlUseCase>()
