/*
 * Internal factory building a GetVehicleProductsUseCase around the DriverApi.VehicleApi2 that
 * provider.c().d returns for VehicleApi2FourthToken with null.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.GetVehicleProductsUseCase
import eh.j
import gh.d_2
import gh.r_2

// Provides: app.usecase2.GetVehicleProductsUseCase -- app.usecase2.GetVehicleProductsUseCase
internal class GetVehicleProductsUseCaseFactory : Function1<j, GetVehicleProductsUseCase> {
  override fun invoke(provider: j): GetVehicleProductsUseCase {
    // Other VehicleApi2 consumers here use the Second and Third tokens.
    return GetVehicleProductsUseCase(
      vehicleSection = provider.c().d(
        d_2(
          r_2.d(VehicleApi2FourthToken().a()),
          DriverApi.VehicleApi2::class.java
        ),
        null
      )
    )
  }
}
