/*
 * Converts check result strings such as "possible_fine" to enum values, ignoring case, with
 * UNSPECIFIED for null or unknown text.
 */
package app.domain

enum class CheckResult(val result: String) {
    UNSPECIFIED("unspecified"),
    KARMA("karma"),
    POSSIBLE_FINE("possible_fine"),
    OPERATOR("operator");

    companion object {
        fun fromResult(result: String?): CheckResult {
            return entries.find { it.result.equals(result, ignoreCase = true) } ?: UNSPECIFIED
        }
    }
}
