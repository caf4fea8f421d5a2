/*
 * Immutable settings holder with one boolean flag that defaults to false.
 */
package app.driver.config

data class IdleSettings(
    val isIdleTimeRoundingToSecondsEnabled: Boolean = false
)
