/*
 * Builds a new GetDriverRegionIdByWalletIdUseCase per call from a ProfileApi lookup; all three
 * TripleServiceFactory variants look this type up.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import eh.j
import gh.d_2
import gh.r_2

public class SingleServiceFactoryG : Function1<j, Any?> {
  override fun invoke(providerScope: j): Any? {
    return GetDriverRegionIdByWalletIdUseCase(providerScope.c().d(d_2(r_2.d(RegionIdProfileApiToken().a()),
        DriverApi.ProfileApi::class.java), null))
  }
}
