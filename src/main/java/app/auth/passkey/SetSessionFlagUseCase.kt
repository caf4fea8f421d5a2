/*
 * Writes the given boolean as the session flag on the driver type API.
 */
package app.auth.passkey

import app.driver2.DriverApi.DriverTypeApi

class SetSessionFlagUseCase(
    private val sessionSection: DriverTypeApi
) {
    fun execute(value: Boolean) = sessionSection.setSessionFlag(value)
}
