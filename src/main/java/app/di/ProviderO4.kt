/*
 * Factory that builds a ShouldShowPasskeySettingsOnboardingUseCase from two ProviderScope lookups:
 * the onboarding-shown use case, and a PasskeyAvailability dependency passed as
 * isPasskeysEnabledUseCase.
 */
package app.di

import app.auth.passkey.GetPasskeySettingsOnboardingShownUseCase
import app.auth.passkey.ShouldShowPasskeySettingsOnboardingUseCase
import injection.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda
import passkey.PasskeyAvailability

class ProviderO4 : Lambda<ShouldShowPasskeySettingsOnboardingUseCase>(1), Function1<ProviderScope, ShouldShowPasskeySettingsOnboardingUseCase> {
    override fun invoke(provider: ProviderScope): ShouldShowPasskeySettingsOnboardingUseCase {
        // TypeTokenNr0 is TypeReference<GetPasskeySettingsOnboardingShownUseCase>, so the first
        // key names that class as both its type and its qualifier; it resolves before the
        // availability lookup, and each call builds a new instance.
        return ShouldShowPasskeySettingsOnboardingUseCase(
            getPasskeySettingsOnboardingShownUseCase = provider.scope().resolve(
                TypeKey(
                    typeToken = TypeReferences.canonicalType(TypeTokenNr0().type()),
                    qualifier = GetPasskeySettingsOnboardingShownUseCase::class.java
                ),
                null
            ),
            isPasskeysEnabledUseCase = provider.scope().resolve(
                TypeKey(
                    typeToken = TypeReferences.canonicalType(OrTypeToken15().type()),
                    qualifier = PasskeyAvailability::class.java
                ),
                null
            )
        )
    }
}
