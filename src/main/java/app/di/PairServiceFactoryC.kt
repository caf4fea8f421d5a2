package app.di

import app.driver2.DriverApi
import app.order.usecase.UpdateOrderLocationUseCase
import eh.j
import gh.d_2
import gh.r_2
import app.platform.LocationSource

/**
 * Builds UpdateOrderLocationUseCase from the deferred orders API and a LocationSource, a new
 * instance each call.
 */
public class PairServiceFactoryC : Function1<j, Any?> {
  override fun invoke(providerScope: j): Any? {
    return UpdateOrderLocationUseCase(providerScope.c().d(d_2(r_2.d(TypeToken09().a()),
        DriverApi.DeferredOrdersApi::class.java), null), providerScope.c().d(d_2(r_2.d(OrderLocationProviderToken().a()),
        LocationSource::class.java), null))
  }
}
