/*
 * Orders active orders running first, then arrived, then accepted, then all other states; equal
 * ranks fall back to ascending pickup time.
 */
package app.payout

import app.order5.ActiveOrder
import app.order5.OrderState
import java.util.Comparator

private fun stateRank(orderState: OrderState): Int =
    when (orderState) {
        OrderState.ORDER_STATE_RUNNING -> 0
        OrderState.ORDER_STATE_ARRIVED -> 100
        OrderState.ORDER_STATE_ACCEPTED -> 200
        else -> Int.MAX_VALUE
    }


fun rankOf(orderState: OrderState): Int =
    stateRank(orderState)

fun orderComparator(): Comparator<ActiveOrder> {
    val byState = compareBy<ActiveOrder> { rankOf(it.orderState) }
    val byPickupTime = compareBy<ActiveOrder> { it.pickupTime }
    return byState.then(byPickupTime)
}
