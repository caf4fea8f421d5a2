/*
 * Maps application status strings to enum values, ignoring case; null or unrecognised input yields
 * UNSPECIFIED rather than failing.
 */
package app.domain

enum class ApplicationStatus(val value: String) {
    UNSPECIFIED("unspecified"),
    DRAFT("draft"),
    SENT("sent"),
    REVIEW("review"),
    CLARIFICATION("clarification"),
    APPROVED("approved"),
    REJECTED("rejected");

    companion object {
        fun fromValue(status: String?): ApplicationStatus {
            return entries.find { it.value.equals(status, ignoreCase = true) } ?: UNSPECIFIED
        }
    }
}
