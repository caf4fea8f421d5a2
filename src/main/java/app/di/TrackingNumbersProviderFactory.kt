/*
 * Constructs a TrackingNumbersViewModel from a single provider.c().d call keyed by
 * TrackingNumbersUseCaseTypeKey, and returns it as Any.
 */
package app.di

import app.usecase2.TrackingNumbersUseCase
import eh.j
import gh.d_2
import gh.r_2
import ua.com.evrivel.uklondriver.features.currentorder.delivery.trackingnumbers.TrackingNumbersViewModel

internal class TrackingNumbersProviderFactory : (j) -> Any {
    /**
     * Unlike the other factories here, this one passes no IO dispatcher.
     */
    override fun invoke(provider: j): Any = TrackingNumbersViewModel(
        getTrackingNumbersUseCase = provider.c().d(d_2(r_2.d(TrackingNumbersUseCaseTypeKey().a()), TrackingNumbersUseCase::class.java), null),
    )
}
