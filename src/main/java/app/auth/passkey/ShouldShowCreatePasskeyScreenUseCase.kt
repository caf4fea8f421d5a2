/*
 * Decides whether to show the create-passkey screen: true only when the driver type API reports
 * creation available and the screen has not been shown before.
 */
package app.auth.passkey

import app.driver2.DriverApi.DriverTypeApi

class ShouldShowCreatePasskeyScreenUseCase(
    private val sessionSection: DriverTypeApi,
    private val getCreatePasskeyScreenShownUseCase: GetCreatePasskeyScreenShownUseCase
) {
    suspend fun execute(): Boolean {
        // Availability is checked first, so the shown flag is never read when creation is
        // unavailable.
        if (!sessionSection.isCreatePasskeyAvailable()) return false
        if (getCreatePasskeyScreenShownUseCase.execute()) return false
        return true
    }

    /**
     * Lets callers invoke the use case as a function, with the same result as execute.
     */
    suspend operator fun invoke(): Boolean = execute()
}
