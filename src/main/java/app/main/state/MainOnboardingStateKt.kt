/*
 * Derived flags: each is true when the matching step is non-null.
 */
package app.main.state

val MainOnboardingState.hasNext: Boolean
    get() = next != null

val MainOnboardingState.hasPrevious: Boolean
    get() = previous != null
