/*
 * Sorts an OrderCommand into one of four action types that carry lowercase action strings.
 */
package app.domain

import app.order5.OrderCommand

enum class OrderActionType(val action: String) {
    CANCEL("cancel"),
    ARRIVED("arrived"),
    RUNNING("running"),
    COMPLETE("complete");

    companion object {
        fun fromOrderAction(orderAction: OrderCommand) : OrderActionType
        {
            // There is no else branch, so this compiles only while these cases cover every
            // OrderCommand subtype; location updates map to ARRIVED.
            return when (orderAction)
            {
                is OrderCommand.OrderCancelCommand -> CANCEL
                is OrderCommand.OrderLocationUpdate -> ARRIVED
                is OrderCommand.OrderStartCommand -> RUNNING
                is OrderCommand.OrderCompleteCommand -> COMPLETE
            }
        }
    }
}
