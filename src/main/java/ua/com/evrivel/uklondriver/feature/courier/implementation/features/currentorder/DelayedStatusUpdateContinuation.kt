/*
 * Suspends for duration plus one millisecond, then has the presenter refresh the order status.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder

import kotlinx.coroutines.delay

internal suspend fun CurrentCourierOrderPresenter.delayedStatusUpdateContinuation(
    duration: Long,
) {
    delay(duration + 1)
    onOrderStatusRefresh()
}
