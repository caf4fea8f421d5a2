/*
 * Creates an ObserveEnabledOrderFiltersUseCase over the OrderFiltersApi binding, passed as
 * filtersSection; each invoke returns a new instance typed Any.
 */
package app.di

import app.domain.filters.ObserveEnabledOrderFiltersUseCase
import app.driver2.DriverApi
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

class ProviderFactory06 : Function1<NoArgBindingDI<Any>, Any> {
    override fun invoke(scope: NoArgBindingDI<Any>): Any {
        return ObserveEnabledOrderFiltersUseCase(
            filtersSection = scope.instance<DriverApi.OrderFiltersApi>(),
        )
    }
}
