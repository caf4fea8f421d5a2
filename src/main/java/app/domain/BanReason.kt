/*
 * Maps numeric ban reason codes to BanReason, falling back to UNSPECIFIED for unknown codes.
 */
package app.domain

enum class BanReason(val value: Int) {
    UNSPECIFIED(0),
    OTHER(1),

    FORGERY_DOCUMENTS(2),

    FRAUD_ACTION_WITH_ORDER(3),

    ACCOUNT_SHARING(4),

    LOW_RATING(5),

    BYPASS_BLOCKING(6),

    BY_USER_BLOCK(7),

    ;

    companion object Resolver {
        /**
         * For example, 9 or -1 yields UNSPECIFIED, not OTHER.
         */
        fun fromCode(value: Int): BanReason = entries.firstOrNull { it.value == value } ?: UNSPECIFIED
    }
}
