/*
 * Declares an empty o_2 subclass typed to IsVehicleProductConditionsChangedUseCase.
 */
package app.di

import gh.o_2
import vehicle.IsVehicleProductConditionsChangedUseCase

class IsVehicleProductConditionsChangedUseCaseTypeKey : o_2<IsVehicleProductConditionsChangedUseCase>()
