/*
 * Subclasses o_2, fixing its type argument to GetEditVehicleUrlUseCase.
 */
package app.di

import vehicle.GetEditVehicleUrlUseCase
import gh.o_2

class GetEditVehicleUrlTypeToken : o_2<GetEditVehicleUrlUseCase>()
