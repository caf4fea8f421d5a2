/*
 * Sealed type with a single case, the skip-demo confirmation singleton.
 */
package app.onboarding2

sealed interface SkipDemo {

    data object SkipDemoConfirmation : SkipDemo
}
