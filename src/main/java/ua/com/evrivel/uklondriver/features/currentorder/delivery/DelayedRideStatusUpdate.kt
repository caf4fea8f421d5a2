/*
 * Waits the given delay plus one millisecond, then asks the presenter to update the ride status.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery

import kotlinx.coroutines.delay

class DelayedRideStatusUpdate(
    private val delayMillis: Long,
    private val presenter: CurrentOrderDeliveryPresenter
) {
    suspend fun execute() {
        delay(delayMillis + 1)
        presenter.updateRideStatus()
    }
}
