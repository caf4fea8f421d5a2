/*
 * Builds a new ObserveDriverStateUseCase on each invoke from three scope lookups, returned as Any
 * for the caller to cast.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.GetDriverRestrictionsUseCase2
import app.usecase2.ObserveDriverStateUseCase
import eh.j
import gh.d_2
import gh.r_2

class ObserveDriverStateUseCaseBinding : Function1<j, Any> {
    override fun invoke(scope: j): Any {
        // Arguments come in this order: DriverStateApi2, VehicleApi2 via
        // ObserveDriverStateVehicleApiTypeToken, then GetDriverRestrictionsUseCase2.
        return ObserveDriverStateUseCase(
            scope.c().d(d_2(r_2.d(DriverStateApi2TypeToken().a()), DriverApi.DriverStateApi2::class.java), null),
            scope.c().d(d_2(r_2.d(ObserveDriverStateVehicleApiTypeToken().a()), DriverApi.VehicleApi2::class.java), null),
            scope.c().d(d_2(r_2.d(GetDriverRestrictionsUseCase2TypeToken().a()), GetDriverRestrictionsUseCase2::class.java), null)
        )
    }
}
