package app.order5

import app.domain.DeferredPaymentState
import app.domain.OrderKind
import app.domain.SearchMode
import app.money.MoneyAmount

/**
 * Ride-hailing order, an offer or an active one. Built empty from its id and kind, then filled
 * field by field by the mappers.
 * @param orderItems items by id; the map is replaced when an item changes state.
 * @param riders riders by id.
 */
data class Order2(
    override val orderId: String,
    override val orderType: OrderKind,
    override var orderState: OrderState = OrderState.ORDER_STATE_UNSPECIFIED,
    override var orderCost: OrderCost = OrderCost(),
    override var pickupTime: Long = 0L,
    override var comment: String? = null,
    override var isSuspended: Boolean = false,
    override var deferredState: DeferredPaymentState = DeferredPaymentState.UNSPECIFIED,
    var preOrderState: Boolean = false,
    var timeStamp: Long = 0L,
    var product: Product = Product(),
    var route: Route = Route(),
    var payments: Payments = Payments(),
    var additionalConditions: List<AdditionalCondition> = emptyList(),
    var riders: Map<String, Rider> = emptyMap(),
    var orderItems: MutableMap<String, OrderItem> = mutableMapOf(),
    var idle: Idle = Idle(),
    var delivery: Delivery? = null,
    var toPickup: ToPickup? = null,
    var isOffer: Boolean = false,
    var offerType: ReasonPolicy = ReasonPolicy.RegularPolicy,
    var conditionsVersion: Int? = null,
    var buyout: OrderCost? = null,
    var decomposedPrice: DecomposedPrice? = null,
    var hasAdditionalLoad: Boolean = false,
    var hasCashlessPostpayment: Boolean = false,
) : ActiveOrder(orderId, orderType, orderState, orderCost, pickupTime, comment, isSuspended, deferredState) {

    constructor(orderId: String, kind: OrderKind) : this(orderId = orderId, orderType = kind)

    /** The names the TCP mappers set. */
    var pickupTime2: Long by this::pickupTime
    var orderCost2: OrderCost by this::orderCost

    /** A ride condition by its snake-case code, e.g. "baby_chair", with the rider's comment. */
    data class AdditionalCondition(val code: String, val comment: String?)

    data class Payments(
        val paymentType: PaymentType2 = PaymentType2.UNKNOWN,
        val riderFares: List<RiderFare> = emptyList(),
        val driverBonus: MoneyAmount? = null,
    )

    data class Rider(
        val riderId: String,
        val name: String,
        val rating: Float?,
        val phone: String?,
        val seqNumber: Int,
    )

    data class OrderItem(
        val id: String,
        val riderId: String,
        val orderItemState: OrderState,
    ) {
        val orderState: OrderState
            get() = orderItemState
    }

    /** Recipient of a ride-hailing delivery. */
    data class Delivery(
        val recipientName: String,
        val recipientPhone: String,
        val entrance: String?,
        val floor: String?,
        val apartment: String?,
    )

    /**
     * Way to the pickup point: distance in km, time rounded up to whole minutes (null when
     * unknown), and how the order found the driver.
     */
    data class ToPickup(
        val distance: Float,
        val timeInMinutes: Long?,
        val distanceSourceType: SearchMode,
    )
}
