/*
 * Type argument is ObserveVehicleSelectionUseCase; the class itself adds no members.
 */
package app.di

import app.usecase2.ObserveVehicleSelectionUseCase
import gh.o_2

public class ObserveVehicleSelectionUseCaseToken :
  o_2<ObserveVehicleSelectionUseCase>()
