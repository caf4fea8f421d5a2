/*
 * Screen contract the orders presenter drives: loading, empty, error and list states for the
 * active-orders and history sections.
 */
package app.route

import app.network.base.NetworkErrorView
import app.order5.ActiveOrder
import app.order5.Order

interface OrdersView : NetworkErrorView {
    fun showNoActiveOrders()
    fun hideActiveOrders()
    fun showEmptyHistory()
    fun showHistoryError()
    fun showHistoryLoading()
    fun showActiveOrdersLoading()
    fun hideHistoryLoading()
    fun hideActiveOrdersLoading()
    fun showActiveOrders(orders: List<ActiveOrder>)
    fun showHistoryOrders(orders: List<Order>)
    /**
     * Adds a further history page below the shown orders, while showHistoryOrders replaces them.
     */
    fun appendHistoryOrders(orders: List<Order>)
    fun trackEvent(name: String, params: Map<String, Any>)
    fun restrictScreenCapture()
}
