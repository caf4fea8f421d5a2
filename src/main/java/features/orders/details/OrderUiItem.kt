/*
 * Holds the order details the screen shows as immutable values, with cost, rider and payment data
 * grouped into nested classes.
 */
package features.orders.details

import app.money.MoneyAmount
import app.order5.OrderCost
import app.order5.PaymentType2
import app.order5.ProductType
import app.order5.ReasonPolicy
import app.order5.RoutePoint
import app.payment4.PaymentDetails
import com.google.android.gms.maps.model.LatLng

/**
 * Every field has a default, so OrderUiItem() builds a complete value with zero distances, an
 * empty route, a regular offer policy, and a null comment and polyline.
 */
data class OrderUiItem(
    val orderCostInfo: OrderCostInfo = OrderCostInfo(),
    val totalDistance: Float = 0f,
    val pickupDistance: Int = 0,
    val currencySymbol: String = "",
    val multiplier: Float? = null,
    val offerType: ReasonPolicy = ReasonPolicy.RegularPolicy,
    val isOffer: Boolean = false,
    val routePoints: List<RoutePoint> = emptyList(),
    val riderInfo: RiderInfo = RiderInfo(),
    val productType: ProductType = ProductType.Unhandled(""),
    val paymentInfo: PaymentInfo = PaymentInfo(),
    val comment: String? = null,
    val polyline: List<LatLng>? = null
) {

    data class OrderCostInfo(
        val orderCost: OrderCost = OrderCost(),
        val paymentType: PaymentType2 = PaymentType2.UNKNOWN
    )

    data class RiderInfo(
        val rating: Float = 0f,
        val completedOrdersCount: Int? = null
    )

    data class PaymentInfo(
        val paymentDetails: PaymentDetails = PaymentDetails(null, null, MoneyAmount.zero),
        val driverBonus: MoneyAmount? = null
    )
}
