/*
 * Builds a RefillPayoneerUseCase from three values provider.c().d returns, in argument order: a
 * DriverApi.PaymentsApi2 via PaymentsApi2FourthToken, a GetWalletBalanceUseCase, and a
 * GetDriverRegionIdByWalletIdUseCase via its Second token.
 */
package app.di

import app.driver2.DriverApi
import app.payment3.RefillPayoneerUseCase
import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import app.usecase2.GetWalletBalanceUseCase
import eh.j
import gh.d_2
import gh.r_2

// Provides: app.payment3.RefillPayoneerUseCase -- app.payment3.RefillPayoneerUseCase
class RefillPayoneerUseCaseFactory : Function1<j, RefillPayoneerUseCase> {
  override fun invoke(provider: j): RefillPayoneerUseCase {
    // Every lookup passes null as the second argument; GetPlannedCommissionProgramsUseCaseFactory
    // gets the region-id use case through the unsuffixed token.
    return RefillPayoneerUseCase(
      paymentSection = provider.c().d(
        d_2(
          r_2.d(PaymentsApi2FourthToken().a()),
          DriverApi.PaymentsApi2::class.java
        ),
        null
      ),
      getWalletBalanceUseCase = provider.c().d(
        d_2(
          r_2.d(GetWalletBalanceUseCaseToken().a()),
          GetWalletBalanceUseCase::class.java
        ),
        null
      ),
      getDriverRegionIdByWalletIdUseCase = provider.c().d(
        d_2(
          r_2.d(GetDriverRegionIdByWalletIdUseCaseSecondToken().a()),
          GetDriverRegionIdByWalletIdUseCase::class.java
        ),
        null
      )
    )
  }
}
