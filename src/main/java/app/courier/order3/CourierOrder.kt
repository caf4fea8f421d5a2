/*
 * Defines the data held for a courier delivery order as a subtype of ActiveOrder, nesting the
 * creator, payment, route, pickup-distance and client records it needs. The constructor passes the
 * shared fields on to ActiveOrder and always fixes the deferred payment state to UNSPECIFIED.
 * routePointIdle is worked out from orderState and the route's points on every read, so it follows
 * changes to those var fields.
 */
package app.courier.order3

import app.domain.DeferredPaymentState
import app.domain.OrderKind
import app.domain.PointStatus
import app.domain.SearchMode
import app.money.MoneyAmount
import app.order5.ActiveOrder
import app.order5.DeliveryIdle
import app.order5.DeliveryParty
import app.order5.OrderCost
import app.order5.OrderState
import app.order5.PaymentType2
import app.order5.RoutePointType
import app.order5.ThirdPartyPayment

/**
 * orderType defaults to COURIER, while orderState, orderCost, pickupTime, comment, route and
 * payments are vars that can be replaced in place.
 */
data class CourierOrder(

    override val orderId: String,

    override val orderType: OrderKind = OrderKind.COURIER,

    override var orderState: OrderState = OrderState.ORDER_STATE_UNSPECIFIED,

    override var orderCost: OrderCost,

    override var pickupTime: Long,

    override var comment: String?,

    override var isSuspended: Boolean = false,

    val creator: Creator,

    var payments: Payments,

    var route: Route,

    val desiredArrivalTime: Long? = null,

    val estimatedArrivalTime: Long? = null,

    val toPickup: ToPickup? = null,

    val expiresAt: Long? = null,

    val buyout: OrderCost? = null,

    val toDoor: Boolean = false

) : ActiveOrder(

    orderId,
    orderType,
    orderState,
    orderCost,
    pickupTime,
    comment,
    isSuspended,
    DeferredPaymentState.UNSPECIFIED
) {

    // Idle info of the route point the courier is currently at, if any
    val routePointIdle: DeliveryIdle?
        get() = findCurrentPoint(this)?.idle

    data class Creator(
        val creatorId: String,
        val name:      String,
        val phone:     String
    )

    /**
     * driverBonus may be null, while the main amount and its currency code and symbol are always
     * present.
     */
    data class Payments(
        val amount:       MoneyAmount,
        val currencyCode: String,
        val currencySymbol: String,
        val paymentType: PaymentType2,
        val driverBonus: MoneyAmount?
    )

    /**
     * pickupEta is the only var here, so it can be updated without rebuilding the route.
     */
    data class Route(

        val totalDistance: Float,

        val urbanDistance: Float,

        val suburbanDistance: Float,

        val routePoints: List<RoutePoint>,

        val startSector: Sector,

        val endSector: Sector,

        val polyline: String?,

        var pickupEta: Long?

    ) {

        /**
         * sectorName is a var defaulting to null, so a sector can be built from its id alone and
         * named later.
         */
        data class Sector(val sectorId: String?, var sectorName: String? = null)

        /**
         * Point order in routePoints matters, because findCurrentPoint returns the first match;
         * idle here is what routePointIdle exposes.
         */
        data class RoutePoint(

            val id: Int?,

            val client: Client,

            val address: Address,

            val lat: Float,

            val lng: Float,

            val type: RoutePointType,

            val needProofOfDelivery: Boolean? = false,

            val state: PointStatus,

            val buyout: OrderCost? = null,

            val payment: ThirdPartyPayment? = null,

            val comment: String? = null,

            val externalTrackingNumber: String?,

            val verifyAge: Boolean = false,

            val idle: DeliveryIdle?,

            val parcelId: String? = null

        ) {

            data class Address(
                val addressName: String,
                val entrance: String?,
                val floor: String?,
                val apartment: String?
            )

        }

    }

    /**
     * distanceSourceType records the SearchMode that produced this distance and time.
     */
    data class ToPickup(
        val distance:           Float,
        val timeInMinutes:      Long,
        val distanceSourceType: SearchMode
    )

    data class Client(
        val clientId: String?,
        val type: DeliveryParty,
        val name: String,
        val phone: String
    )

}

// An arrived order is at its pickup; a running one at its first point being delivered, returned or
// arrived at.
private fun findCurrentPoint(order: CourierOrder): CourierOrder.Route.RoutePoint? = when (order.orderState) {
    // With points [PICKUP, PICKUP], the first one wins; with no PICKUP point the result is null.
    OrderState.ORDER_STATE_ARRIVED -> order.route.routePoints.firstOrNull { it.type == RoutePointType.PICKUP }
    // With states [ARRIVED, DELIVERING], the ARRIVED point wins by list order; any other state
    // gives null.
    OrderState.ORDER_STATE_RUNNING -> order.route.routePoints.firstOrNull {
        it.state == PointStatus.DELIVERING || it.state == PointStatus.RETURNING || it.state == PointStatus.ARRIVED
    }
    else -> null
}
