/*
 * Builds a new DemoOrderDetailsViewModel on each invocation with a j and returns it as Any, so
 * callers must cast it. Only the IO dispatcher is read directly from the provider. The other four
 * arguments come from provider.c().d calls, and each call is given a freshly made key and the
 * expected Class.
 */
package app.di

import app.order.usecase.GetDemoOrderUseCase
import app.platform.TrackingService
import app.settings.SettingsStore
import eh.j
import gh.d_2
import gh.r_2
import onboarding.CancelOnboardingUseCase
import demo.orderdetails.DemoOrderDetailsViewModel

internal class DemoOrderDetailsProviderFactory : (j) -> Any {
    override fun invoke(provider: j): Any = DemoOrderDetailsViewModel(
        ioDispatcher = provider.getIoDispatcher(),
        getDemoOrderUseCase = provider.c().d(d_2(r_2.d(DemoOrderTypeKey().a()), GetDemoOrderUseCase::class.java), null),
        cancelOnboardingUseCase = provider.c().d(d_2(r_2.d(CancelOnboardingTypeKey().a()), CancelOnboardingUseCase::class.java), null),
        trackingService = provider.c().d(d_2(r_2.d(DemoOrderTrackingServiceTypeKey().a()), TrackingService::class.java), null),
        settingsStore = provider.c().d(d_2(r_2.d(DemoOrderSettingsStoreTypeKey().a()), SettingsStore::class.java), null),
    )
}
