/*
 * Builds a new GetActiveOrdersUseCase per call from two lookups through the given j: the order API
 * first, then GetSectorNameUseCase.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.GetActiveOrdersUseCase
import app.usecase2.GetSectorNameUseCase
import eh.j
import gh.d_2
import gh.r_2

public class PairServiceFactory : Function1<j, Any?> {
  override fun invoke(providerScope: j): Any? {
    // LargeServiceFactory looks up this same type for LoginUseCase2.
    return GetActiveOrdersUseCase(providerScope.c().d(d_2(r_2.d(GetActiveOrdersOrderApiToken().a()),
        DriverApi.OrderApi::class.java), null),
        providerScope.c().d(d_2(r_2.d(GetActiveOrdersSectorNameToken().a()),
        GetSectorNameUseCase::class.java), null))
  }
}
