/*
 * Models the three outcomes an order can report: started with free and paid timing, completed with
 * idle times and payments, or rejected with a reason. Every variant overrides orderId, so callers
 * can read the id from the sealed base type before matching on the subtype.
 */
package app.order2

import app.money.MoneyAmount
import app.order5.PaymentType2
import app.order5.RoutePointType
import app.order5.ThirdPartyPayment

sealed class OrderResult(open val orderId: String) {
    data class Started(
        val freeLimitSeconds: Long,
        val freeEndsAt: Long,
        val paidStartedAt: Long,
        val state: StartedState,
        val parcelId: String?,
        val routePointType: RoutePointType?,
        override val orderId: String
    ) : OrderResult(orderId) {
        enum class StartedState {
            UNSPECIFIED,
            FREE,
            PAID
        }
    }

    data class Completed(
        val completionReason: CompletionReason,
        val freeIdleCompletedSeconds: Long,
        val paidIdleCompletedSeconds: Long,
        val idleCost: MoneyAmount,
        val orderCost: MoneyAmount,
        val currencySymbol: String,
        val senderPayment: ThirdPartyPayment?,
        val receiverPayments: List<ReceiverPayment>,
        val parcelId: String?,
        val routePointType: RoutePointType?,
        val driverPayment: DriverPayment?,
        override val orderId: String
    ) : OrderResult(orderId) {
        
        /**
         * Summed once at construction, so 120 free seconds plus 45 paid seconds gives 165. Because
         * it is declared in the body, it is left out of equals, copy and toString.
         */
        val totalIdleCompletedSeconds: Long = freeIdleCompletedSeconds + paidIdleCompletedSeconds
        
        data class DriverPayment(
            val amount: MoneyAmount?,
            val paymentType: PaymentType2?
        )

        enum class CompletionReason {
            UNSPECIFIED,
            DRIVER_MANUAL,
            NO_DRIVER_GPS,
            DRIVER_MOVEMENT_DETECTED,
            ORDER_STATUS_CHANGED
        }
        
        /**
         * Ties one receiver's payment to a drop-off by its integer id, with one entry per receiver
         * in receiverPayments.
         */
        data class ReceiverPayment(val dropOffId: Int, val payment: ThirdPartyPayment)
    }

    data class Rejected(
        val rejectionType: RejectionType,
        override val orderId: String
    ) : OrderResult(orderId) {
        enum class RejectionType {
            UNSPECIFIED,
            ETA_HAS_NOT_COME,
            GPS_NOT_RELEVANT,
            MOVEMENT_DETECTED,
            LONG_DISTANCE_TO_PICKUP_LOCATION
        }
    }
}
