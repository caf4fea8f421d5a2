/*
 * Builds a GetWalletIdAutomaticallyForSingleVehicleUseCase from two scope.c().d calls, each given
 * null as its second argument. One is for ProfileApi with a d_2 of
 * SingleVehicleWalletProfileApiToken. The other is for VehicleApi2 with a d_2 of
 * SingleVehicleWalletVehicleApi2Token.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.GetWalletIdAutomaticallyForSingleVehicleUseCase
import eh.j
import gh.d_2
import gh.r_2

internal class P1A1Provider : (j) -> GetWalletIdAutomaticallyForSingleVehicleUseCase {
    override fun invoke(scope: j): GetWalletIdAutomaticallyForSingleVehicleUseCase {
        return GetWalletIdAutomaticallyForSingleVehicleUseCase(
            profileInfoSection = scope.c().d(
                d_2(r_2.d(SingleVehicleWalletProfileApiToken().a()), DriverApi.ProfileApi::class.java),
                null
            ),
            vehicleSection = scope.c().d(
                d_2(r_2.d(SingleVehicleWalletVehicleApi2Token().a()), DriverApi.VehicleApi2::class.java),
                null
            )
        )
    }
}
