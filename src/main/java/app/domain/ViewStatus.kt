/*
 * Parses view status text ignoring case; anything other than viewed, including null, becomes
 * UNSPECIFIED.
 */
package app.domain

enum class ViewStatus(val value: String) {
    UNSPECIFIED("unspecified"),
    VIEWED("viewed");

    companion object {
        fun fromValue(status: String?): ViewStatus {
            return ViewStatus.entries.find { it.value.equals(status, ignoreCase = true) } ?: UNSPECIFIED
        }
    }
}
