/*
 * Fetches rider info for the stored order's id and its delivery flag.
 */
package app.theme3

import app.rider.RiderInfo

internal suspend fun riderInfoCoroutine(presenter: ChatPresenter): RiderInfo {
    return presenter.riderInfoUseCase.getOrderInfo(presenter.order.orderId, presenter.order.isDelivery)
}
