/*
 * Outcome of an order change: accepted, processing as a singleton, or failed with a
 * SubCodeException.
 */
package app.order5

import app.errors.SubCodeException

sealed class OrderChangeState {
    class OrderChangeAccepted(val orderId: String) : OrderChangeState()

    data object OrderChangeProcessing : OrderChangeState() {
        override fun toString(): String = "Processing"
    }

    /**
     * A plain class, so failures compare by identity even with the same orderId and exception.
     */
    class OrderChangeFailed(
        private val orderId: String,
        val driverException: SubCodeException
    ) : OrderChangeState()
}
