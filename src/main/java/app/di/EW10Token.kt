/*
 * Bodiless o_2 subclass for IsVehicleProductConditionsChangedUseCase.
 */
package app.di

import gh.o_2
import vehicle.IsVehicleProductConditionsChangedUseCase

internal class IsVehicleProductConditionsChangedUseCaseToken :
    o_2<IsVehicleProductConditionsChangedUseCase>()
