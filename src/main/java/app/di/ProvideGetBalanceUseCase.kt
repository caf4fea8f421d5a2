/*
 * Builds a new GetBalanceUseCase with the single value provider.c().d returns for a fresh
 * GetBalanceWalletApiToken and the WalletApi class.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.GetBalanceUseCase
import eh.j
import gh.d_2
import gh.r_2
import kotlin.jvm.internal.Lambda

/**
 * Lambda(1) gives arity one, matching invoke.
 */
class ProvideGetBalanceUseCase : Lambda<GetBalanceUseCase>(1), Function1<j, GetBalanceUseCase> {
    override fun invoke(provider: j): GetBalanceUseCase {
        return GetBalanceUseCase(
            provider.c().d(
                d_2(
                    r_2.d(GetBalanceWalletApiToken().a()),
                    DriverApi.WalletApi::class.java,
                ),
                null
            ),
        )
    }
}
