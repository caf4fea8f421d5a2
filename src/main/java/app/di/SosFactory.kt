/*
 * Builds a SosInfoViewModel from four provider lookups: DriverApi.OrderTypeApi, LocationSource,
 * SettingsStore and GetInstalledNavigatorsUseCase. Each is fetched with provider.c().d, a keyed
 * d_2 and null. Unlike every other factory in this package, it passes no IO dispatcher, so the
 * first constructor argument is a lookup.
 */
package app.di

import eh.j
import gh.d_2
import ua.com.evrivel.uklondriver.features.sos.SosInfoViewModel

/**
 * Stateless function object from j to SosInfoViewModel; each call builds a fresh instance.
 */
object SosFactory : (j) -> SosInfoViewModel {
    override fun invoke(provider: j) = SosInfoViewModel(
        provider.c().d(
            d_2(
                gh.r_2.d(SosViewType().a()),
                app.driver2.DriverApi.OrderTypeApi::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(PaymentServiceType().a()),
                app.platform.LocationSource::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(SosSettingsStoreType().a()),
                app.settings.SettingsStore::class.java,
            ),
            null,
        ),
        provider.c().d(
            d_2(
                gh.r_2.d(AppConfigType().a()),
                navigator.usecase.GetInstalledNavigatorsUseCase::class.java,
            ),
            null,
        ),
    )
}
