/*
 * Parses credential-creation JSON into passkey data and saves it through the auth API only when
 * parsing succeeds.
 */
package app.auth.passkey

import app.driver2.DriverApi.PasskeyAuthApi
import credential.passkey.CreatePasskeyData
import com.google.gson.Gson

class SaveCreatedCredentialUseCase(
    private val authSection: PasskeyAuthApi,
    private val gson: Gson
) {
    suspend fun execute(authJson: String): Result<CreatePasskeyData> {
        // A parse failure yields a failed Result and skips the save; an exception from
        // saveCreatedCredential propagates, because onSuccess runs outside runCatching.
        return runCatching { gson.fromJson(authJson, CreatePasskeyData::class.java) }.onSuccess {
            authSection.saveCreatedCredential(it)
        }
    }
}
