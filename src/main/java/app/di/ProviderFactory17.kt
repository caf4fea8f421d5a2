/*
 * Builds ObserveManualGeoStateUseCase from location and vehicle API bindings plus deactivation and
 * mock-geo reporting use cases, typed as Any.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.DeactivateManualGeoUseCase
import app.usecase2.MockGeoReporter
import app.usecase2.ObserveManualGeoStateUseCase
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

class ProviderFactory17 : Function1<NoArgBindingDI<Any>, Any> {
    override fun invoke(scope: NoArgBindingDI<Any>): Any {
        // LocationApi fills manualGeoSection and MockGeoReporter fills trackMockGeoOffUseCase; the
        // arguments resolve in the order written.
        return ObserveManualGeoStateUseCase(
            manualGeoSection = scope.instance<DriverApi.LocationApi>(),
            vehicleSection = scope.instance<DriverApi.VehicleApi2>(),
            deactivateManualGeoUseCase = scope.instance<DeactivateManualGeoUseCase>(),
            trackMockGeoOffUseCase = scope.instance<MockGeoReporter>(),
        )
    }
}
