/*
 * Sends the status for the passed order id, not the presenter's order, through the use case.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder

import app.domain.OrderActionStatus

internal suspend fun CurrentCourierOrderPresenter.requestChangeStateContinuation(
    orderId: String,
    state: OrderActionStatus,
) {
    requestCourierOrderActionUseCase.execute(orderId, state)
}
