/*
 * Declares the contract for a delivery-order screen. Callers push order data into it, such as the
 * photo, rating, prices, route points, timers, buyout and payment details. They also toggle panels
 * and buttons, open dialogs, and request actions such as navigation, calls, chat, messenger and
 * clipboard. Related flags travel together in the nested ActionParameters and
 * ArrivedToDropOffParams classes, so one call carries the whole state for active waiting or
 * arrival at a drop-off. The interface itself enforces no order of calls.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.network.base.NetworkErrorView
import app.dialog.ColoredDialogFragment
import app.money.MoneyAmount
import app.order5.DeliveryOrder
import app.order5.MapRoutePoint
import app.order5.OrderCost
import app.order5.OrderState
import app.order5.Product
import app.order5.ProductType
import app.order5.RoutePoint
import app.payment4.PaymentDetails

/**
 * Implementations must also satisfy NetworkErrorView, so one object serves both this screen's
 * calls and that interface's.
 */
interface DeliveryOrderView : NetworkErrorView {

    fun close()

    fun setPhoto(url: String)

    /**
     * completedOrdersCount is nullable, so implementations must handle a missing count, while the
     * rating is always supplied.
     */
    fun showRating(clientRating: Float, completedOrdersCount: Int?)

    fun setVehicle(vehicleInfo: String)

    fun setEvrivelCard(evrivelCardInfo: String)

    fun setCommission(isVisible: Boolean)

    fun setCommissionTimer(seconds: Long)

    fun setOrderNumber(orderNumber: String)

    /**
     * Takes the whole DeliveryRoute, so the points, the suspension flag and the order state arrive
     * together rather than through separate setters.
     */
    fun setupRouteMap(addresses: DeliveryRoute)

    /**
     * Overloaded: one form takes an explicit time value and the other takes none, leaving the
     * starting value to the implementation.
     */
    fun showTimer()
    fun showTimer(time: Long)
    fun showOrderCode(code: String)
    fun hideRoutes()

    fun setTitle(@StringRes titleRes: Int)

    fun clientClicked()

    fun expandedPanelShouldBeVisible(shouldVisible: Boolean)

    fun fakeExpandButtonShouldBeVisible(shouldVisible: Boolean)

    fun routeetButStartClicked()

    fun acceptButtonTicketsShouldBeVisible(shouldVisible: Boolean)

    fun buttonsContainerShouldBeVisible(shouldVisible: Boolean)

    fun showPersonalComment(comment: String)

    fun setWindowFlag()

    fun buttonShouldBeVisible(position: Int)

    fun buttonTicketsShouldBeEnabled(isEnabled: Boolean)

    fun updateDistanceToRoutePoint(distance: Float)

    fun updateRemainingDistance(distance: Float)

    fun clearRoutePoints()

    fun setWaitingTime(minutes: Int)

    fun setTitleWithTripStatus(tripStatus: String)

    /**
     * Receives the order state next to the points so that the rendering of each point can depend
     * on it.
     */
    fun updateRoutePoints(routePoints: List<DeliveryOrder.Route.RoutePoint>, orderState: OrderState)

    fun stopPlayer()

    fun finish()

    fun showTopLayoutWithMargin()

    fun hideTopLayout()

    fun stopExitTimer()

    fun showFinishOrderDialog()

    fun setPrices(price: MoneyAmount, totalPrice: MoneyAmount, paymentName: String)

    fun clearWaitingTimeAndSelectedTicket()

    fun disableLocationServices()

    fun enableLocationServices()

    fun hideDeliveryButton()

    fun setAppointedDriverName(driverName: String)

    fun makeAppointedDriverCallButtonInvisible()

    fun makeAppointedDriverCallButtonVisible()

    fun updateRecipientName(point: DeliveryOrder.Route.RoutePoint, name: String)

    fun showTicketsDialog(productType: ProductType, productConditions: List<Product.ProductCondition>)

