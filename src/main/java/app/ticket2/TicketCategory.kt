/*
 * Lists ticket categories with their string values and resolves a category from a string.
 */
package app.ticket2

enum class TicketCategory(val value: String) {
    COMPENSATION("compensation"),
    ROUTE_COMPLAINT("route-complaint"),
    LOST_THINGS("lost-things"),
    INTERIOR_DAMAGE("interior-damage"),
    ACCIDENT("accident"),
    ORDER_CHANGE("order-change"),
    ACCOUNT_DELETION("account_deletion");

    companion object {
        /**
         * Case-insensitive match on value; null or unknown input gives null, e.g. "Accident"
         * yields ACCIDENT but "account-deletion" yields null.
         */
        fun fromValue(type: String?): TicketCategory? =
            entries.firstOrNull { it.value.equals(type, ignoreCase = true) }
    }
}
