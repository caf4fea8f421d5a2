/*
 * Computes the next delivery idle state from an order result event. A Started event builds a fresh
 * state from the event's fields. Completed and Rejected only adjust an existing state and set its
 * status to NONE.
 */
package delivery.issue

import app.order2.OrderResult
import app.order2.OrderResult.Completed
import app.order2.OrderResult.Rejected
import app.order2.OrderResult.Started
import app.order5.DeliveryIdle
import app.order5.DeliveryIdle.FreeIdleTime
import app.order5.DeliveryIdle.IdleStatus
import app.order5.DeliveryIdle.PaidIdleTime

object OrderStateReducer {

    /** Applies an idle-time change to the current idle state; returns null when there is nothing to update. */
    fun reduce(idle: DeliveryIdle?, change: OrderResult): DeliveryIdle? {
        return when (change) {
            is Started -> DeliveryIdle(
                status = if (change.state == Started.StartedState.PAID) IdleStatus.PAID else IdleStatus.FREE,
                freeLimitSeconds = change.freeLimitSeconds,
                free = FreeIdleTime(
                    endsAt = change.freeEndsAt,
                    completedSeconds = if (change.state == Started.StartedState.PAID) {
                        // In the PAID state the free period counts as used up, so completed free
                        // seconds equal the limit; a limit of 180 gives 180.
                        change.freeLimitSeconds
                    } else {
                        0
                    }
                ),
                paid = if (change.paidStartedAt > 0) {
                    // A paidStartedAt of zero or below leaves paid null; otherwise paid seconds
                    // already counted in the previous state are kept, or 0 if there were none.
                    PaidIdleTime(
                        startedAt = change.paidStartedAt,
                        completedSeconds = idle?.paid?.completedSeconds ?: 0L
                    )
                } else {
                    null
                }
            )

            is Completed -> idle?.copy(
                status = IdleStatus.NONE,
                free = idle.free?.copy(
                    completedSeconds = change.freeIdleCompletedSeconds
                ),
                paid = idle.paid?.copy(
                    completedSeconds = change.paidIdleCompletedSeconds
                ),
                idleCost = change.idleCost,
                orderCost = change.orderCost
            )

            is Rejected -> idle?.copy(
                status = IdleStatus.NONE
            )
        }
    }
}
