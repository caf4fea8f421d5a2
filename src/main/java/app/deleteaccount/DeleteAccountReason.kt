/*
 * Turns a raw reason string into a typed delete-account reason: strings matching a known code
 * become Handled, and anything else stays Unhandled with its original text kept.
 */
package app.deleteaccount

sealed class DeleteAccountReason {
    companion object Factory {
        fun create(reason: String): DeleteAccountReason {
            val reasonCode = DeleteAccountReasonCode.fromCode(reason)
            // UNKNOWN is the fallback, so a string such as "Other", or even "unknown" itself, goes
            // to Unhandled, while "NoCar" gives Handled(NO_CAR).
            if (reasonCode != DeleteAccountReasonCode.UNKNOWN) return Handled(reasonCode)
            return Unhandled(reason)
        }
    }

    enum class DeleteAccountReasonCode(val type: String) {
        NO_PROFIT("NoProfit"),
        NO_CAR("NoCar"),
        NO_TIME("NoTime"),
        MOVED_TO_OTHER_APP("MoveToOtherApp"),
        COMPLEX_SERVICE("ComplexService"),
        WORKING_FOR_COMMERCIAL_FLEET("WorkingForCommercialFleet"),
        HAVE_RESTRICTION_OR_BLOCKING_FOR_WORK("HaveRestrictionOrBlockingForWork"),
        UNKNOWN("unknown");

        companion object Factory {
            fun fromCode(type: String): DeleteAccountReasonCode {
                // The match on type is exact and case-sensitive.
                return DeleteAccountReasonCode.values().find { it.type == type } ?: UNKNOWN
            }
        }
    }

    data class Handled(val reason: DeleteAccountReasonCode) : DeleteAccountReason()
    data class Unhandled(val reason: String) : DeleteAccountReason()
}
