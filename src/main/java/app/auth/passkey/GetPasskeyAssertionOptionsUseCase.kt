/*
 * Fetches passkey assertion options from the auth API and serializes them with Gson into a JSON
 * string.
 */
package app.auth.passkey

import app.driver2.DriverApi.PasskeyAuthApi
import com.google.gson.Gson

class GetPasskeyAssertionOptionsUseCase(
    private val authSection: PasskeyAuthApi,
    private val gson: Gson
) {
    suspend fun execute(): String {
        val options = authSection.getPasskeyAssertionOptions()
        return gson.toJson(options)
    }
}
