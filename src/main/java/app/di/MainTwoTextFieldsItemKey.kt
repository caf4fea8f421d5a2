/*
 * Subclasses o_2, fixing its type argument to ObserveVehicleSelectionUseCase.
 */
package app.di

import app.usecase2.ObserveVehicleSelectionUseCase
import gh.o_2

class MainTwoTextFieldsItemKey : o_2<ObserveVehicleSelectionUseCase>()
