package app.auth.passkey

import app.driver2.DriverApi.SessionTimerApi

class ClearLocalStorageUseCase(
    private val localStorageSection: SessionTimerApi
) {
      /**
       * Not suspend, so callable outside a coroutine; marks the passkey settings
       * onboarding as shown.
       */
      fun execute() = localStorageSection.setPasskeySettingsOnboardingShown()
}
