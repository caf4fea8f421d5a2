/*
 * Maps program status strings to ProgramStatus constants, falling back to NONE.
 */
package courier3

enum class ProgramStatus(val status: String) {
    NONE("none"),
    CREATED("created"),
    APPROVED("approved"),
    FAILED("failed"),
    IDLE("idle");

    companion object {

        /**
         * Compares exactly and case-sensitively in declaration order, so "Approved" or an empty
         * string yields NONE.
         */
        fun fromStatus(status: String): ProgramStatus {
            for (bonusStatus in values()) {
                if (bonusStatus.status == status) {
                    return bonusStatus
                }
            }
            return NONE
        }
    }
}
