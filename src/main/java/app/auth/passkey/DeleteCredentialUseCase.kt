/*
 * Deletes the passkey credential with the given id; errors from the call propagate to the caller.
 */
package app.auth.passkey

import app.driver2.DriverApi.PasskeyAuthApi

class DeleteCredentialUseCase(private val authSection: PasskeyAuthApi) {
    suspend fun execute(credentialId: String) {
        authSection.deleteCredential(credentialId)
    }
}
