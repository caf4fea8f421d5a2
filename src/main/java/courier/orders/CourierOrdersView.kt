/*
 * Declares what the orders presenter drives: current-order states from the active-order stream,
 * history pages shown or appended, plus shared loading and error toggles.
 */
package courier.orders

import app.courier.order3.CourierArchiveOrder
import app.courier.order3.CourierOrder
import app.network.base.NetworkErrorView

/**
 * View of the courier orders screen with active orders and delivery history.
 */
interface CourierOrdersView : NetworkErrorView {

    fun showNoCurrentOrders()

    fun showCurrentOrders(orders: List<CourierOrder>)

    fun showActiveOrdersLoading()

    fun showEmptyActiveOrders()

    fun showEmptyHistory()

    fun showActiveOrdersEmptyState()

    fun hideError()

    /**
     * Adds a later history page after the rows already shown.
     */
    fun appendActiveOrders(list: List<CourierArchiveOrder>)

    fun showActiveOrders(list: List<CourierArchiveOrder>)

    fun showLoading()

    fun hideLoading()
}
