/*
 * Builds a new ObserveOrderFiltersIsEnabledUseCase on every invoke from a single scope lookup that
 * pairs OrderFiltersApiTypeToken, imported from package di, with DriverApi.OrderFiltersApi.
 */
package app.di

import app.domain.filters.ObserveOrderFiltersIsEnabledUseCase
import app.driver2.DriverApi
import di.OrderFiltersApiTypeToken
import eh.j
import gh.d_2
import gh.r_2

class ObserveOrderFiltersIsEnabledUseCaseBinding : Function1<j, Any> {
    override fun invoke(scope: j): Any {
        return ObserveOrderFiltersIsEnabledUseCase(
            scope.c().d(d_2(r_2.d(OrderFiltersApiTypeToken().a()), DriverApi.OrderFiltersApi::class.java), null)
        )
    }
}
