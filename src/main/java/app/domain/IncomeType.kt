package app.domain

/** The kinds of income the earnings statistics list, under their wire values. */
enum class IncomeType(val value: String) {
    PROMOTION("promotion"),
    BONUS("bonus"),
    GUARANTEE_BONUS("bonus_guarantee"),
    TIPS("tips"),
    COMPENSATION("compensation"),
    ;

    companion object {
        /** Null or unmatched input gives null. */
        fun fromValue(type: String?): IncomeType? = entries.firstOrNull { it.value.equals(type, ignoreCase = true) }
    }
}
