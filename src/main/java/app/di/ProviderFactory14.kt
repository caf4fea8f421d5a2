/*
 * Builds ObserveActiveOrdersUseCase from the OrderApi binding and GetSectorNameUseCase, returning
 * a new instance typed as Any.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.GetSectorNameUseCase
import app.usecase2.ObserveActiveOrdersUseCase
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

class ProviderFactory14 : Function1<NoArgBindingDI<Any>, Any> {
    override fun invoke(scope: NoArgBindingDI<Any>): Any {
        // The OrderApi binding is passed under the name activeOrderSection.
        return ObserveActiveOrdersUseCase(
            activeOrderSection = scope.instance<DriverApi.OrderApi>(),
            getSectorNameUseCase = scope.instance<GetSectorNameUseCase>(),
        )
    }
}
