/*
 * Maps search modes to lowercase string codes.
 */
package app.domain

enum class SearchMode(val value: String) {
    UNKNOWN("unknown"),
    RADIUS("radius"),
    MAP("map");

    companion object {
        /**
         * Ignores case, so "MAP" yields MAP; unknown strings yield UNKNOWN.
         */
        fun fromValue(type: String): SearchMode {
            return entries.find { it.value.equals(type, ignoreCase = true) } ?: UNKNOWN
        }
    }
}