    fun setActualCommentText(text: String)

    /**
     * dropoffId is nullable, so the buyout state may be set without a specific drop-off point.
     */
    fun changeBuyoutMoneyTextAndState(buyout: OrderCost,
                                      orderId: String,
                                      dropoffId: Int?,
                                      clientPhone: String)

    fun setWeightText(weightInKg: Float)

    fun additionalDeliveryFinishDialog(buyout: OrderCost)

    fun enableButtonCallAppointedDriver()

    fun setQRIcon()

    fun setBuyoutIcon()

    fun showErrorDialog(@StringRes titleRes: Int, colorSchema: ColoredDialogFragment.ColorSchema)

    fun showInfoDialog(@StringRes titleRes: Int, colorSchema: ColoredDialogFragment.ColorSchema)

    fun showMessage(@StringRes messageRes: Int)

    fun setWaitingTimeText(text: String, @DrawableRes iconRes: Int)

    fun setupOptionalElementsForActiveWaiting(params: ActionParameters)
    /**
     * Groups the flags for the active-waiting layout so that one call passes them together, and as
     * a data class it compares by value.
     */
    data class ActionParameters(
            val isTicketsEnabled: Boolean,
            val isOrderSuspended: Boolean,
            val isReturningState: Boolean,
            val idle: Idle
    ) {
        // The idle flags are nested so that the enabled, started and drop-off states travel as one
        // value.
        data class Idle(
                val isEnabled: Boolean,
                val isStarted: Boolean,
                val isDropOff: Boolean
        )
    }

    fun checkParcelPoints()

    fun enableIdleButton()

    fun setSuspendLayoutVisibility(visibility: Boolean)

    fun setClientRoutePointName(clientRoutePoint: DeliveryOrder.Route.RoutePoint, name: String)

    fun showFinishErrorDialog()

    fun showArrivalErrorDialog()

    fun setErrorDialogButtonLayoutVisibility(buttonRes: Int)

    fun showArrivedToDropOff(params: ArrivedToDropOffParams)
    /**
     * Bundles the facts about arrival at a drop-off so the implementation can choose what to show
     * from one snapshot.
     */
    data class ArrivedToDropOffParams(
            val isNeedProofOfDelivery: Boolean,
            val hasBuyout: Boolean,
            val hasNotPaidCashlessPostPayment: Boolean,
            val recipientName: String,
            val isIdleActive: Boolean
    )

    fun confirmOrderBuyoutCashlessPayment()

    /**
     * buyout is nullable, so callers may invoke this with no buyout amount.
     */
    fun showBuyoutMoney(buyout: OrderCost?)
    fun showExitTimerButton()

    fun showLoading()

    fun hideLoading()

    fun openNavigator()

    fun callClient()

    fun showCancelOrderDialog()

    fun hideTimer()

    fun showIdleStartedState()

    fun hideIdleButton()

    fun scrollToActiveRoutePoint()

    fun showProofOfDeliveryScreen()

    fun hideBuyoutMoney()

    fun openChat()

    fun setRoutePointCompleted(position: Int, isCompleted: Boolean)

    fun setPaymentInfoVisibility(isVisible: Boolean, paymentName: String)

    fun showPaymentDetails(details: PaymentDetails, currencySymbol: String)

    fun showRoutePointsOnMap(points: List<MapRoutePoint>)

    fun showRoutePoint(point: RoutePoint)

    /**
     * isToDoor is a nullable Boolean, giving three cases: true, false and unknown.
     */
    fun showRoutePointComment(comment: String, isPickUpPoint: Boolean, isToDoor: Boolean?)

    fun showSenderContact(name: String, phone: String)

    fun showRecipientContact(name: String, phone: String)

    fun showCallDialog(name: String, phone: String)

    fun openMessenger(phone: String, message: String)

    fun copyToClipboard(label: String, text: String)

    fun showCancelReason(title: String, reason: String)

}
