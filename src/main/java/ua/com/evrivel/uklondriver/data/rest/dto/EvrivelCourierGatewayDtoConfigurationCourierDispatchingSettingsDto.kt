/*
 * Holds the dispatching search radius in meters; it stays null when the payload omits the key.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelCourierGatewayDtoConfigurationCourierDispatchingSettingsDto(
    @field:SerializedName("search_radius_meters")
    val searchRadiusMeters: Int? = null,
)
