package app.di

import app.domain.filters.GetChainOfOrdersFilterStateUseCase
import app.driver2.DriverApi.OrderFiltersApi
import eh.j
import gh.d_2
import gh.r_2

/**
 * Resolves one OrderFiltersApi via ProviderTokenDt0 and passes it by name into the chain-of-orders
 * filter use case.
 */
class ProviderFactoryA7 : (j) -> GetChainOfOrdersFilterStateUseCase {
    override fun invoke(scope: j): GetChainOfOrdersFilterStateUseCase {
        // Each dependency is looked up by its type token and raw class.
        val orderFiltersApi: OrderFiltersApi = scope.c().d(
            d_2(
                r_2.d(ProviderTokenDt0().a()), OrderFiltersApi::class.java
            ), null
        )
        return GetChainOfOrdersFilterStateUseCase(filtersSection = orderFiltersApi)
    }
}
