/*
 * Creates an AvailableVehiclesUseCase over the VehicleApi2 binding, passed as vehicleSection; each
 * invoke returns a new instance typed Any.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.AvailableVehiclesUseCase
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

class ProviderFactory15 : Function1<NoArgBindingDI<Any>, Any> {
    override fun invoke(scope: NoArgBindingDI<Any>): Any {
        return AvailableVehiclesUseCase(
            vehicleSection = scope.instance<DriverApi.VehicleApi2>(),
        )
    }
}
