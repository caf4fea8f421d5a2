/*
 * Builds a POST request that asks the auth-tokens endpoint for a new access token from a refresh
 * token. The JSON body is serialized first, while a session token is fetched on the IO dispatcher
 * in a child coroutine. The request is assembled only after that fetch completes and the base URL
 * is read.
 */
package app.cache.usecase

import app.crypto.Md5Util
import app.platform.DeviceInfoProvider
import app.auth.AccessToken
import app.urls.GetBaseUrlUseCase
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class GetRefreshTokenRequestUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val appDataProvider: DeviceInfoProvider,
    private val gson: Gson,
    private val getBaseUrlUseCase: GetBaseUrlUseCase
) {
    @Throws(InterruptedException::class)
    suspend fun execute(
        token: AccessToken
    ): Request = coroutineScope {
        val jsonType = "application/json; charset=utf-8".toMediaType()

        // The client secret goes out as its MD5 digest rather than as stored.
        val data = mapOf(
            "refresh_token" to token.refreshToken,
            "grant_type" to "refresh_token",
            "client_id" to "YOUR_CLIENT_ID",
            "client_secret" to Md5Util.md5(token.clientSecret),
        )

        val json = gson.toJson(data)
        val requestBody = json.toRequestBody(jsonType)

        val deviceTokenRequest = async {
            withContext(ioDispatcher) {
                appDataProvider.fetchSessionToken()
            }
        }

        // await suspends until the session token arrives, and a null token is sent as an empty
        // app_uid header.
        return@coroutineScope Request.Builder()
            .url("${getBaseUrlUseCase.execute()}/api/v1/auth-tokens")
            .addHeader("app_uid", deviceTokenRequest.await().orEmpty())
            .post(requestBody)
            .build()
    }
}
