/*
 * Three reason policies. RegularPolicy and OptionalPolicy are singletons, while AdditionalReasons
 * carries a list of ReassignReason and compares by that list.
 */
package app.order5

import app.domain.ReassignReason

sealed interface ReasonPolicy {
    class AdditionalReasons(val reasons: List<ReassignReason>) : ReasonPolicy {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdditionalReasons) return false

            // List equality is ordered, so the same reasons in a different order make two policies
            // unequal.
            if (reasons != other.reasons) return false

            return true
        }

        override fun hashCode() = reasons.hashCode()

        override fun toString() = "Additional(reasons=$reasons)"
    }

    data object RegularPolicy : ReasonPolicy {
        override fun toString() = "Regular"
    }

    data object OptionalPolicy : ReasonPolicy {
        override fun toString() = "Optional"
    }
}
