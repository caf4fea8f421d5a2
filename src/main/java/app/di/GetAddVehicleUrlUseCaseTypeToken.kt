/*
 * Subclasses o_2 with GetAddVehicleUrlUseCase, fixing that type in the superclass.
 */
package app.di

import gh.o_2
import vehicle.GetAddVehicleUrlUseCase

class GetAddVehicleUrlUseCaseTypeToken : o_2<GetAddVehicleUrlUseCase>()
