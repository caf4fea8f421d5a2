/*
 * Declares the contract through which the current-order presenter and its helper coroutines drive
 * the screen, with network error display inherited from NetworkErrorView. Every member here
 * returns Unit, so each is a one-way command whose rendering is left to the implementation, and
 * the interface fixes no order among them. The shown coroutines call hideActions once an order
 * action finishes, whether it succeeded or failed, before the presenter reacts to the result.
 */
package ua.com.evrivel.uklondriver.features.currentorder

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.chat3.ClientInfo
import app.dialog.ColoredDialogFragment
import app.money.MoneyAmount
import app.network.base.NetworkErrorView
import app.order5.MapRoutePoint
import app.order5.Order2
import app.order5.Product
import app.order5.ProductType
import app.order5.RoutePoint
import order.outcome.PaidIdleStarted
import app.payment4.PaymentDetails
import app.route.AddConditionItem

interface CurrentOrderView : NetworkErrorView {
    fun showOrderTakenError()
    fun showOrderCanceledError()
    fun showOrderExpiredError()
    fun showOrderUnavailableError()
    fun showLoader()
    fun showAccountError()
    fun showOrderChangedError()
    fun showOrderCompletedError()
    fun showHistoryError()
    fun showBlockedError()
    fun showLeaseError()
    fun showGeneralError()
    fun showCompleteDeliveryConfirmation()
    /**
     * The eta is a raw Long whose unit is not fixed here, so caller and implementation must agree
     * on it.
     */
    fun showEta(order: Order2, eta: Long)
    fun showLocationHint()
    fun showPaidIdleEvent(event: PaidIdleStarted)
    fun showPickupState()
    fun showRouteState(productType: ProductType)
    fun showUnreadMessagesCount(count: Int)
    fun hideLoader()
    fun hideDistance()
    fun showNotArrivedWarning()
    fun showStartRideConfirmation(index: Int)
    fun copyAddress(text: String)
    fun openSupport()
    fun showStatusChangeConfirmation()
    fun showAutomaticIdleSuggestion()
    fun setItemState(i: Int, b: Boolean)
    fun showRoute(route: Route)
    fun hideRouteInfo()
    fun showEmptyState()
    fun setOrderSuspended(b: Boolean)
    fun hideKeyboard()
    fun showDialog()
    fun showAddressChange(from: MoneyAmount, to: MoneyAmount, s: String)
    /**
     * The argument is a string resource id, not literal text, and the implementation resolves it.
     */
    fun showMessage(@StringRes text: Int)
    fun clearRoute()
    /**
     * Despite its name, the second parameter is a drawable resource id, while s is a plain string.
     */
    fun showIcon(s: String, @DrawableRes text: Int)
    fun hideButtons()
    fun showPhone(name: String)
    fun hideProgress10()
    fun onBack()
    fun showNavigation()
    fun setProgress(f: Float)
    fun showOrder(order: Order2)
    fun hideOrder()
    fun showSuccess()
    fun hideDetails()
    fun showRetry()
    fun hideRetry()
    fun showPrice()
    fun showTitle(name: String)
    fun setTabPosition(i: Int)
    fun hideStatusLine()
    fun setDistance(f: Float)
    fun showCancelled()
    fun showChat()
    fun hidePanel()
    fun showTimer()
    fun showNote(name: String)
    fun refreshView()
    fun setEnabled(b: Boolean)
    fun showDriverInfo()
    fun hideDriverInfo()
    fun showWaiting()
    fun showOrderStatus(productType: ProductType)
    fun showCarNumber(carNumber: String)
    fun hideCarNumber()
    fun showMap(paymentDetails: PaymentDetails, name: String)
    fun setLabel(b: Boolean, name: String)
    fun hideMap()
    fun showList()
    /**
     * The choice comes back through onSelected rather than a return value, and nothing here says
     * whether it fires when the picker closes without a choice.
     */
    fun showItemsPicker(clientsInfo: List<ClientInfo>, isChatListView: Boolean, onSelected: (ClientInfo) -> Unit)
    fun showOrderDetails(productType: ProductType)
    fun setAmount(f: Float)
    fun setVisible(b: Boolean)
    fun showRoutePoints(points: List<MapRoutePoint>)
    fun hideRoutePoints()
    fun showPair(name: String, name2: String)
    fun showEmpty()
    fun hideEmpty()
    fun showErrorMessage(@StringRes text: Int)
    fun restrictScreenCapture()
    fun hideErrorMessage()
    fun showSuccessMessage()
    fun hideSuccessMessage()
    fun showSnackbar()
    fun showAlert2(title: String, message: String)
    fun setDuration2(total: Long)
    fun showLabel(name: String)
    fun showTitleAndSubtitle(title: String, subtitle: String)
    fun showHint(name: String)
    fun showInfo(name: String, actionText: String)
    fun hideInfo()
    fun showLoadingBar()
    /**
     * Shows a string resource id styled by one of the ColoredDialogFragment color schemas, and
     * hideStatusText is its counterpart.
     */
    fun showStatusText(@StringRes value: Int, colorIndex: ColoredDialogFragment.ColorSchema)
    fun hideStatusText()
    fun showPopup(name: String, actionText: String)
    fun hidePopup()
    fun resetView()
    fun showComment(name: String)
    fun hideComment()
    fun showOrderCompleted()
    fun clearAll()
    fun showFullAddress(name: String, name1: String, name2: String)
    fun showAddress(name: String, name1: String)
    fun hideAddress()
    fun showCallButton()
    fun setRouteIndex(index: Int)
    /**
     * This RoutePoint is the imported app.order5.RoutePoint, not the nested Route.RoutePoint.
     */
    fun showPaymentType(point: RoutePoint)
    fun showOptions(options: List<AddConditionItem>)
    /**
     * The completedOrdersCount may be null, so implementations must show the rating without a
     * count in that case.
     */
    fun showRating(clientRating: Float, completedOrdersCount: Int?)
    /**
     * Takes the presenter's nested ActionParameters type, so this interface and
     * CurrentOrderPresenter depend on each other.
     */
    fun showPresenterAction(action: CurrentOrderPresenter.ActionParameters)
    fun hideRating()
    fun showNoNetwork()
    fun hideNoNetwork()
    /**
     * Despite its name, length is a string resource id, styled by a color schema as in
     * showStatusText.
     */
    fun showTextRes(@StringRes length: Int, style: ColoredDialogFragment.ColorSchema)
    fun hideTextRes()
    fun showActions()
    fun hideActions()
    fun showStatus(status: Product)
    fun hideStatusBanner()
}
