/*
 * Builds a new ParcelLocationUseCase around what provider.c().d returns for a fresh
 * ParcelLocationParcelOrderApiToken and the ParcelOrderApi class.
 */
package app.di

import app.delivery.idle.ParcelLocationUseCase
import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.r_2
import kotlin.jvm.internal.Lambda

/**
 * Arity one agrees with the single provider parameter.
 */
class ProvideParcelLocationUseCase : Lambda<ParcelLocationUseCase>(1), Function1<j, ParcelLocationUseCase> {
    override fun invoke(provider: j): ParcelLocationUseCase {
        return ParcelLocationUseCase(
            provider.c().d(
                d_2(
                    r_2.d(ParcelLocationParcelOrderApiToken().a()),
                    DriverApi.ParcelOrderApi::class.java,
                ),
                null
            ),
        )
    }
}
