/*
 * Gives each driver limit kind an integer code from 0 to 7; fromValue maps codes back, and unknown
 * codes give UNSPECIFIED.
 */
package app.domain

enum class DriverLimitType(val value: Int) {
    UNSPECIFIED(0),
    CANCELFREQUENCY(1),
    BALANCE(2),
    EXECUTING_ORDERS_LIMIT(3),
    FLEET_OWNER(4),
    TICKET(5),
    BLOCKING(6),
    ACTIVITY_RATE(7);

    companion object {
        fun fromValue(value: Int): DriverLimitType {
            return DriverLimitType.entries.find { it.value == value } ?: UNSPECIFIED
        }
    }
}
