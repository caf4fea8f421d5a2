/*
 * Returns a new GetChainOfOrdersFilterUseCase built from the DriverApi.OrderFiltersApi that
 * provider.c().d yields for OrderFiltersApiToken. The OrderFiltersApi class object is passed with
 * the key.
 */
package app.di

import app.driver2.DriverApi
import app.domain.filters.GetChainOfOrdersFilterUseCase
import eh.j
import gh.d_2
import gh.r_2

public class MessageBrokerFactory : (j) -> GetChainOfOrdersFilterUseCase {
  public override fun invoke(provider: j): GetChainOfOrdersFilterUseCase =
      GetChainOfOrdersFilterUseCase(provider.c().d<DriverApi.OrderFiltersApi>(d_2(r_2.d(OrderFiltersApiToken().a()),
      DriverApi.OrderFiltersApi::class.java), null))
}
