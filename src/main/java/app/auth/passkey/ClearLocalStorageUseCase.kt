package app.auth.passkey

import app.driver2.DriverApi.SessionTimerApi

class ClearLocalStorageUseCase(
    private val localStorageSection: SessionTimerApi
) {
      /**
       * Not suspend, so callable outside a coroutine; returns clearLocalStorage's result
       * unchanged.
       */
      fun execute() = localStorageSection.clearLocalStorage()
}
