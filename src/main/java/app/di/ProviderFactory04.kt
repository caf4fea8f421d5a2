/*
 * Builds a GetDeferredOrderConfirmationInfoUseCase from the order API and driver profile state
 * bindings, returned as Any.
 */
package app.di

import app.driver2.DriverApi
import app.order.usecase.GetDeferredOrderConfirmationInfoUseCase
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

class ProviderFactory04 : Function1<NoArgBindingDI<Any>, Any> {
    override fun invoke(scope: NoArgBindingDI<Any>): Any {
        // The factory keeps no state of its own; every invoke constructs a new use case.
        return GetDeferredOrderConfirmationInfoUseCase(
            activeOrderSection = scope.instance<DriverApi.OrderApi>(),
            driverConfigurationSection = scope.instance<DriverApi.DriverProfileState>(),
        )
    }
}
