/*
 * Declares the operations a presenter drives on the delivery-issue screen. These cover opening
 * point details, delivery issue reports and screens for a route point, toggling ticket and
 * recipient elements per order, and showing map location, item count, messages and dialogs. It
 * also shows and hides loading and closes the screen, and extends Disposable.
 */
package delivery.issue

import mvp.Disposable
import app.order5.RoutePoint
import ua.com.evrivel.uklondriver.base.presentation.utils.navigator.Navigator

interface DeliveryIssueView : Disposable {
    fun openPointDetails(orderId: String, currentPointId: Int?)

    fun navigateToScreen(navigator: Navigator, routePoint: RoutePoint)

    fun openScreen(navigator: Navigator, routePoint: RoutePoint)

    fun setTicketEnabled(orderId: String, ticketEnabled: Boolean)

    fun openDeliveryIssue(orderId: String, dropoffId: Int?, clientPhone: String)

    fun showLocationOnMap(latitude: Double, longitude: Double)

    fun showItemCount(orderId: String, itemsCount: Int)

    fun showLoading()

    fun setRecipientVisible(orderId: String, recipientVisible: Boolean)

    fun showMessage(message: String)

    fun showDialog(title: String, body: String)

    fun close()

    fun hideLoader()
}
