/*
 * Builds a new DisableAllOrderFiltersUseCase per call, passing it the OrderFiltersApi looked up
 * through the given j.
 */
package app.di

import app.domain.filters.DisableAllOrderFiltersUseCase
import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.r_2

public class SingleServiceFactory : Function1<j, Any?> {
  override fun invoke(providerScope: j): Any? {
    return DisableAllOrderFiltersUseCase(providerScope.c().d(d_2(r_2.d(DisableFiltersOrderFiltersApiToken().a()),
        DriverApi.OrderFiltersApi::class.java), null))
  }
}
