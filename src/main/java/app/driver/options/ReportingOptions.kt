/*
 * Holds the minimum and maximum bounds of a reporting period.
 */
package app.driver.options

data class ReportingOptions(
    val minPeriod: Int,
    val maxPeriod: Int,
)
