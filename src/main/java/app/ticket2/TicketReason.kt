/*
 * Lists ticket reasons with their string values, six of which equal TicketCategory values, and
 * resolves a reason from a string.
 */
package app.ticket2

enum class TicketReason(val reason: String) {
    RIDER_ABSENCE("rider-absence"),
    PAYMENT_REFUSAL("payment-refusal"),
    RECALCULATION_PAYMENT_REFUSAL("recalculation-payment-refusal"),
    IDLE("idle"),
    MAP_ERROR("map-error"),
    INTERIOR_DAMAGE("interior-damage"),
    ROUTE_COMPLAINT("route-complaint"),
    LOST_THINGS("lost-things"),
    ACCIDENT("accident"),
    ORDER_CHANGE("order-change"),
    ORDER_STATUS_CHANGE("order-status-change"),
    DELIVERY("delivery"),
    ACCOUNT_DELETION("account_deletion");

    companion object {
        /**
         * Case-insensitive match on reason; null or unmatched input gives null, so "Map-Error"
         * yields MAP_ERROR but "map_error" yields null.
         */
        fun fromReason(type: String?): TicketReason? =
            entries.firstOrNull { it.reason.equals(type, ignoreCase = true) }
    }
}
