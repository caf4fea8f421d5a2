/*
 * Bundles two per-city boolean flags, one for chat and one for low-speed internet.
 */
package courier.config

data class CourierCitySettings(
    val isChatEnabled: Boolean,
    val lowSpeedInternet: Boolean,
)
