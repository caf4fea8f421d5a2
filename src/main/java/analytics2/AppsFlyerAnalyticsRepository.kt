/*
 * Forwards driver lifecycle callbacks (shown, hidden, start, stop, resume, pause, destroy) to the
 * same-named methods on the injected CalraVel tracker, and reports an added payment card to it.
 * The class keeps no state beyond the tracker reference, and the dispatcher and host dependencies
 * are only passed on to BaseRepository.
 */
package analytics2

import app.callbacks2.CalraVel
import app.datasource.HostDependencies
import app.driver2.DriverApi
import kotlinx.coroutines.CoroutineDispatcher
import order.repository.BaseRepository

internal class AppsFlyerAnalyticsRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies,
    private val appsFlyerAnalyticsTracker: CalraVel,
) : BaseRepository(dispatcher, dataProvider), DriverApi.DriverEventListener {

    override fun onShown() {
        appsFlyerAnalyticsTracker.onShown()
    }

    override fun onDestroy() {
        appsFlyerAnalyticsTracker.onDestroy()
    }

    override fun onHidden() {
        appsFlyerAnalyticsTracker.onHidden()
    }

    override fun onStart() {
        appsFlyerAnalyticsTracker.onStart()
    }

    override fun onStop() {
        appsFlyerAnalyticsTracker.onStop()
    }

    override fun onResume() {
        appsFlyerAnalyticsTracker.onResume()
    }

    override fun onPause() {
        appsFlyerAnalyticsTracker.onPause()
    }

    /**
     * This is the one callback whose tracker method has a different name: an added card is
     * reported as onPaymentInfoAdded.
     */
    override fun trackPaymentCardAdded() {
        appsFlyerAnalyticsTracker.onPaymentInfoAdded()
    }
}
