/*
 * Builds a GetPlannedCommissionProgramsUseCase from three values that provider.c().d returns: a
 * GetWalletIdUseCase, a DriverApi.TransactionsApi passed as valtaVanSection, and a
 * GetDriverRegionIdByWalletIdUseCase.
 */
package app.di

import app.driver2.DriverApi
import app.usecase.commissionprograms.GetPlannedCommissionProgramsUseCase
import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import app.usecase2.GetWalletIdUseCase
import eh.j
import gh.d_2
import gh.r_2

// Provides: app.usecase.commissionprograms.GetPlannedCommissionProgramsUseCase -- app.usecase.commissionprograms.GetPlannedCommissionProgramsUseCase
class GetPlannedCommissionProgramsUseCaseFactory : Function1<j, GetPlannedCommissionProgramsUseCase> {
  override fun invoke(provider: j): GetPlannedCommissionProgramsUseCase {
    // Lookups run in the written order, each pairing r_2.d of a newly made token's a() with the
    // expected class and null; RefillPayoneerUseCaseFactory reaches the region-id use case through
    // a Second token instead.
    return GetPlannedCommissionProgramsUseCase(
      getWalletIdUseCase = provider.c().d(
        d_2(
          r_2.d(GetWalletIdUseCaseToken().a()),
          GetWalletIdUseCase::class.java
        ),
        null
      ),
      valtaVanSection = provider.c().d(
        d_2(
          r_2.d(TransactionsApiToken().a()),
          DriverApi.TransactionsApi::class.java
        ),
        null
      ),
      getDriverRegionIdByWalletIdUseCase = provider.c().d(
        d_2(
          r_2.d(GetDriverRegionIdByWalletIdUseCaseToken().a()),
          GetDriverRegionIdByWalletIdUseCase::class.java
        ),
        null
      )
    )
  }
}
