/*
 * Route point kinds with string labels; fromLabel maps a label back to its kind.
 */
package app.order5

enum class RoutePointType(val label: String) {

    UNKNOWN("unknown"),
    PICKUP("pickup"),
    DROP_OFF("dropoff"),
    PIT_STOP("pitstop"),
    RETURN("return"),
    CANCELED("canceled"),
    DRIVER("driver");

    companion object {
        fun fromLabel(type: String?): RoutePointType {
            // Case is ignored and null or unmatched input falls back to UNKNOWN, e.g. "PickUp"
            // gives PICKUP and "x" gives UNKNOWN.
            return RoutePointType.entries.firstOrNull { it.label.equals(type, ignoreCase = true) } ?: UNKNOWN
        }
    }
}
