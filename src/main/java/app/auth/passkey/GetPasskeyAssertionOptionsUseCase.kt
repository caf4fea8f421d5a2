package app.auth.passkey

import app.driver2.DriverApi.PasskeyAuthApi
import l7.e_2

class GetPasskeyAssertionOptionsUseCase(
    private val authSection: PasskeyAuthApi,
    private val gson: e_2
) {
    suspend fun execute(): String {
        val options = authSection.getPasskeyAssertionOptions()
        // Same conversion as GetCredentialOptionsUseCase, applied to the assertion options.
        return gson.toJson(options)
    }
}
