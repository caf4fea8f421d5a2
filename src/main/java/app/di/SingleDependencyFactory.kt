package app.di

import app.driver2.DriverApi
import app.usecase2.GetVehicleUseCase
import eh.j
import gh.d_2
import gh.r_2

/**
 * Builds GetVehicleUseCase from one DriverApi.VehicleApi2 lookup on scope. The factory holds no
 * state.
 */
class SingleDependencyFactory : Function1<j, GetVehicleUseCase> {

    override fun invoke(scope: j): GetVehicleUseCase {
        return GetVehicleUseCase(
            scope.c().d(d_2(r_2.d(GetVehicleVehicleApiReference().a()), DriverApi.VehicleApi2::class.java), null)
        )
    }
}
