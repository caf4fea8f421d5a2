/*
 * Builds an OrderInfoProvider whose riderSection is the DriverApi.OrderRatingApi that
 * provider.c().d returns for OrderRatingApiToken with null, one new instance per invoke.
 */
package app.di

import app.driver2.DriverApi
import app.rider2.OrderInfoProvider
import eh.j
import gh.d_2
import gh.r_2

// Provides: app.rider2.OrderInfoProvider -- app.rider2.OrderInfoProvider
class OrderInfoProviderFactory : Function1<j, OrderInfoProvider> {
  override fun invoke(provider: j): OrderInfoProvider {
    return OrderInfoProvider(
      riderSection = provider.c().d(
        d_2(
          r_2.d(OrderRatingApiToken().a()),
          DriverApi.OrderRatingApi::class.java
        ),
        null
      )
    )
  }
}
