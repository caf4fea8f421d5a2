/*
 * Builds a GetVehicleIdUseCase whose vehicleSection is the DriverApi.VehicleApi2 that
 * provider.c().d gives for VehicleApi2SecondToken and null.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.GetVehicleIdUseCase
import eh.j
import gh.d_2
import gh.r_2

// Provides: app.usecase2.GetVehicleIdUseCase -- app.usecase2.GetVehicleIdUseCase
class GetVehicleIdUseCaseFactory : Function1<j, GetVehicleIdUseCase> {
  override fun invoke(provider: j): GetVehicleIdUseCase {
    // Constructed anew on each invoke.
    return GetVehicleIdUseCase(
      vehicleSection = provider.c().d(
        d_2(
          r_2.d(VehicleApi2SecondToken().a()),
          DriverApi.VehicleApi2::class.java
        ),
        null
      )
    )
  }
}
