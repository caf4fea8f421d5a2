/*
 * Subclasses o_2, fixing its type argument to GetVehicleEventUseCase.
 */
package app.di

import app.usecase2.GetVehicleEventUseCase
import gh.o_2

class MainPaymentKey : o_2<GetVehicleEventUseCase>()
