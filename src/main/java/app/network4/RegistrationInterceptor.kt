package app.network4

import android.content.Context
import app.locale.LocaleManager
import app.platform.DeviceInfoProvider
import app.ui3.DeviceInfo
import hg.d0_2
import hg.u_2
import hg.w_2
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import vf.j0_2

class RegistrationInterceptor(
    private val ioDispatcher: j0_2,
    private val appDataProvider: DeviceInfoProvider,
    private val app: Context
): w_2 {

    /**
     * runBlocking holds the calling thread until the whole block, including the awaited session
     * token, finishes on ioDispatcher.
     */
    override fun intercept(chain: w_2.a_2): d0_2 = runBlocking(ioDispatcher) {
       val appUid = async { appDataProvider.fetchSessionToken() }

        // The request proceeds only after the session token is available. User-Agent has the form
        // "SampleDriverAndroid/<version code> <device name>".
        chain.b(chain.request().h()
            .e(u_2.a_2()
                .a(name = "app_uid", value = appUid.await())
                .a(
                    name = "User-Agent",
                    value = StringBuilder()
                        .append("SampleDriverAndroid/")
                        .append(DeviceInfo.instance.getAppVersionCode())
                        .append(" ")
                        .append(DeviceInfo.instance.getDeviceName())
                        .toString())
                .a(name = "locale", value = LocaleManager.instance.getLocaleCode(app))
                .a("Connection", "close")
                .f())
            .b())
    }
}
