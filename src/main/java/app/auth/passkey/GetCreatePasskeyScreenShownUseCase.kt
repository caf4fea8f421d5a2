/*
 * Reads from the session timer API whether the create-passkey screen was already shown.
 */
package app.auth.passkey

import app.driver2.DriverApi.SessionTimerApi

class GetCreatePasskeyScreenShownUseCase(
    private val localStorageSection: SessionTimerApi
) {
    suspend fun execute(): Boolean {
        return localStorageSection.isCreatePasskeyScreenShown()
    }
}
