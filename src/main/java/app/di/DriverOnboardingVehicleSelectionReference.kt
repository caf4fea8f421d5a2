/*
 * Empty o_2 subclass whose argument is ObserveVehicleSelectionUseCase.
 */
package app.di

import app.usecase2.ObserveVehicleSelectionUseCase
import gh.o_2

class DriverOnboardingVehicleSelectionReference : o_2<ObserveVehicleSelectionUseCase>()
