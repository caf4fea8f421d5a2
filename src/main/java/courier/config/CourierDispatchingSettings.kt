/*
 * Holds dispatching settings, where the search radius in meters may be null.
 */
package courier.config

data class CourierDispatchingSettings(
    val searchRadiusInMeters: Int?,
)
