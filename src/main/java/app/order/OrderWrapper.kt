/*
 * Wraps an Order2 with a deleted flag. Wrappers sort by larger timeStamp first and are equal when
 * order id, deleted flag, payments, route and additional conditions all match. The hash uses the
 * id alone, which stays consistent because equal wrappers share an id.
 */
package app.order

import app.order5.Order2

class OrderWrapper(
    val order: Order2,
    val deleted: Boolean,
) : Comparable<OrderWrapper> {

    override fun compareTo(other: OrderWrapper): Int {
        // The operands are reversed so the wrapper with the larger timeStamp sorts first.
        return other.order.timeStamp.compareTo(order.timeStamp)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other?.javaClass != OrderWrapper::class.java) {
            return false
        }
        other as OrderWrapper
        return order.orderId == other.order.orderId
                && deleted == other.deleted
                && order.payments == other.order.payments
                && order.route == other.order.route
                && order.additionalConditions == other.order.additionalConditions
    }

    override fun hashCode(): Int {
        return order.orderId.hashCode()
    }

    override fun toString(): String {
        return "EtherOrderWrapper(order=$order, deleted=$deleted)"
    }
}
