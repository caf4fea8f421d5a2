/*
 * Assembles a PashaPayAccountInfoLoader from three values fetched through provider.c().d and
 * passed positionally. They are DriverApi.PaymentsApi2 from PaymentsApi2Token,
 * GetDriverRegionIdByWalletIdUseCase from GetDriverRegionIdByWalletIdUseCaseToken2 and
 * DriverConfigurationUseCase from DriverConfigurationUseCaseToken.
 */
package app.di

import app.driver2.DriverApi
import app.payment3.PashaPayAccountInfoLoader
import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import app.usecase2.DriverConfigurationUseCase
import eh.j
import gh.d_2
import gh.r_2

public class SyncCoordinatorFactory : (j) -> PashaPayAccountInfoLoader {
  public override fun invoke(provider: j): PashaPayAccountInfoLoader =
      PashaPayAccountInfoLoader(provider.c().d<DriverApi.PaymentsApi2>(d_2(r_2.d(PaymentsApi2Token().a()),
      DriverApi.PaymentsApi2::class.java), null), provider.c().d<GetDriverRegionIdByWalletIdUseCase>(d_2(r_2.d(GetDriverRegionIdByWalletIdUseCaseToken2().a()),
      GetDriverRegionIdByWalletIdUseCase::class.java), null),
      provider.c().d<DriverConfigurationUseCase>(d_2(r_2.d(DriverConfigurationUseCaseToken().a()),
      DriverConfigurationUseCase::class.java), null))
}
