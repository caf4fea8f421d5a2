/*
 * Builds a new RefillPashaPayM10UseCase per call from a PaymentsApi2, a wallet-balance use case
 * and a region-id use case, looked up in that order.
 */
package app.di

import app.driver2.DriverApi
import app.payment3.RefillPashaPayM10UseCase
import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import app.usecase2.GetWalletBalanceUseCase
import eh.j
import gh.d_2
import gh.r_2

public class TripleServiceFactoryC : Function1<j, Any?> {
  override fun invoke(providerScope: j): Any? {
    // The PaymentsApi2 key comes from BindingToken262, while BindingToken20 also fixes that type.
    return RefillPashaPayM10UseCase(providerScope.c().d(d_2(r_2.d(BindingToken262().a()),
        DriverApi.PaymentsApi2::class.java), null), providerScope.c().d(d_2(r_2.d(RefillWalletBalanceToken().a()),
        GetWalletBalanceUseCase::class.java), null),
        providerScope.c().d(d_2(r_2.d(RefillRegionIdToken().a()),
        GetDriverRegionIdByWalletIdUseCase::class.java), null))
  }
}
