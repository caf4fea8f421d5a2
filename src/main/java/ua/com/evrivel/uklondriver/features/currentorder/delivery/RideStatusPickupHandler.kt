/*
 * Refreshes the pickup display by fetching the ETA for the presenter's order and showing it as a
 * timer, or by showing the formatted pickup time through the order code view when no ETA comes
 * back.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery

import app.order5.arrivalTime
import app.support2.DateTimeUtils

class RideStatusPickupHandler(
    private val timeMillis: Long?,
    private val presenter: CurrentOrderDeliveryPresenter
) {
    suspend fun execute() {
        // Nothing to update when a time is given and the presenter accepts the current arrival time
        if (timeMillis == null ||
            !presenter.isArrivalTimeValid(presenter.order.arrivalTime())
        ) {
            // A fresh ETA is requested by order id and type on each call that passes the check.
            val eta = presenter.getCurrentOrderEtaUseCase.getOrderEta(
                presenter.order.orderId,
                presenter.order.orderType
            )
            when {
                eta != null -> presenter.view.showTimer(eta)
                else -> presenter.view.showOrderCode(
                    DateTimeUtils.formatDate(presenter.order.pickupTime)
                )
            }
        }
    }
}
