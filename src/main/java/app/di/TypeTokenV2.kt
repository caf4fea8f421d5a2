/*
 * Named o_2 subclass that fixes ObserveVehicleSelectionUseCase as its reflected type argument.
 */
package app.di

import app.usecase2.ObserveVehicleSelectionUseCase
import gh.o_2

class TypeTokenV2 : o_2<ObserveVehicleSelectionUseCase>()
