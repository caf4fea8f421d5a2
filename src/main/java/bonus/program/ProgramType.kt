/*
 * Maps type labels to program types; fromLabel compares exact strings, so null, unknown or
 * differently cased text yields UNKNOWN.
 */
package bonus.program

enum class ProgramType(val type: String) {
    UNKNOWN("unknown"),
    WEEKLY("weekly"),
    BRANDING("branding"),
    INDIVIDUAL("individual"),
    GUARANTEED_EARNINGS("guaranteed_earnings"),
    ;

    companion object {
        fun fromLabel(type: String?): ProgramType =
            entries.firstOrNull { it.type == type } ?: UNKNOWN
    }
}
