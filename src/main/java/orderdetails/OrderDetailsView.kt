package orderdetails

import androidx.annotation.StringRes
import app.dialog.ColoredDialogFragment
import app.domain.ReassignReason
import app.network.base.NetworkErrorView
import app.order5.MapRoutePoint
import app.order.OrderCost
import app.order5.Product
import app.order5.RoutePoint
import app.payment4.PaymentDetails
import app.route.AddConditionItem
import app.routes.RouteAdapterItem
import map.PolylineConfig

interface OrderDetailsView : NetworkErrorView {

    fun showOptions(options: List<ReassignReason>)

    fun showAcceptOrderError(
        @StringRes errorMessageResId: Int,
        colorSchema: ColoredDialogFragment.ColorSchema = ColoredDialogFragment.ColorSchema.GREEN
    )

    fun showServices(services: List<RouteAdapterItem>)

    fun showLoading()

    fun hideLoading()

    fun showEmptyState()

    fun showRejectReasons(reasons: List<Int>)

    fun showOrderDetails(items: List<MapRoutePoint>, polylineConfig: PolylineConfig)

    fun showTitle(title: String)

    fun showDeclineDialog()

    fun showPaymentOptions(options: List<RoutePoint>)

    fun showOrderStatus(details: PaymentDetails, status: String)

    fun showRating(rating: Float)

    fun showCountdown(timeoutMillis: Long)

    fun hideCountdown()

    fun showAddress(address: String, details: String)

    fun showPrice(currency: String, amount: String)

    fun showRoute(from: String, to: String)

    fun showDestination(details: PaymentDetails, distance: String)

    fun showFare(title: String, description: String)

    fun showCity(city: String)

    fun showExtras(extras: List<AddConditionItem>)

    fun dismissView()

    fun updateCountdown(seconds: Int)

    fun showTime(estimatedTime: String, actualTime: String)

    fun showDriver(name: String, subtitle: String)

    fun setButtonsEnabled(enabled: Boolean)

    fun stopCountdown()

    fun showDelay(delayStartTime: Long)

    fun showRiderRating(clientRating: Float, completedOrdersCount: Int?)

    fun showMap(orderCost: OrderCost)

    fun showPickup(currency: String, amount: String)

    fun showOverlayPermission(granted: Boolean)

    fun showOrderAccepted()

    fun showOrderRejected()

    fun showDistance(distance: Float)

    fun showComment(comment: String, icon: String)

    fun showProduct(product: Product)
}
