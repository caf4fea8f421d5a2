/*
 * Builds a new FirstLoginViewModel per invoke from four dependencies. Each is fetched through
 * provider.c().d with a d_2 built from r_2.d of a fresh token's a() and the Java class. Unlike the
 * other view model factories here, it passes no IO dispatcher.
 */
package app.di

import app.driver2.DriverApi
import app.platform.TrackingService
import app.settings.SettingsStore
import app.urls.ConfigValueFallbackReader
import eh.j
import gh.d_2
import gh.r_2
import ua.com.evrivel.uklondriver.features.login.first.FirstLoginViewModel

internal class LoginFirstFactory : (j) -> FirstLoginViewModel {
    /**
     * The order must match the constructor: tracking, passkey API, settings store, then config
     * fallback reader.
     */
    override fun invoke(provider: j): FirstLoginViewModel
        = FirstLoginViewModel(
            provider.c().d(d_2(r_2.d(FirstLoginTrackingTypeToken().a()), TrackingService::class.java), null),
            provider.c().d(d_2(r_2.d(PasskeyAuthApiTypeToken().a()), DriverApi.PasskeyAuthApi::class.java), null),
            provider.c().d(d_2(r_2.d(SettingsStoreTypeToken().a()), SettingsStore::class.java), null),
            provider.c().d(d_2(r_2.d(ConfigValueFallbackReaderTypeToken().a()), ConfigValueFallbackReader::class.java), null),
        )
}
