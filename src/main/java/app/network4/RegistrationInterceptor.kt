/*
 * Rebuilds every outgoing OkHttp request with extra headers: a session token fetched on the
 * injected dispatcher, a User-Agent made of the app version code and device name, a locale code
 * and "Connection: close".
 */
package app.network4

import android.content.Context
import app.locale.LocaleManager
import app.platform.DeviceInfoProvider
import app.ui3.DeviceInfo
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import kotlinx.coroutines.CoroutineDispatcher

class RegistrationInterceptor(
    private val ioDispatcher: CoroutineDispatcher,
    private val appDataProvider: DeviceInfoProvider,
    private val app: Context
): Interceptor {

    /**
     * runBlocking holds the OkHttp calling thread until both the token fetch and the downstream
     * call finish.
     */
    override fun intercept(chain: Interceptor.Chain): Response = runBlocking(ioDispatcher) {
       // A null token is sent as an empty app_uid value through orEmpty.
       val appUid = async { appDataProvider.fetchSessionToken() }

        // add appends to the request's existing headers, so a header of the same name that is
        // already present stays next to the new one.
        chain.proceed(chain.request().newBuilder()
            .headers(chain.request().headers.newBuilder()
                .add(name = "app_uid", value = appUid.await().orEmpty())
                .add(
                    name = "User-Agent",
                    value = StringBuilder()
                        .append("SampleDriverAndroid/")
                        .append(DeviceInfo.instance.getAppVersionCode())
                        .append(" ")
                        .append(DeviceInfo.instance.getDeviceName())
                        .toString())
                .add(name = "locale", value = LocaleManager.instance.getLocaleCode(app))
                .add("Connection", "close")
                .build())
            .build())
    }
}
