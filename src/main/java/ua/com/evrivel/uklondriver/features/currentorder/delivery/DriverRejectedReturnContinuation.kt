/*
 * Creates a cancel ticket for the presenter's current order, reading the order id when run rather
 * than at construction.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery

class DriverRejectedReturnContinuation(private val presenter: CurrentOrderDeliveryPresenter) {

    suspend fun run() {
        val isNavigationDisabled = presenter.orderCancelTicketCreator
        val orderId = presenter.order.orderId
        isNavigationDisabled.createOrderCancelTicket(orderId)
    }
}
