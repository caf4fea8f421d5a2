/*
 * Builds an AppsFlyerAnalyticsProvider from three values read from the j argument, which is named
 * provider here. These are a Context under ContextTokenTypeF, a CoroutineScope under
 * ResourceTokenType that becomes externalScope, and a DeviceInfoProvider under AppPlatformToken
 * passed as appDataProvider. Each invoke returns a new instance as Any.
 */
package app.di

import app.analytics.appsflyer.AppsFlyerAnalyticsProvider
import android.content.Context
import app.platform.DeviceInfoProvider
import eh.j
import gh.d_2
import gh.r_2
import kotlinx.coroutines.CoroutineScope

class EventBusFactory : Function1<j, Any> {
    override fun invoke(provider: j): Any {
        val context: Context = provider.c().d(d_2(r_2.d(ContextTokenTypeF().a()), Context::class.java), null)
        val scope: CoroutineScope = provider.c().d(d_2(r_2.d(ResourceTokenType().a()), CoroutineScope::class.java), null)
        val deviceInfoProvider: DeviceInfoProvider = provider.c().d(d_2(r_2.d(AppPlatformToken().a()), DeviceInfoProvider::class.java), null)

        return AppsFlyerAnalyticsProvider(
            context = context,
            externalScope = scope,
            appDataProvider = deviceInfoProvider
        )
    }
}
