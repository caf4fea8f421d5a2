/*
 * Subclasses o_2 with GetVehicleUseCase, a different type from GetVehicleUseCase2.
 */
package app.di

import app.usecase2.GetVehicleUseCase
import gh.o_2

class MainRadioItemKey : o_2<GetVehicleUseCase>()
