/*
 * Declares an empty o_2 subclass bound to the GetVehicleUseCase type argument.
 */
package app.di

import app.usecase2.GetVehicleUseCase
import gh.o_2

class GetVehicleUseCaseTypeReference : o_2<GetVehicleUseCase>()
