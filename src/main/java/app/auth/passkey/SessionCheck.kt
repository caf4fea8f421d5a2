/*
 * Returns whether the session flag is set, and resets it when it is, so the check reads the flag
 * once.
 */
package app.auth.passkey

import app.driver2.DriverApi.DriverTypeApi

class SessionCheck(
    private val sessionSection: DriverTypeApi,
) {
    fun consumeSessionFlag(): Boolean {
        val isActive = sessionSection.isSessionFlagSet()
        if (isActive) sessionSection.resetSessionFlag()
        return isActive
    }
}
