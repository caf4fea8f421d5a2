/*
 * Each method declared here returns nothing, so the implementing screen only renders or navigates
 * from what it is handed. Most amounts arrive preformatted as a total string plus a currency
 * symbol. Lists arrive as ready adapter items such as DeliveryRouteAdapterItem or
 * BalanceHistoryItem. Messages can arrive as string resource ids. No call order is declared.
 */
package app.route

import androidx.annotation.StringRes
import buyout.Buyout
import app.network.base.NetworkErrorView
import app.order5.DeliveryArchiveOrder.ExtraServices
import app.order5.ProductType
import app.order5.MapRoutePoint
import app.order5.Order
import app.payment4.PaymentDetails
import app.routes.RouteAdapterItem
import app.wallet.BalanceHistoryItem

/**
 * Archived order screen contract; network error display comes from NetworkErrorView.
 */
interface RoutePlanView : NetworkErrorView {
    fun showError4()

    fun hideSpinner()

    fun showPrompt(orderId: String, ticketType: String, ticketReason: String)

    fun clearInput()

    fun hideContent()

    fun refreshList()

    fun enableSubmit()

    fun dismissView()

    fun navigateBack()

    fun showCount(statusRes: Int)

    fun showWarning(cancellationComment: String)

    fun scrollTo(priceInSec: Int)

    fun showTitle(number: String)

    fun showRoute(carCat: ProductType)

    fun showOptions(options: List<Order.AddCondition>)

    fun showDialog(total: String, currencySymbol: String)

    fun showInfo(total: String, currencySymbol: String)

    /**
     * Among the total and currency symbol displays, only this one carries an extra flag, which
     * decides whether the toggle appears.
     */
    fun showToggle(total: String, currencySymbol: String, showToggle: Boolean)

    fun showStatus(extras: ExtraServices)

    /**
     * Receives the rows that DeliveryRouteAdapter displays.
     */
    fun showRouteItems(items: List<DeliveryRouteAdapterItem>)

    fun setAlpha(distance: Float)

    fun showEmptyTransactions()

    fun showSegments(items: List<BalanceHistoryItem>)

    fun showContent()

    fun showAlert(total: String, currencySymbol: String)

    fun hideRating()

    fun hideCancellationInfo()

    fun showIssueReport()

    fun resetForm()

    /**
     * This is the only amount display that receives a PaymentDetails object instead of a
     * preformatted total, so formatting that amount is left to the implementer.
     */
    fun showUnpaidBalance(price: PaymentDetails, currencySymbol: String)

    fun showSaved()

    fun showNotice(total: String, currencySymbol: String)

    fun showLabeled(total: String, currencySymbol: String)

    fun finishScreen()

    fun showFleet(fleetName: String, cityName: String, vehicle: String)

    fun showChoices(items: List<RouteAdapterItem>)

    fun showHint(comment: String)

    /**
     * Callers pass an R.string id, and the view resolves the text itself.
     */
    fun showMessageRes(@StringRes messageRes: Int)

    fun hideLoading()

    fun showSuccess()

    fun showReceipt(items: List<Buyout>)

    fun showToast(orderId: String)

    fun setProgress(total: Int, free: Int, paid: Int)

    /**
     * Polylines are passed beside the points, not inside each MapRoutePoint.
     */
    fun showSuggestions(items: List<MapRoutePoint>, polyline: List<String>)

    fun showPaidAmount(total: String, currencySymbol: String)
}
