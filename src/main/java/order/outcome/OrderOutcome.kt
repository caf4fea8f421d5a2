/*
 * Describes the outcome of an order action as a sealed type: completed with billing details,
 * started with paid idle timing, or rejected with a reason. Each case is a data class, so equality
 * and copy follow the field values.
 */
package order.outcome

import app.money.MoneyAmount
import app.order5.DecomposedPrice
import app.order5.PaymentType2
import app.order5.RiderFare

@Suppress("EnumEntryName")
sealed class OrderOutcome {
    abstract val orderId: String

    data class Completed(
        override val orderId: String,
        private val completionReason: String,
        val idleTime: Long,
        val idleCost: MoneyAmount,
        val orderCost: MoneyAmount,
        val currencyCode: String,
        val payments: Payments,
        val decomposedPrice: DecomposedPrice?,
        val paidIdleTimeSeconds: Int,
        val isMultiplierApplied: Boolean,
    ) : OrderOutcome() {

        data class Payments(
            val paymentType: PaymentType2,
            val riderFares: List<RiderFare>
        )
    }

    /**
     * paidIdleStartingTime is required here, while cancellationByIdleAvailableAt may be null.
     */
    data class Started(
        override val orderId: String,
        val paidIdleStartingTime: Long,
        val cancellationByIdleAvailableAt: Long?,
    ) : OrderOutcome()

    data class Rejected(
        override val orderId: String,
        val rejectionType: RejectionType,
    ) : OrderOutcome()
}
