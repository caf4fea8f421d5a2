/*
 * Builds a new header set for every outgoing request from the stored auth token and device values,
 * then swaps it in and forwards the request. runBlocking holds the OkHttp thread while the session
 * token is fetched on the I/O dispatcher.
 */
package app.interceptors

import app.platform.DeviceInfoProvider
import app.settings.SettingsStore
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.util.Locale

class ClientHeadersInterceptor(
    private val ioDispatcher: CoroutineDispatcher,
    private val appDataProvider: DeviceInfoProvider,
    private val localDataProvider: SettingsStore
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = runBlocking {
        val builder = Headers.Builder()
        val authToken = localDataProvider.getAuthToken()

        // Authorization is added only when a token exists and its text is non-empty; otherwise the
        // request goes out without it.
        if (authToken != null && authToken.token.isNotEmpty()) {
            builder.add("Authorization", "Bearer ${authToken.token}")
        }

        // Fetch runs on ioDispatcher; the await below blocks header building until it returns, and
        // a null result becomes an empty app_uid.
        val uuid = async { withContext(ioDispatcher) { appDataProvider.fetchSessionToken() } }
        builder.add("Connection", "close")
        builder.add("client_id", "YOUR_CLIENT_ID")
        builder.add("app_uid", uuid.await().orEmpty())
        builder.add("User-Agent", appDataProvider.getDeviceId())
        builder.add("app_version", appDataProvider.getAppVersion().orEmpty())
        builder.add("device_name", appDataProvider.getPlatformName())
        builder.add("locale", appDataProvider.getLocale().orEmpty().lowercase(Locale.getDefault()))
        // Skipped when null or empty, so the header is left out rather than sent blank.
        appDataProvider.fetchDeviceToken()?.let {
            if (it.isNotEmpty()) {
                builder.add("city", it)
            }
        }

        // headers() replaces rather than merges, so headers already on the original request are
        // dropped.
        val request = chain.request().newBuilder().headers(builder.build()).build()
        chain.proceed(request)
    }

    companion object
}
