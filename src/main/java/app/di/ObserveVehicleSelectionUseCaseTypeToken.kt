/*
 * Empty o_2 subclass whose type argument is ObserveVehicleSelectionUseCase.
 */
package app.di

import app.usecase2.ObserveVehicleSelectionUseCase
import gh.o_2

class ObserveVehicleSelectionUseCaseTypeToken : o_2<ObserveVehicleSelectionUseCase>()
