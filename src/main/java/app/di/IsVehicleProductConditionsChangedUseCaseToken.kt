/*
 * Empty o_2 subclass with IsVehicleProductConditionsChangedUseCase as its type argument and no
 * members.
 */
package app.di

import gh.o_2
import vehicle.IsVehicleProductConditionsChangedUseCase

class IsVehicleProductConditionsChangedUseCaseToken : o_2<IsVehicleProductConditionsChangedUseCase>()
