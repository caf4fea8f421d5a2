/*
 * Models the result of finishing an order as a sealed hierarchy, so an exhaustive when must handle
 * billing, the idle window and failure. Every case carries the order id.
 */
package order.outcome

import app.errors.SubCodeException
import app.money.MoneyAmount
import app.order5.DecomposedPrice
import app.order5.Order2

sealed class OrderCompletion {
    abstract val orderId: String

    /**
     * Successful billing holds payments, the order and idle costs, and idle time in milliseconds
     * next to paid idle time in seconds.
     */
    class Billed(
        override val orderId: String,
        val payments: Order2.Payments,
        val orderCost: MoneyAmount,
        val idleCost: MoneyAmount,
        val currencySymbol: String,
        val idleTimeMillis: Long,
        val decomposedPrice: DecomposedPrice?,
        val paidIdleTimeSeconds: Int,
        val isMultiplierApplied: Boolean,
    ) : OrderCompletion()

    /**
     * Either timestamp may be null when it does not apply.
     */
    class IdleWindow(
        override val orderId: String,
        val cancellationByIdleAvailableAt: Long?,
        val paidIdleStartingAt: Long?,
    ) : OrderCompletion() {
    }

    /**
     * Failure carries the SubCodeException as data instead of throwing it.
     */
    class Failed(
        override val orderId: String,
        val exception: SubCodeException,
    ) : OrderCompletion()
}
