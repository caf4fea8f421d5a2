/*
 * Conditions that report whether an onboarding entry's requirement is met.
 */
package app.driver.onboarding

interface OnboardingRequirement {

    fun isSatisfied(): Boolean

    data object NoRequirement : OnboardingRequirement {

        override fun isSatisfied() = true

        override fun toString() = "None"
    }

    data class CompletedOrdersCount(
        val required: Int,
        val current: Int,
    ) : OnboardingRequirement {

        /**
         * For example, required 3 with current 3 is satisfied, while current 2 is not.
         */
        override fun isSatisfied() = current >= required
    }
}
