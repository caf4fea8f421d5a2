/*
 * Streams the current order offer from the active order API, passing only non-null orders whose
 * expiry is still ahead.
 */
package app.courier.usecase

import app.courier.order3.CourierOrder
import app.driver2.DriverApi
import app.numeric.millisToSecondsLong
import app.platform.TimeProvider
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull

class ObserveCourierOfferOrderUseCase(
    private val tempOrderSection: DriverApi.ActiveOrderApi,
    private val timeProvider: TimeProvider,
) {
    fun observeOffers() = tempOrderSection
        .currentOrderFlow()
        .filterNotNull()
        .filter { it.hasTimeLeft() }

    private fun CourierOrder.hasTimeLeft(): Boolean {
        // Time left is expiresAt minus the current time in milliseconds, converted to seconds, and
        // a missing expiresAt gives null.
        val timeLeftSec = expiresAt
            ?.minus(timeProvider.timeMillis)
            ?.millisToSecondsLong()
        // Null or non-positive seconds reject the order, so an offer without expiry or past it
        // never reaches collectors.
        return timeLeftSec != null && timeLeftSec > 0L
    }
}
