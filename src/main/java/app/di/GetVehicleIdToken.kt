/*
 * Subclasses o_2, fixing its type argument to GetVehicleIdUseCase.
 */
package app.di

import app.usecase2.GetVehicleIdUseCase
import gh.o_2

class GetVehicleIdToken : o_2<GetVehicleIdUseCase>()
