/*
 * Builds an UpdateOrderFilterStateUseCase from one OrderFiltersApi value that it gets through
 * scope.c().d.
 */
package app.di

import app.domain.filters.UpdateOrderFilterStateUseCase
import app.driver2.DriverApi.OrderFiltersApi
import eh.j
import gh.d_2
import gh.r_2

class OrderFilterStateProviderFactory : Function1<j, Any> {
    override fun invoke(scope: j): Any {
        // Same class literal as OrderFilterByIdProviderFactory, but paired with
        // OrderFilterStateFiltersApiToken instead.
        return UpdateOrderFilterStateUseCase(scope.c().d(
            d_2(
                r_2.d(OrderFilterStateFiltersApiToken().a()),
                OrderFiltersApi::class.java
            ), null
        ))
    }
}
