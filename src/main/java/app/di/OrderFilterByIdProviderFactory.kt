/*
 * Builds a GetOrderFilterByIdUseCase from one OrderFiltersApi value that it gets through
 * scope.c().d.
 */
package app.di

import app.domain.filters.GetOrderFilterByIdUseCase
import app.driver2.DriverApi.OrderFiltersApi
import eh.j
import gh.d_2
import gh.r_2

class OrderFilterByIdProviderFactory : Function1<j, Any> {
    override fun invoke(scope: j): Any {
        // Uses OrderFilterByIdFiltersApiToken, while OrderFilterStateProviderFactory passes the
        // same class with its own token.
        return GetOrderFilterByIdUseCase(scope.c().d(
            d_2(
                r_2.d(OrderFilterByIdFiltersApiToken().a()),
                OrderFiltersApi::class.java
            ), null
        ))
    }
}
