/*
 * Builds an ObserveOrderStateChangedUseCase from the DriverApi.OrderApi fetched through
 * provider.c().d. The key used is OrderApiToken4, paired with the OrderApi class object.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.ObserveOrderStateChangedUseCase
import eh.j
import gh.d_2
import gh.r_2

public class ProfileStoreFactory : (j) -> ObserveOrderStateChangedUseCase {
  public override fun invoke(provider: j): ObserveOrderStateChangedUseCase =
      ObserveOrderStateChangedUseCase(provider.c().d<DriverApi.OrderApi>(d_2(r_2.d(OrderApiToken4().a()),
      DriverApi.OrderApi::class.java), null))
}
