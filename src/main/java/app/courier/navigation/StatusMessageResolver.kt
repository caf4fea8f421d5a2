/*
 * Maps an order's final status and its cancellation details to a string resource id for the status
 * message shown to the courier. The public method branches on status and hands canceled orders to
 * a private resolver that checks the rejected flag first and then the initiator.
 */
package app.courier.navigation

import androidx.annotation.StringRes
import app.mocklocation.StringRes2
import app.order5.Order.Cancellation
import app.order5.Order.OrderStatus

object StatusMessageResolver {
    /**
     * Only CANCELED looks at cancellation. COMPLETED and every other status give the completed
     * message, so cancellation may then be null or hold anything.
     */
    @StringRes
    fun getStatusMessageRes(
        statusType: OrderStatus,
        cancellation: Cancellation?
    ): Int = when (statusType) {
        OrderStatus.COMPLETED -> StringRes2.completed
        OrderStatus.CANCELED -> cancellationMessageRes(cancellation)
        else -> StringRes2.completed
    }

    @StringRes
    private fun cancellationMessageRes(cancellation: Cancellation?): Int {
        // The rejected flag is checked before the initiator, so a flagged cancellation never shows
        // who canceled. A null cancellation or an unmatched initiator yields
        // canceledBySystem.
        return if (cancellation?.rejected == true) {
            StringRes2.canceledFlagged
        } else when (cancellation?.initiator) {
            Cancellation.CancellationInitiator.DISPATCHER           -> StringRes2.canceledByDispatcher
            Cancellation.CancellationInitiator.RIDER                -> StringRes2.canceledByRider
            Cancellation.CancellationInitiator.DRIVER               -> StringRes2.canceledByDriver
            Cancellation.CancellationInitiator.DRIVER_BY_IDLE       -> StringRes2.canceledByDriverIdle
            // SYSTEM maps to the same resource as the fallback, so an initiator without its own
            // branch shows the system message.
            Cancellation.CancellationInitiator.SYSTEM               -> StringRes2.canceledBySystem
            else                                                    -> StringRes2.canceledBySystem
        }
    }
}
