/*
 * Declares the display operations that a screen implements to render an order's details: route and
 * map, prices and payment, client rating, countdown, options, and accept or reject outcomes. It
 * extends NetworkErrorView, so an implementation must also provide that interface's network error
 * display.
 */
package orderdetails

import androidx.annotation.StringRes
import app.dialog.ColoredDialogFragment
import app.domain.ReassignReason
import app.network.base.NetworkErrorView
import app.order5.MapRoutePoint
import app.order5.OrderCost
import app.order5.Product
import app.order5.RoutePoint
import app.payment4.PaymentDetails
import app.route.AddConditionItem
import app.routes.RouteAdapterItem
import map.PolylineConfig

interface OrderDetailsView : NetworkErrorView {

    fun showOptions(options: List<AddConditionItem>)

    /**
     * The message comes as a string resource id, and the color schema falls back to GREEN when a
     * caller leaves it out.
     */
    fun showAcceptOrderError(
        @StringRes errorMessageResId: Int,
        colorSchema: ColoredDialogFragment.ColorSchema = ColoredDialogFragment.ColorSchema.GREEN
    )

    fun showServices(services: List<RouteAdapterItem>)

    fun hideOfferType()

    fun hideLoading()

    fun showEmptyState()

    fun showPickupTimeOptions(pickupTimeOptions: List<Int>)

    fun showMap(items: List<MapRoutePoint>, polylineConfig: PolylineConfig)

    fun showTitle(title: String)

    fun showRejectReasons()

    fun showRoutePoints(points: List<RoutePoint>)

    fun showPaymentDetails(details: PaymentDetails, currencySymbol: String)

    fun showMultiplier(multiplier: Float)

    /**
     * Takes the timeout in milliseconds, whereas updateCountdown takes whole remaining seconds.
     */
    fun showCountdown(timeoutMillis: Long)

    fun hideCountdown()

    fun showMixedPrice(amount: String, currencySymbol: String)

    fun showCashlessPrice(amount: String, currencySymbol: String)

    fun showCompensationPrice(amount: String, currencySymbol: String)

    fun showCashlessPayment(details: PaymentDetails, currencySymbol: String)

    fun showCashPrice(amount: String, currencySymbol: String)

    fun showDistance(distance: String)

    fun showAddress(reasons: List<ReassignReason>)

    fun hideDistance()

    /**
     * Receives whole remaining seconds, not milliseconds as showCountdown does.
     */
    fun updateCountdown(seconds: Int)

    fun showUnknownPaymentPrice(amount: String, currencySymbol: String)

    fun showPricePerDistance(pricePerDistance: String, currencySymbol: String)

    /**
     * Takes the same canBeDeclined flag as setButtonsEnabled.
     */
    fun showDeclineConfirmation(canBeDeclined: Boolean)

    fun stopCountdown()

    fun showDelay(delayStartTime: Long)

    /**
     * completedOrdersCount is nullable, so an implementation has to handle a missing count.
     */
    fun showRating(clientRating: Float, completedOrdersCount: Int?)

    fun showExtraPayment(buyout: OrderCost)

    fun showPickup(address: String, deliveryType: String?)

    fun setButtonsEnabled(canBeDeclined: Boolean)

    fun showOrderAccepted()

    fun showOrderRejected()

    fun showRouteDistance(distance: Float)

    /**
     * Like the other price methods, the amount arrives as an already formatted string with a
     * separate currency symbol.
     */
    fun showPaymentAmount(amount: String, currencySymbol: String)

    fun showProduct(product: Product)

    fun enableSecureMode()
}
