package app.auth.passkey

import app.driver2.DriverApi.PasskeyAuthApi
import l7.e_2

class GetCredentialOptionsUseCase(
    private val authSection: PasskeyAuthApi,
    private val gson: e_2
) {
    /**
     * Returns gson.toJson's string; failures from getCredentialOptions are not caught here.
     */
    suspend fun execute(): String = gson.toJson(authSection.getCredentialOptions())
}
