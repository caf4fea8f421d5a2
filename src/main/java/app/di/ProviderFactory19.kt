/*
 * Creates a VehicleProductConditionsUseCase over the VehicleApi2 binding, passed as
 * vehicleSection, and returns it typed as Any.
 */
package app.di

import app.driver2.DriverApi
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import vehicle.VehicleProductConditionsUseCase

class ProviderFactory19 : Function1<NoArgBindingDI<Any>, Any> {
    override fun invoke(scope: NoArgBindingDI<Any>): Any {
        return VehicleProductConditionsUseCase(
            vehicleSection = scope.instance<DriverApi.VehicleApi2>(),
        )
    }
}
