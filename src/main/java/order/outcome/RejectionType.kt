/*
 * Lists reasons an order action is rejected, each with a lowercase string code.
 */
package order.outcome

enum class RejectionType(val value: String) {
    UNKNOWN("unknown"),
    ETA_HAS_NOT_COME("eta_has_not_come"),
    GPS_NOT_RELEVANT("gps_not_relevant"),
    DRIVER_IN_MOVE("driver_in_move"),
    LONG_DISTANCE_TO_PICKUP_LOCATION("long_distance_to_pickup_location"),
    FORBIDDEN_ORDER_STATUS("forbidden_order_status"),
    ORDER_SUSPENDED("order_suspended");

    companion object {
        /**
         * Case-insensitive lookup, so "GPS_NOT_RELEVANT" yields GPS_NOT_RELEVANT; unrecognized
         * codes yield UNKNOWN.
         */
        fun fromValue(rejectionType: String): RejectionType =
            entries.find { it.value.equals(rejectionType, ignoreCase = true) } ?: UNKNOWN
    }
}
