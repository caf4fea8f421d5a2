/*
 * Bodyless o_2 subclass whose argument is vehicle.GetAddVehicleUrlUseCase.
 */
package app.di

import gh.o_2
import vehicle.GetAddVehicleUrlUseCase

class GetAddVehicleUrlUseCaseTypeToken : o_2<GetAddVehicleUrlUseCase>()
