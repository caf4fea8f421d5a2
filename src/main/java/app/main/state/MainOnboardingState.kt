/*
 * Tracks current, next and previous OnboardingStep; null means no such step.
 */
package app.main.state

data class MainOnboardingState(
    val current: OnboardingStep? = null,
    val next: OnboardingStep? = null,
    val previous: OnboardingStep? = null,
)
