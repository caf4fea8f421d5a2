/*
 * Carries the lower and upper bounds of the location reporting period.
 */
package courier.config

data class CourierLocationReporting(
    val periodMin: Int,
    val periodMax: Int,
)
