/*
 * Turns idle events for a delivery order into a DeliveryIdle snapshot without keeping any state of
 * its own. A start event builds a new snapshot, while completion and rejection only update an
 * existing one, so with null input they return null.
 */
package dalnemex

import app.order2.OrderResult
import app.order2.OrderResult.Started
import app.order5.DeliveryIdle
import app.order5.DeliveryIdle.IdleStatus

object DalneMexStateReducer {

    // Applies an idle change to the current idle state of an order
    fun reduce(currentIdle: DeliveryIdle?, change: OrderResult): DeliveryIdle? {
        return when (change) {
            is OrderResult.Started -> {
                // Paid time appears only when paidStartedAt is above 0, and it carries over the
                // paid completed seconds from the previous snapshot.
                DeliveryIdle(
                    status = when (change.state) {
                        Started.StartedState.PAID -> IdleStatus.PAID
                        else -> IdleStatus.FREE
                    },
                    freeLimitSeconds = change.freeLimitSeconds,
                    free = DeliveryIdle.FreeIdleTime(
                        endsAt = change.freeEndsAt,
                        completedSeconds = when (change.state) {
                            // A paid start means the free period is used up, so freeLimitSeconds
                            // must be non-null here.
                            Started.StartedState.PAID -> change.freeLimitSeconds!!
                            else -> 0
                        },
                    ),
                    paid = change.paidStartedAt.takeIf { it > 0L }?.let { startedAt ->
                        DeliveryIdle.PaidIdleTime(
                            startedAt = startedAt,
                            completedSeconds = currentIdle?.paid?.completedSeconds ?: 0,
                        )
                    },
                )
            }
            is OrderResult.Completed -> {
                // Takes the final completed seconds and costs from the event; a free or paid part
                // that was missing before stays missing.
                currentIdle?.copy(
                    status = IdleStatus.NONE,
                    free = currentIdle.free?.copy(completedSeconds = change.freeIdleCompletedSeconds),
                    paid = currentIdle.paid?.copy(completedSeconds = change.paidIdleCompletedSeconds),
                    idleCost = change.idleCost,
                    orderCost = change.orderCost,
                )
            }
            is OrderResult.Rejected -> {
                // Rejection only resets the status.
                currentIdle?.copy(status = IdleStatus.NONE)
            }
        }
    }
}
