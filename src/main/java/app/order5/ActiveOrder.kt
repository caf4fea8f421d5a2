/*
 * Base for active orders, holding an id, kind, state, cost, pickup time, comment, suspension flag
 * and deferred payment state, with open properties subclasses may override.
 */
package app.order5

import app.domain.DeferredPaymentState
import app.domain.OrderKind

abstract class ActiveOrder(
    open val orderId: String,
    open val orderType: OrderKind,
    open var orderState: OrderState,
    open var orderCost: OrderCost,
    open var pickupTime: Long,
    open var comment: String?,
    open var isSuspended: Boolean,
    open val deferredState: DeferredPaymentState
) {

    val isDelivery: Boolean
        get() = orderType == OrderKind.DELIVERY

    /**
     * Only orderId counts, so two instances of the same concrete class with equal ids are equal
     * even when state or cost differ, while instances of different subclasses are never equal;
     * changing the mutable fields leaves hashCode unchanged.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ActiveOrder

        if (orderId != other.orderId) return false

        return true
    }

    override fun hashCode(): Int {
        return orderId.hashCode()
    }
}
