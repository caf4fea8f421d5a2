/*
 * Maps status labels to program states, falling back to NONE for null or unmatched text.
 */
package bonus.program

enum class ProgramStatus(val status: String) {
    NONE("none"),
    CREATED("created"),
    APPROVED("approved"),
    FAILED("failed"),
    IDLE("idle"),
    ;

    companion object {
        fun fromLabel(status: String?): ProgramStatus =
            entries.firstOrNull { it.status == status } ?: NONE
    }
}
