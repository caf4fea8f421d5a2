/*
 * Reads whether the passkey settings onboarding has been shown, via the session timer API.
 */
package app.auth.passkey

import app.driver2.DriverApi.SessionTimerApi

class GetPasskeySettingsOnboardingShownUseCase(
    private val localStorageSection: SessionTimerApi
) {
    suspend fun execute(): Boolean = localStorageSection.isPasskeySettingsOnboardingShown()
}
