/*
 * Subclasses o_2, fixing its type argument to GetVehicleUseCase2.
 */
package app.di

import app.usecase2.GetVehicleUseCase2
import gh.o_2

class GetVehicleUseCase2Token2 : o_2<GetVehicleUseCase2>()
