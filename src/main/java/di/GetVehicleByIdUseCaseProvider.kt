/*
 * Provides GetVehicleByIdUseCase as a (j) -> GetVehicleByIdUseCase function. invoke resolves
 * DriverApi.VehicleApi2 with one keyed d call and passes it as the sole constructor argument.
 */
package di

import app.driver2.DriverApi
import app.usecase2.GetVehicleByIdUseCase
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2

// DI helper class
class GetVehicleByIdUseCaseProvider : (j) -> GetVehicleByIdUseCase {
    override fun invoke(scope: j): GetVehicleByIdUseCase {
        val container = scope.c()
        val vehicleApiKey = d_2(
            r_2.d(object : o_2<DriverApi.VehicleApi2>() {}.a()),
            DriverApi.VehicleApi2::class.java
        )
        val vehicleApi: DriverApi.VehicleApi2 = container.d(vehicleApiKey, null)
        return GetVehicleByIdUseCase(vehicleApi)
    }
}
