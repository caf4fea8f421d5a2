/*
 * Immutable holder of a flag and two integer periods; every field defaults to false or zero.
 */
package app.driver.config

data class LocationReporting(
    val isIdleEnabled: Boolean = false,
    val periodMin: Int = 0,
    val periodMax: Int = 0
)
