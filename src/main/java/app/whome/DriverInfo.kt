/*
 * Data holder for driver figures, where only signal and region may be null.
 */
package app.whome

data class DriverInfo(
    val driverRating: Float,
    val driverSignal: Int?,
    val regionId: Int?,
    val karmaValue: Int,
)
