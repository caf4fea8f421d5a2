/*
 * Maps a location source string onto one of two constants.
 */
package app.courier.order3

enum class CourierLocationSource(val value: String) {

    UNKNOWN("unknown"),

    GEO("geo");

    companion object {

        /**
         * Matching ignores case, and null or unmatched text gives UNKNOWN.
         */
        fun fromValue(type: String?) =
            values().firstOrNull { it.value.equals(type, ignoreCase = true) }
                ?: UNKNOWN
    }
}
