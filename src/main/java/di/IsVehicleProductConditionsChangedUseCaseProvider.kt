/*
 * Provides vehicle.IsVehicleProductConditionsChangedUseCase as a (j) ->
 * IsVehicleProductConditionsChangedUseCase function. invoke resolves DriverApi.VehicleApi2, keyed
 * by an anonymous o_2 subclass and its raw Class, and constructs the use case from it.
 */
package di

import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2
import vehicle.IsVehicleProductConditionsChangedUseCase

// DI helper class
class IsVehicleProductConditionsChangedUseCaseProvider : (j) -> IsVehicleProductConditionsChangedUseCase {
    override fun invoke(scope: j): IsVehicleProductConditionsChangedUseCase {
        val container = scope.c()
        val vehicleApiKey = d_2(
            r_2.d(object : o_2<DriverApi.VehicleApi2>() {}.a()),
            DriverApi.VehicleApi2::class.java
        )
        val vehicleApi: DriverApi.VehicleApi2 = container.d(vehicleApiKey, null)
        return IsVehicleProductConditionsChangedUseCase(vehicleApi)
    }
}
