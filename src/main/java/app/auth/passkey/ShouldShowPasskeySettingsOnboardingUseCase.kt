/*
 * Returns true only when passkeys are available and the settings onboarding has not yet been
 * shown; availability is checked first, so the shown flag is read only when passkeys are
 * available.
 */
package app.auth.passkey

import passkey.PasskeyAvailability

class ShouldShowPasskeySettingsOnboardingUseCase(
    private val getPasskeySettingsOnboardingShownUseCase: GetPasskeySettingsOnboardingShownUseCase,
    private val isPasskeysEnabledUseCase: PasskeyAvailability
) {
    suspend fun execute(): Boolean {
        if (!isPasskeysEnabledUseCase.isAvailable()) return false
        if (getPasskeySettingsOnboardingShownUseCase.execute()) return false
        return true
    }
}
