package app.domain

enum class RestrictionReason(val value: Int) {
    UNKNOWN(0),
    TIME(1),
    UNLIMITED(2),
    BALANCE(3),
    EXECUTING_ORDERS_LIMIT(4),
    KARMA(5),
    FLEET_OWNER(6),
    CARD_ABSENT(7),
    BLACKLIST(8),
    FINANCIAL_VERIFICATION(9);

    companion object {
        /**
         * Unknown values map to UNKNOWN.
         */
        fun fromValue(value: Int): RestrictionReason = entries.find { it.value == value } ?: UNKNOWN

        /**
         * The reasons that block cashless (A2C) work: a missing card and a missing tax id.
         */
        fun isBlocking(reason: RestrictionReason): Boolean = reason == CARD_ABSENT || reason == FINANCIAL_VERIFICATION
    }
}
