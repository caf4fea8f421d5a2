/*
 * Maps status strings to dispatcher states.
 */
package app.courier3

enum class DispatcherStatus(val value: String) {
    /**
     * Активен
     */
    ACTIVE("active"),

    /**
     * Неактивен
     */
    INACTIVE("inactive");

    companion object {
        fun fromValue(value: String?): DispatcherStatus {
            // Matching is exact and case-sensitive; null or unknown strings yield INACTIVE.
            return entries.find { it.value == value } ?: INACTIVE
        }
    }
}
