/*
 * Clears the session held by the driver type API on execute.
 */
package app.auth.passkey

import app.driver2.DriverApi.DriverTypeApi

class ClearSessionUseCase(
    private val sessionSection: DriverTypeApi
) {
     fun execute() = sessionSection.clearSession()
}
