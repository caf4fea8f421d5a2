/*
 * Enumerates reasons an account can be blocked, each paired with a fixed integer code that only
 * this enum can read.
 */
package app.domain

@Suppress("EnumEntryName")
enum class BlockReason2(private val value: Int) {
    UNSPECIFIED(0),
    OTHER(1),
    FORGERY_DOCUMENTS(2),
    FRAUD_ACTION_WITH_ORDER(3),
    ACCOUNT_SHARING(4),
    LOW_RATING(5),
    BYPASS_BLOCKING(6),
    BY_USER_BLOCK(7),
    BY_SELF_EMPLOYMENT(8),
    BY_EVRIVEL_COLLABORATION(9),
    BY_SELF_EMPLOYMENT_IRRELEVANT_KIND_OF_ACTIVITY(10),
    BY_EVRIVEL_COLLABORATION_EXPIRATION(11);

    /**
     * The empty companion object gives a receiver on which companion extension functions can be
     * declared.
     */
    companion object
}
