/*
 * Empty o_2 subclass whose only content is its GetEditVehicleUrlUseCase type argument.
 */
package app.di

import gh.o_2
import vehicle.GetEditVehicleUrlUseCase

class GetEditVehicleUrlUseCaseTypeToken : o_2<GetEditVehicleUrlUseCase>()
