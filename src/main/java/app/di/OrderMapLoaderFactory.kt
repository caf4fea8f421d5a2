/*
 * Builds an OrderMapLoader whose activeOrderSection is the DriverApi.OrderApi from provider.c().d
 * for OrderApiThirdToken and null.
 */
package app.di

import app.driver2.DriverApi
import app.order.usecase.OrderMapLoader
import eh.j
import gh.d_2
import gh.r_2

// Provides: app.order.usecase.OrderMapLoader -- app.order.usecase.OrderMapLoader
class OrderMapLoaderFactory : Function1<j, OrderMapLoader> {
  override fun invoke(provider: j): OrderMapLoader {
    // SubscribeOnOrderSuspendedUseCaseFactory uses OrderApiSecondToken instead.
    return OrderMapLoader(
      activeOrderSection = provider.c().d(
        d_2(
          r_2.d(OrderApiThirdToken().a()),
          DriverApi.OrderApi::class.java
        ),
        null
      )
    )
  }
}
