/*
 * Event value for a cancelled order that carries its id, an optional pickup address and the order
 * kind, with equality and hashing over all three.
 */
package app.order5

import app.domain.OrderKind

/**
 * Событие "заказ отменен"
 *
 * [orderId] id заказа
 * [pickupPointAddress] адрес места забора
 * [orderType] тип заказа
 */
class OrderCanceled(
    val orderId: String,
    val pickupPointAddress: String?,
    val orderType: OrderKind,
) {

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        // Any other type is unequal, including a CourierOfferCancelled with the same id and
        // address.
        other !is OrderCanceled -> false
        else -> {
            (orderId == other.orderId) &&
                    (pickupPointAddress == other.pickupPointAddress) &&
                    (orderType == other.orderType)
        }
    }

    override fun hashCode(): Int {
        var result = orderId.hashCode()
        // A missing address hashes as 0 before the order kind is folded in.
        result = 31 * result + (pickupPointAddress?.hashCode() ?: 0)
        result = 31 * result + orderType.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrderCanceled(" +
                "orderId=$orderId, " +
                "pickupPointAddress=$pickupPointAddress, " +
                "orderType=$orderType" +
                ")"
    }
}
