/*
 * Declares the view of a presenter-view screen: NetworkErrorView's error display extended with
 * commands for summaries, warnings, dialogs, lists, suggestions, progress, loading and empty
 * states, and leaving the screen. Every method returns Unit and takes ready-to-show strings, a
 * string resource id or list items, so the caller decides what appears.
 */
package app.route

import androidx.annotation.StringRes
import buyout.Buyout
import app.network.base.NetworkErrorView
import app.order5.DeliveryArchiveOrder
import app.order5.DeliveryArchiveOrder.ExtraServices
import app.order5.ProductType
import app.order5.MapRoutePoint
import app.order5.Order
import app.payment4.PaymentDetails
import app.routes.RouteAdapterItem
import app.wallet.BalanceHistoryItem

interface RoutePlanView : NetworkErrorView {
    fun showSummary(
        title: String,
        message: String,
    )

    fun scrollTo(i: Int)

    fun showNotice(
        title: String,
        message: String,
    )

    fun showCount(messagesTotal: Int)

    fun showAlert(amount: String, positive: String, negative: String)

    fun showContent()

    /**
     * Takes a resource id, so the implementation resolves the text; showMessage takes the text
     * itself.
     */
    fun showMessageRes(
        @StringRes messageRes: Int,
    )

    fun prepareContent()

    fun setAlpha(alpha: Float)

    /**
     * The bounds travel with the value, so one call sets both the range and the position.
     */
    fun setProgressValue(progressValue: Int, min: Int, max: Int)

    fun showLabeled(currency: String, title: String)

    fun showConditionLabels(conditionLabels: List<Order.AddCondition>)

    fun showWarning(message: String)

    fun showWarning(title: String, message: String)

    fun clearErrorMessages()

    fun showPlaces(items: List<BalanceHistoryItem>)

    fun showDialog(title: String, text: String)

    fun navigateBack()

    fun showPickupParts(
        items: List<Buyout>,
    )

    fun showToggle(title: String, message: String, state: Boolean)

    fun showConfirmation(label: String, message: String, hint: String)

    fun showRouteItems(items: List<DeliveryRouteAdapterItem>)

    fun showMessage(message: String)

    fun resetForm()

    fun showExtraServices(extraServices: ExtraServices)

    fun newOrderAdded()

    fun showHint(message: String)

    fun showInfo(title: String, label: String)

    fun showDetails(data: PaymentDetails, clientName: String)

    fun hideSum()

    fun hideSystem()

    fun finishScreen()

    fun updateList()

    fun showStatus(value: String)

    /**
     * The submit state has separate enable and disable calls rather than a Boolean, unlike
     * showToggle.
     */
    fun enableSubmit()

    fun disableSubmit()

    fun showSuggestions(
        predictions: List<MapRoutePoint>,
        usedHistoryPlaces: List<String>
    )

    fun showRoutes(items: List<RouteAdapterItem>)

    fun showProductType(productType: ProductType)

    /**
     * Loading and the empty state each come as a show and hide pair, so the caller must issue the
     * matching hide.
     */
    fun showLoading()

    fun hideLoading()

    fun showEmptyState()

    fun hideEmptyState()

    fun hideKeyboard()

    fun refreshScreen()
}
