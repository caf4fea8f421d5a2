/*
 * Provides vehicle.SaveVehicleProductConditionsUseCase as a (j) ->
 * SaveVehicleProductConditionsUseCase function. invoke resolves DriverApi.VehicleApi2 through a
 * key built from an anonymous o_2 subclass and the raw Class, then passes it to the constructor.
 */
package di

import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2
import vehicle.SaveVehicleProductConditionsUseCase

// DI helper class
class SaveVehicleProductConditionsUseCaseProvider : (j) -> SaveVehicleProductConditionsUseCase {
    override fun invoke(scope: j): SaveVehicleProductConditionsUseCase {
        val container = scope.c()
        val vehicleApiKey = d_2(
            r_2.d(object : o_2<DriverApi.VehicleApi2>() {}.a()),
            DriverApi.VehicleApi2::class.java
        )
        val vehicleApi: DriverApi.VehicleApi2 = container.d(vehicleApiKey, null)
        return SaveVehicleProductConditionsUseCase(vehicleApi)
    }
}
