/*
 * Subclasses o_2 with GetVehicleByIdUseCase, the type GetVehicleByIdUseCaseProvider builds.
 */
package di

import app.usecase2.GetVehicleByIdUseCase
import gh.o_2

class GetVehicleByIdUseCaseTypeToken : o_2<GetVehicleByIdUseCase>()
