package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Configuration for a Broadcast
 *
 * @param radiusEnabled Radius search enabled
 * @param radiusMin Minimum radius
 * @param radiusMax Maximum radius
 */

// *************************************************
//                 DTO EvrivelDriverGatewayDtoConfigurationBroadcastConfigurationDto
// *************************************************

// Configuration for a Broadcast
data class EvrivelDriverGatewayDtoConfigurationBroadcastConfigurationDto(
    // Radius search enabled
    @SerializedName("radius_enabled")
    val radiusEnabled: Boolean? = null,
    // Minimum radius
    @SerializedName("radius_min")
    val radiusMin: Int? = null,
    // Maximum radius
    @SerializedName("radius_max")
    val radiusMax: Int? = null,
)
