/*
 * Builds a new GetActiveBonusFlowUseCase per call from three lookups through the given j: the
 * wallet-calculation API, a wallet-id use case and a region-id use case.
 */
package app.di

import app.bonuses.GetActiveBonusFlowUseCase
import app.driver2.DriverApi
import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import app.usecase2.GetWalletIdAutomaticallyForSingleVehicleUseCase
import eh.j
import gh.d_2
import gh.r_2

public class TripleServiceFactory : Function1<j, Any?> {
  override fun invoke(providerScope: j): Any? {
    // Same three types in the same order as TripleServiceFactoryB, but keyed by BonusFlow-prefixed
    // tokens rather than Bonuses-prefixed ones.
    return GetActiveBonusFlowUseCase(providerScope.c().d(d_2(r_2.d(BonusFlowWalletCalculationToken().a()),
        DriverApi.WalletCalculationApi::class.java), null),
        providerScope.c().d(d_2(r_2.d(BonusFlowWalletIdToken().a()),
        GetWalletIdAutomaticallyForSingleVehicleUseCase::class.java), null),
        providerScope.c().d(d_2(r_2.d(BonusFlowRegionIdToken().a()),
        GetDriverRegionIdByWalletIdUseCase::class.java), null))
  }
}
