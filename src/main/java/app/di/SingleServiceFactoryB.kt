/*
 * Builds a new GetOrderFiltersCountUseCase per call from one OrderFiltersApi lookup keyed by
 * BindingToken01, whose type argument matches.
 */
package app.di

import app.domain.filters.GetOrderFiltersCountUseCase
import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.r_2

public class SingleServiceFactoryB : Function1<j, Any?> {
  override fun invoke(providerScope: j): Any? {
    return GetOrderFiltersCountUseCase(providerScope.c().d(d_2(r_2.d(BindingToken01().a()),
        DriverApi.OrderFiltersApi::class.java), null))
  }
}
