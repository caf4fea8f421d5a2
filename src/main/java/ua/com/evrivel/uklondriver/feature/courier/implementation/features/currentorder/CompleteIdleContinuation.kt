/*
 * Ends idle for the order's current parcel; with no current parcel, nothing is called.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder

import app.courier.order3.currentParcelId

internal suspend fun CurrentCourierOrderPresenter.completeIdleContinuation() {
    stopDeliveryIdleUseCase.finishParcelIdle(order.orderId, order.currentParcelId ?: return)
}
