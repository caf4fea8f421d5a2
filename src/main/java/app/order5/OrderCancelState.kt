/*
 * Outcome of an order cancellation: accepted, failed with a SubCodeException, or still processing,
 * the last as a singleton.
 */
package app.order5

import app.errors.SubCodeException

sealed class OrderCancelState {
    /**
     * A plain class without equals, so two accepted states compare by identity, not by orderId.
     */
    class OrderCancelAccepted(private val orderId: String) : OrderCancelState()

    class OrderCancelFailed(
        val orderId: String,
        val driverException: SubCodeException
    ) : OrderCancelState()

    data object OrderCancelProcessing : OrderCancelState() {
        override fun toString(): String = "Processing"
    }
}
