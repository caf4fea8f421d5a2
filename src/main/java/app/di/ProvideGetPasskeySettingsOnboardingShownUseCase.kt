/*
 * Builds a new GetPasskeySettingsOnboardingShownUseCase, giving its constructor what
 * provider.c().d returns for a fresh PasskeyOnboardingSessionTimerApiToken and the SessionTimerApi
 * class.
 */
package app.di

import app.auth.passkey.GetPasskeySettingsOnboardingShownUseCase
import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.r_2
import kotlin.jvm.internal.Lambda

/**
 * Lambda(1) records arity one, the number of parameters invoke takes.
 */
class ProvideGetPasskeySettingsOnboardingShownUseCase : Lambda<GetPasskeySettingsOnboardingShownUseCase>(1), Function1<j, GetPasskeySettingsOnboardingShownUseCase> {
    override fun invoke(provider: j): GetPasskeySettingsOnboardingShownUseCase {
        return GetPasskeySettingsOnboardingShownUseCase(
            provider.c().d(
                d_2(
                    r_2.d(PasskeyOnboardingSessionTimerApiToken().a()),
                    DriverApi.SessionTimerApi::class.java,
                ),
                null
            ),
        )
    }
}
