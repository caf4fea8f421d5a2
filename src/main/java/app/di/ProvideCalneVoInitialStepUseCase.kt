/*
 * Builds a new CalneVoInitialStepUseCase whose three constructor arguments each come from
 * provider.c().d, given a fresh token's a() value and a class literal: the payments API, wallet
 * balance and region-by-wallet use cases.
 */
package app.di

import app.driver2.DriverApi
import app.payment3.CalneVoInitialStepUseCase
import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import app.usecase2.GetWalletBalanceUseCase
import eh.j
import gh.d_2
import gh.r_2
import kotlin.jvm.internal.Lambda

/**
 * Lambda(1) declares arity one, matching the single provider parameter of invoke.
 */
class ProvideCalneVoInitialStepUseCase : Lambda<CalneVoInitialStepUseCase>(1), Function1<j, CalneVoInitialStepUseCase> {
    override fun invoke(provider: j): CalneVoInitialStepUseCase {
        // Arguments are evaluated left to right in constructor order, so if one call throws, the
        // later ones never run and no use case is built.
        return CalneVoInitialStepUseCase(
            provider.c().d(
                d_2(
                    r_2.d(CalneVoPaymentsApiToken().a()),
                    DriverApi.PaymentsApi2::class.java,
                ),
                null
            ),
            provider.c().d(
                d_2(
                    r_2.d(CalneVoWalletBalanceToken().a()),
                    GetWalletBalanceUseCase::class.java,
                ),
                null
            ),
            provider.c().d(
                d_2(
                    r_2.d(CalneVoRegionIdToken().a()),
                    GetDriverRegionIdByWalletIdUseCase::class.java,
                ),
                null
            ),
        )
    }
}
