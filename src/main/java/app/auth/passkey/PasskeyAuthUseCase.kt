/*
 * Parses credential JSON into sign-in passkey data and submits it to the auth API only when
 * parsing succeeds.
 */
package app.auth.passkey

import app.driver2.DriverApi.PasskeyAuthApi
import credential.passkey.SignInPasskeyData
import com.google.gson.Gson

class PasskeyAuthUseCase(
    private val authSection: PasskeyAuthApi,
    private val gson: Gson
) {
    suspend fun execute(credentialJson: String): Result<SignInPasskeyData> {
        // A parse failure yields a failed Result and skips passkeyAuth; an exception from
        // passkeyAuth propagates, because onSuccess runs outside runCatching.
        return runCatching { gson.fromJson(credentialJson, SignInPasskeyData::class.java) }.onSuccess {
            authSection.passkeyAuth(it)
        }
    }
}
