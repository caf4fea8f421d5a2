/*
 * Builds a new GetArchiveBonusesUseCase whose three constructor arguments are what provider.c().d
 * returns for the wallet calculation API, the single-vehicle wallet id use case and the
 * region-by-wallet use case.
 */
package app.di

import app.bonuses.GetArchiveBonusesUseCase
import app.driver2.DriverApi
import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import app.usecase2.GetWalletIdAutomaticallyForSingleVehicleUseCase
import eh.j
import gh.d_2
import gh.r_2
import kotlin.jvm.internal.Lambda

/**
 * Lambda(1) sets arity one to agree with invoke's one parameter.
 */
class ProvideGetArchiveBonusesUseCase : Lambda<GetArchiveBonusesUseCase>(1), Function1<j, GetArchiveBonusesUseCase> {
    override fun invoke(provider: j): GetArchiveBonusesUseCase {
        // The argument order must match the constructor; each call pairs a fresh token's a()
        // value, passed through r_2.d, with a class literal and null.
        return GetArchiveBonusesUseCase(
            provider.c().d(
                d_2(
                    r_2.d(ArchiveBonusesWalletCalculationApiToken().a()),
                    DriverApi.WalletCalculationApi::class.java,
                ),
                null
            ),
            provider.c().d(
                d_2(
                    r_2.d(ArchiveBonusesWalletIdToken().a()),
                    GetWalletIdAutomaticallyForSingleVehicleUseCase::class.java,
                ),
                null
            ),
            provider.c().d(
                d_2(
                    r_2.d(ArchiveBonusesRegionIdToken().a()),
                    GetDriverRegionIdByWalletIdUseCase::class.java,
                ),
                null
            ),
        )
    }
}
