/*
 * Constructs a fresh GetActiveBonusesUseCase on each call, resolving a WalletCalculationApi, a
 * wallet-id use case and a region-id use case through the given j.
 */
package app.di

import app.bonuses.GetActiveBonusesUseCase
import app.driver2.DriverApi
import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import app.usecase2.GetWalletIdAutomaticallyForSingleVehicleUseCase
import eh.j
import gh.d_2
import gh.r_2

public class TripleServiceFactoryB : Function1<j, Any?> {
  override fun invoke(providerScope: j): Any? {
    // The region-id argument is the type SingleServiceFactoryG constructs from a ProfileApi.
    return GetActiveBonusesUseCase(providerScope.c().d(d_2(r_2.d(BonusesWalletCalculationToken().a()),
        DriverApi.WalletCalculationApi::class.java), null),
        providerScope.c().d(d_2(r_2.d(BonusesWalletIdToken().a()),
        GetWalletIdAutomaticallyForSingleVehicleUseCase::class.java), null),
        providerScope.c().d(d_2(r_2.d(BonusesRegionIdToken().a()),
        GetDriverRegionIdByWalletIdUseCase::class.java), null))
  }
}
