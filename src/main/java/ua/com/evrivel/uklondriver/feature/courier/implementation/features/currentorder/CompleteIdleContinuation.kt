package ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder

import app.courier.order.getCurrentParcelId

/**
 * Finishes the idle period for the parcel the order is currently on.
 */
private suspend fun CurrentCourierOrderPresenter.completeIdleContinuation() {
    stopDeliveryIdleUseCase.finishParcelIdle(order.orderId, order.getCurrentParcelId())
}
