/*
 * Maps service types to lowercase string codes.
 */
package app.domain

enum class ServiceType(val value: String) {
    UNSPECIFIED("unspecified"),
    RIDE_HAILING("ride_hailing"),
    DELIVERY("delivery");

    companion object {
        /**
         * Case-sensitive: null, unknown input and "Delivery" all yield UNSPECIFIED.
         */
        fun fromValue(type: String?): ServiceType {
            return entries.find { it.value == type } ?: UNSPECIFIED
        }
    }
}
