/*
 * Carries the order id and an optional idle cancellation time for the start of paid idle.
 */
package order.outcome

data class PaidIdleStarted(
    val orderId: String,
    val cancellationByIdleAvailableAt: Long?,
)
