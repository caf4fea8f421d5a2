/*
 * Display contract that the archive order presenter drives: clearing and filling the route,
 * payment, price and status sections, plus the error, progress and navigation callbacks.
 */
package courier.archive

import app.network.base.NetworkErrorView
import app.order5.MapRoutePoint
import app.order5.Order
import app.payment4.PaymentDetails
import courier.orders.CourierRouteAdapterItem

interface CourierArchiveOrderDetailsView : NetworkErrorView {
    fun showContent()

    /**
     * distance is passed unchanged from the delivery route.
     */
    fun showRouteSummary(pointsCount: Int, distance: Float)

    fun setRoutePoints(routePoints: List<CourierRouteAdapterItem>)

    fun navigateBack()

    /**
     * Receives the value that StatusMessageResolver derives from the order status and
     * cancellation.
     */
    fun showStatusIcon(statusMessage: Int)

    fun showCancelledState()

    fun showOrderDate(orderDate: String)

    fun showCompensation(compensation: String, currencySymbol: String)

    fun showGenericError()

    fun showNetworkError()

    fun showMixedPaymentDetails(cash: String, currencySymbol: String)

    fun showCashPaymentDetails(cash: String, currencySymbol: String)

    fun showReceiptDetails(
        payment: PaymentDetails,
        currencySymbol: String
    )

    fun showCashless(amount: String, currencySymbol: String)

    /**
     * The presenter passes the route's single polyline wrapped in a one-element list.
     */
    fun showAddressList(addresses: List<MapRoutePoint>, polyline: List<String>)

    fun showFetchError()

    /**
     * Called at the start of every render, before any new rows are added.
     */
    fun clearRoute()

    /**
     * The order is passed along with the visibility flag computed from the bonus checks.
     */
    fun showCancelButton(order: Order, visible: Boolean)

    fun showTipButton()

    fun clearDetails()

    fun showOtherPaymentDetails(cash: String, currencySymbol: String)

    fun showPrice(
        price: String,
        currencySymbol: String,
        hasMultipleDropOffs: Boolean
    )

    fun showPassengerInfo()
}
