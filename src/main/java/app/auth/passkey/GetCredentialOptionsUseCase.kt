package app.auth.passkey

import app.driver2.DriverApi.PasskeyAuthApi
import com.google.gson.Gson

class GetCredentialOptionsUseCase(
    private val authSection: PasskeyAuthApi,
    private val gson: Gson
) {
    /**
     * Returns gson.toJson's string; failures from getCredentialOptions are not caught here.
     */
    suspend fun execute(): String = gson.toJson(authSection.getCredentialOptions())
}
