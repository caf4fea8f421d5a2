/*
 * Lists the rendering calls that the current-order presenter makes on the screen, on top of the
 * network-error calls it inherits. The presenter calls them from its load, swipe and dialog
 * handlers, mostly from showOrder after each reload. ActionParameters carries the flags for the
 * order action sheet in one value.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.courier.order3.CourierOrder
import app.dialog.ColoredDialogFragment
import app.money.MoneyAmount
import app.network.base.NetworkErrorView
import app.order5.MapRoutePoint
import app.order5.OrderCost
import app.order5.OrderState
import app.order5.RoutePoint

interface CurrentCourierOrderView : NetworkErrorView {

    fun showTitle(title: String)

    fun showSubtitle(subtitle: String)

    fun showMessageId(messageId: Int)

    fun showTitleRes(@StringRes titleRes: Int)

    fun showPhone(phone: String)

    fun showClientName(clientName: String)

    fun showStartScreen()

    fun showFinishScreen()

    fun showState(orderState: OrderCost)

    fun showNote(note: String)

    fun showDetails(title: String, info: String)

    fun showRoute(distance: MoneyAmount, time: MoneyAmount, price: String)

    fun showLink(link: String)

    fun showBadge()

    fun hideBadge()

    fun hideLink()

    fun hideRoute()

    fun showState(status: String, progress: Boolean, error: Boolean, tip: Boolean)

    fun showTip()

    fun hideTip()

    fun showFlag(text: String, critical: Boolean)

    fun showWarning(point: RoutePoint)

    fun showAddress(address: String, city: String)

    /**
     * Receives the pickup ETA values of the order's stream, and only while the loaded order is
     * accepted.
     */
    fun updateTimer(remaining: Long)

    fun showPaymentInfo(cashless: Boolean, amount: MoneyAmount, currencyCode: String)

    fun showLabel(title: String, description: String)

    fun hideLabel()

    fun showImage(imageBaseUrl: String, @DrawableRes placeholder: Int)

    fun setProgress(progress: Float)

    override fun hideProgress()

    /**
     * The presenter passes hasPaymentFlag first and hasPaymentInfo second, on each order load.
     */
    fun setButtonsEnabled(canCancelOrder: Boolean, canContinueOrder: Boolean)

    fun showMessageWithAction(@StringRes message: Int, schema: ColoredDialogFragment.ColorSchema)

    fun showErrorMessage(message: Int)

    fun showAddressDetails(point: CourierOrder.Route.RoutePoint, pickupDescription: String)

    fun showCancel()

    fun showOnline()

    fun showOffline()

    fun hideCancel()

    fun showSupport()

    fun hideSupport()

    fun showEmptyState()

    fun hideEmptyState()

    fun showDialog()

    fun showMap()

    fun hideMap()

    fun showToast(@StringRes message: Int)

    fun showRating()

    fun showPhoneAndName(phone: String, name: String)

    fun showAddressPoint(point: CourierOrder.Route.RoutePoint, destinationDate: String)

    fun hideCallButton()

    fun showCallButton()

    fun showComment(comment: String)

    fun showBuyoutDialog(buyout: OrderCost, orderId: String, dropoffId: Int?, clientPhone: String)

    fun showDriverMessage(message: String)

    fun showDeliveryStatus(price: OrderCost)

    fun showEmptyMessage()

    fun showItems(points: List<MapRoutePoint>)

    fun hideCompleteButton()

    fun showCompleteButton()

    fun showRetry()

    fun showNoInternet()

    fun showOrderItems(points: List<CourierOrder.Route.RoutePoint>, state: OrderState)

    fun showOrderInfo(title: String, info: String)

    fun showErrorState()

    /**
     * Called with true when a dialog is dismissed.
     */
    fun setSwipeEnabled(enabled: Boolean)

    fun setVisible(visible: Boolean)

    /**
     * Receives every route point of the order, in route order, with the order's state, suspension
     * and to-door flags.
     */
    fun showActions(action: CourierRoute)

    fun showProgress()

    fun updateActions(action: ActionParameters)

    /**
     * Built fresh in onOrderActionsClicked each time the sheet opens; support is always enabled,
     * and cancelling is enabled only while the order is accepted or arrived.
     */
    data class ActionParameters(
        val isParcelNotDelivered: Boolean,
        val isSupportEnabled: Boolean,
        val idle: Idle,
        val isAccidentInformEnabled: Boolean,
        val isCancelOrderEnabled: Boolean
    ) {

        // isStarted is what the fourth action sends back to stop or start the idle. isEnabled
        // follows hasPaymentInfo, and isDropOff is true while the order is running.
        data class Idle(
            val isEnabled: Boolean,
            val isStarted: Boolean,
            val isDropOff: Boolean
        )
    }

    fun hideActions()
}
