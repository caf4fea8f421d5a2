/*
 * Maps account status strings to enum values, ignoring case, and treats null or unknown input as
 * ACTIVE.
 */
package app.domain

enum class AccountStatus(val value: String) {
    ACTIVE("active"),
    BLOCKED("blocked");

    companion object {
        fun fromValue(value: String?): AccountStatus {
            return AccountStatus.entries.find { it.value.equals(value, ignoreCase = true) } ?: ACTIVE
        }
    }
}
