/*
 * Maps program type strings to ProgramType constants, falling back to UNKNOWN.
 */
package courier3

enum class ProgramType(val type: String) {
    UNKNOWN("unknown"),
    WEEKLY("weekly"),
    BRANDING("branding"),
    INDIVIDUAL("individual"),
    GUARANTEED_EARNINGS("guaranteed_earnings");

    companion object {

        /**
         * Compares exactly and case-sensitively, so "Weekly" or any unlisted type yields UNKNOWN.
         */
        fun fromType(type: String): ProgramType {
            for (programType in values()) {
                if (programType.type == type) {
                    return programType
                }
            }
            return UNKNOWN
        }
    }
}
