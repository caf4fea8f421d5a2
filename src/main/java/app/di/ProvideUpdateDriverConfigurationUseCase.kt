/*
 * Builds a new UpdateDriverConfigurationUseCase on every invoke, filling each constructor argument
 * with what provider.c().d returns for a fresh token's a() value, passed through r_2.d, and a
 * class literal.
 */
package app.di

import app.driver2.DriverApi
import app.platform.LocationSource
import app.usecase.UpdateDriverConfigurationUseCase
import eh.j
import gh.d_2
import gh.r_2
import kotlin.jvm.internal.Lambda

/**
 * Lambda arity 1 matches invoke. The four dependencies are ProfileApi, DriverProfileState,
 * DriverTypeApi and LocationSource, given in constructor order.
 */
class ProvideUpdateDriverConfigurationUseCase : Lambda<UpdateDriverConfigurationUseCase>(1), Function1<j, UpdateDriverConfigurationUseCase> {
    /**
     * Each call creates four new token objects and makes four calls to provider.c().d; this class
     * has no fields, so it keeps nothing between invokes.
     */
    override fun invoke(provider: j): UpdateDriverConfigurationUseCase {
        // Arguments are evaluated left to right, so if the DriverProfileState call throws, the
        // DriverTypeApi and LocationSource calls never run and no use case is returned.
        return UpdateDriverConfigurationUseCase(
            provider.c().d(
                d_2(
                    r_2.d(UpdateConfigurationProfileApiToken().a()),
                    DriverApi.ProfileApi::class.java,
                ),
                null
            ),
            provider.c().d(
                d_2(
                    r_2.d(UpdateConfigurationProfileStateToken().a()),
                    DriverApi.DriverProfileState::class.java,
                ),
                null
            ),
            provider.c().d(
                d_2(
                    r_2.d(UpdateConfigurationDriverTypeApiToken().a()),
                    DriverApi.DriverTypeApi::class.java,
                ),
                null
            ),
            provider.c().d(
                d_2(
                    r_2.d(UpdateConfigurationLocationProviderToken().a()),
                    LocationSource::class.java,
                ),
                null
            ),
        )
    }
}
