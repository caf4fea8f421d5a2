/*
 * Models a delivery order on top of ActiveOrder: the overridden properties are passed straight to
 * the ActiveOrder constructor, and the rest adds the creator, return receiver, payments, route,
 * arrival times and price breakdown. Several properties are var, so they can be replaced in place
 * without copy(). Because these are data classes, equality and copy() cover every primary
 * constructor property, including the mutable ones.
 */
package app.order5

import app.domain.DeferredPaymentState
import app.domain.OrderKind
import app.domain.PointStatus
import app.money.MoneyAmount

/**
 * Заказ на доставку.
 * @param route маршрут по точкам; изменяемый.
 * @param payments оплата заказа; изменяемая.
 */
data class DeliveryOrder(
    override val orderId: String,
    override val orderType: OrderKind,
    override var orderState: OrderState,
    override var orderCost: OrderCost,
    override var pickupTime: Long,
    override var comment: String?,
    override var isSuspended: Boolean,
    val preorderState: Boolean,
    val creator: Creator,
    val returnReceiver: ReturnReceiver?,
    var payments: Payments,
    var route: Route,
    val isToDoor: Boolean,
    val desiredArrivalTime: Long?,
    val estimatedArrivalTime: Long?,
    var decomposedPrice: DecomposedPrice?,
    override val deferredState: DeferredPaymentState,
    val hideInitiatorContact: Boolean,
    val hasAdditionalLoad: Boolean,
) : ActiveOrder(orderId, orderType, orderState, orderCost, pickupTime, comment, isSuspended, deferredState) {

    data class Creator(
        val creatorId: String,
        val name: String,
        val phone: String,
    )

    data class ReturnReceiver(
        val id: String?,
        val name: String,
        val phone: String,
        val needProofOfDelivery: Boolean,
        val door: Door?,
        val extraParameters: ExtraParameters?
    )

    /**
     * driverBonus is nullable, so it can be left out entirely rather than set to zero.
     */
    data class Payments(
        val amount: MoneyAmount,
        val currencyCode: String,
        val paymentType: PaymentType2,
        val driverBonus: MoneyAmount?
    )

    /**
     * pickupEta is mutable, so setting it on a route changes equals() and hashCode() for the
     * DeliveryOrder that holds it.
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
         * Every optional field has a default, so a point can be built from id, client, address,
         * coordinates, type and state alone. needProofOfDelivery defaults to false but is still
         * nullable, so null can be passed explicitly.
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
            val cashlessPostpayment: CashlessPostpayment? = null,
            val verifyAge: Boolean = false,
            val idle: DeliveryIdle? = null,
            val parcelId: String? = null,
        ) {
            data class Address(
                val addressName: String?,
                val entrance: String?,
                val floor: String?,
                val apartment: String?
            )
        }

        /**
         * sectorName defaults to null and is a var, so a sector can be built from its id alone and
         * named later.
         */
        data class Sector(
            val sectorId: String?,
            var sectorName: String? = null
        )
    }

    /**
     * Recomputed on every read from currentPoint(). It is null when currentPoint() is null or that
     * point has no idle. Being a body property, it is not part of equals() or copy().
     */
    val routePointIdle: DeliveryIdle?
        get() = currentPoint()?.idle

    /**
     * Shared by Client and ReturnReceiver.
     */
    data class ExtraParameters(
        val comment: String?,
        val externalTrackingNumber: String?
    )

    data class Client(
        val clientId: String?,
        val type: DeliveryParty,
        val name: String,
        val phone: String,
        val extraParameters: ExtraParameters?
    )

    /**
     * Holds the same entrance, floor and apartment fields as RoutePoint.Address, without
     * addressName.
     */
    data class Door(
        val entrance: String?,
        val floor: String?,
        val apartment: String?
    )
}
