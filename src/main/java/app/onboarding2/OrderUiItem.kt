/*
 * Holds what the onboarding screen needs to show one order, grouped into cost, payment and rider
 * parts. Every field has a default, so `OrderUiItem()` builds an empty item with no arguments.
 */
package app.onboarding2

import app.money.MoneyAmount
import app.order5.OrderCost
import app.order5.OrderState
import app.order5.PaymentType
import app.order5.ProductType
import app.order5.RoutePoint
import app.payment4.PaymentDetails

data class OrderUiItem(
    val orderCostInfo: OrderCostInfo = OrderCostInfo(),
    val totalDistance: Float = .0f,
    val orderState: OrderState = OrderState.ORDER_STATE_UNSPECIFIED,
    val etaMinutes: Long = 0,
    val startSector: String = "",
    val riderInfo: RiderInfo = RiderInfo(),
    val routePoints: List<RoutePoint> = listOf(),
    val productType: ProductType = ProductType.Unhandled(""),
    val paymentInfo: PaymentInfo = PaymentInfo(),
    val currencySymbol: String = "",
    val multiplier: Float? = null,
    val pickupDistance: Int = 0,
    val comment: String? = null
) {
    data class OrderCostInfo(
        val orderCost: OrderCost = OrderCost(),
        val paymentType: PaymentType = PaymentType.UNKNOWN
    )

    data class PaymentInfo(
        val paymentDetails: PaymentDetails = PaymentDetails(null, null, MoneyAmount.zero),
        val driverBonus: MoneyAmount? = null
    )

    data class RiderInfo(
        val name: String = "",
        val rating: Float = 0f,
        val completedOrdersCount: Int = 0,
    )
}
