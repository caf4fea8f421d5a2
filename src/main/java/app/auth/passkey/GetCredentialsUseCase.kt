/*
 * Fetches the list of stored passkeys from the passkey auth API, unchanged.
 */
package app.auth.passkey

import app.driver2.DriverApi.PasskeyAuthApi
import credential.passkey.Passkey

class GetCredentialsUseCase(private val authSection: PasskeyAuthApi) {
    suspend fun execute(): List<Passkey> {
        return authSection.getCredentials()
    }
}
