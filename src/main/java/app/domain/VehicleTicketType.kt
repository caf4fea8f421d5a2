/*
 * Resolves vehicle ticket type strings without regard to case, returning UNDEFINED for null or
 * unrecognised input.
 */
package app.domain

enum class VehicleTicketType(val value: String) {
    VEHICLE("vehicle"),
    VEHICLE_ADDITION_TICKET("vehicle_addition_ticket"),

    UNDEFINED(""),
    ;

    companion object Resolver {
        fun fromValue(type: String?): VehicleTicketType = entries.firstOrNull { it.value.equals(type, ignoreCase = true) } ?: UNDEFINED
    }
}
