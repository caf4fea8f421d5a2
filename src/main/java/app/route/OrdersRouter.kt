/*
 * Navigation targets the orders presenter calls, keyed by order id.
 */
package app.route

import app.domain.OrderKind
import mvp.Disposable

interface OrdersRouter : Disposable {
    fun openRideOrder(orderId: String)
    fun openDeliveryOrder(orderId: String)
    fun requestOrderConfirmation(orderId: String)
    fun openHistoryOrder(orderId: String, orderType: OrderKind)
}
