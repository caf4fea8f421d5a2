/*
 * Builds a WebViewModel from the provider's main dispatcher and two typed lookups, evaluated in
 * argument order. Unlike the other factories here, it asks for no IO dispatcher.
 */
package app.di

import app.platform.TrackingService
import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.r_2
import kotlin.jvm.internal.Lambda
import ua.com.evrivel.uklondriver.features.web.WebViewModel

internal class WebScreenFactory : Lambda<Any>(1), Function1<j, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(provider: j): Any {
        return WebViewModel(
            provider.getMainDispatcher(),
            provider.c().d(d_2(r_2.d(TypeTokenQj().a()), DriverApi.DriverEventListener::class.java), null),
            provider.c().d(d_2(r_2.d(TypeTokenRj().a()), TrackingService::class.java), null),
        )
    }
}
