/*
 * Subclasses o_2, fixing its type argument to ObserveDriverBalanceOnVehicleSelectedUseCase.
 */
package app.di

import app.usecase2.ObserveDriverBalanceOnVehicleSelectedUseCase
import gh.o_2

class MainObserveDriverBalanceOnVehicleSelectedUseCaseKey : o_2<ObserveDriverBalanceOnVehicleSelectedUseCase>()
