/*
 * Internal factory building a SubscribeOnOrderSuspendedUseCase around the DriverApi.OrderApi that
 * provider.c().d returns for OrderApiSecondToken with null.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.SubscribeOnOrderSuspendedUseCase
import eh.j
import gh.d_2
import gh.r_2

// Provides: app.usecase2.SubscribeOnOrderSuspendedUseCase -- app.usecase2.SubscribeOnOrderSuspendedUseCase
internal class SubscribeOnOrderSuspendedUseCaseFactory : Function1<j, SubscribeOnOrderSuspendedUseCase> {
  override fun invoke(provider: j): SubscribeOnOrderSuspendedUseCase {
    // Created anew on every invoke; OrderMapLoaderFactory takes the same type through
    // OrderApiThirdToken.
    return SubscribeOnOrderSuspendedUseCase(
      activeOrderSection = provider.c().d(
        d_2(
          r_2.d(OrderApiSecondToken().a()),
          DriverApi.OrderApi::class.java
        ),
        null
      )
    )
  }
}
