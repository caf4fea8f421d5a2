/*
 * Reports passkey support by asking the injected repository on every call, without caching.
 */
package passkey

import app.platform.PasskeyRepository

class PasskeyAvailability(
    private val passkeyManager: PasskeyRepository,
) {
    fun isAvailable(): Boolean {
        return passkeyManager.isPasskeySupported()
    }
}
