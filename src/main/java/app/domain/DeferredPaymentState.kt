/*
 * Tracks a deferred payment's state through string codes, with a flag marking the states that
 * count as held.
 */
package app.domain

enum class DeferredPaymentState(val value: String) {

    UNSPECIFIED("unspecified"),

    NOT_DEFERRED("not_deferred"),

    RESERVED("reserved"),

    CONFIRMATION_REQUESTED("confirmation_requested"),

    CONFIRMED("confirmed"),

    REJECTED("rejected");

    /**
     * True only for RESERVED and CONFIRMATION_REQUESTED; the exhaustive when forces every new
     * entry to be classified here.
     */
    val isHeld: Boolean
        get() = when (this) {
            RESERVED, CONFIRMATION_REQUESTED -> true
            UNSPECIFIED, NOT_DEFERRED, CONFIRMED, REJECTED -> false
        }

    companion object {
        /**
         * Case-insensitive lookup; unmatched codes yield UNSPECIFIED.
         */
        fun fromValue(state: String): DeferredPaymentState =
            entries.find { it.value.equals(state, ignoreCase = true) } ?: UNSPECIFIED
    }
}
