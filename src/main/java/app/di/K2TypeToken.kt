/*
 * Extends o_2 with ObserveDriverBalanceOnVehicleSelectedUseCase as a concrete argument kept in the
 * signature.
 */
package app.di

import app.usecase2.ObserveDriverBalanceOnVehicleSelectedUseCase
import gh.o_2

class K2TypeToken : o_2<ObserveDriverBalanceOnVehicleSelectedUseCase>()
