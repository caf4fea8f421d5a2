package app.di

import app.driver2.DriverApi.VehicleApi2
import app.usecase2.GetVehicleUseCase2
import eh.j
import gh.d_2
import gh.r_2

/**
 * Its only dependency is a VehicleApi2, resolved through TypeBinding27 and passed by name.
 */
class ProviderFactoryAv : (j) -> GetVehicleUseCase2 {
    override fun invoke(scope: j): GetVehicleUseCase2 {
        // Each dependency is looked up by its type token and raw class.
        val vehicleApi: VehicleApi2 = scope.c().d(
            d_2(
                r_2.d(TypeBinding27().a()), VehicleApi2::class.java
            ), null
        )
        return GetVehicleUseCase2(vehicleSection = vehicleApi)
    }
}
