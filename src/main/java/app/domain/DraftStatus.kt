/*
 * Parses draft states ignoring case; null or unknown text defaults to DRAFT because there is no
 * unspecified entry.
 */
package app.domain

enum class DraftStatus(val value: String) {
    DRAFT("draft"),
    SENT("sent"),
    REVIEW("review"),
    CLARIFICATION("clarification"),
    APPROVED("approved"),
    REJECTED("rejected");

    /**
     * True only for SENT and REVIEW.
     */
    fun isPending(): Boolean = this == SENT || this == REVIEW

    companion object {
        fun fromValue(status: String?): DraftStatus {
            return entries.find { it.value.equals(status, ignoreCase = true) } ?: DRAFT
        }
    }
}
