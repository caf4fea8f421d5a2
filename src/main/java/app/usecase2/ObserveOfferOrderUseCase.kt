/*
 * Emits the current order from the order store only while its offer is still open, and null
 * otherwise.
 */
package app.usecase2

import app.driver2.DriverApi.DriverProfileState
import app.driver2.DriverApi.OrderStoreApi
import app.numeric.millisToSecondsLong
import app.order5.Order2
import app.platform.TimeProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveOfferOrderUseCase(
    private val tempOrderSection: OrderStoreApi,
    private val driverConfigurationSection: DriverProfileState,
    private val timeProvider: TimeProvider
) {

    fun execute(): Flow<Order2?> {

        // The remaining-time check runs only when the store emits, so an order whose offer expires
        // later stays emitted until the next emission.
        return tempOrderSection
            .getCurrentOrderFlow()
            .map { order -> order?.takeIf { it.isKeepScreenAlive() } }
    }

    /**
     * Offer timeout minus the whole seconds elapsed since the order's timeStamp, as converted by
     * millisToSecondsLong; with a timeout of 30 and 12 seconds elapsed, this gives 18.
     */
    private val Order2.remainingSeconds: Long
        get() = driverConfigurationSection.offerTimeout -
                timeProvider.timeMillis
            .minus(timeStamp)
            .millisToSecondsLong()


    /**
     * Zero counts as expired, so an order with exactly 30 of 30 seconds used maps to null.
     */
    private fun Long.isPositiveSeconds(): Boolean =
        this > 0

    private fun Order2.isKeepScreenAlive(): Boolean =
        remainingSeconds.isPositiveSeconds()
}
