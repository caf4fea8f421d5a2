/*
 * Builds an ObserveEnabledEtherFiltersStateUseCase from an OrderFiltersApi and a VehicleApi2
 * resolved through the scope, then passes both to its constructor by name.
 */
package app.di

import app.domain.filters.ObserveEnabledEtherFiltersStateUseCase
import app.driver2.DriverApi.OrderFiltersApi
import app.driver2.DriverApi.VehicleApi2
import eh.j
import gh.d_2
import gh.r_2

class ProviderFactoryA8 : (j) -> ObserveEnabledEtherFiltersStateUseCase {
    override fun invoke(scope: j): ObserveEnabledEtherFiltersStateUseCase {
        // Each dependency is looked up by its type token and raw class.
        val orderFiltersApi: OrderFiltersApi = scope.c().d(
            d_2(
                r_2.d(TypeBinding48().a()), OrderFiltersApi::class.java
            ), null
        )
        // This lookup runs after the OrderFiltersApi lookup, and both finish before the use case
        // is constructed below.
        val vehicleApi: VehicleApi2 = scope.c().d(
            d_2(
                r_2.d(TypeTokenTt0().a()), VehicleApi2::class.java
            ), null
        )
        return ObserveEnabledEtherFiltersStateUseCase(
            filtersSection = orderFiltersApi,
            vehicleSection = vehicleApi,
        )
    }
}
