/*
 * Groups the high, normal and low activity tiers, each parsed by Gson as a min and max range
 * object.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Any tier may be null when its key is missing from the JSON.
 */
data class EvrivelCourierGatewayDtoConfigurationActivityGradationDto(
    @SerializedName("high") val high: EvrivelCourierGatewayDtoConfigurationActivityGradationDtoRangeDto? = null,
    @SerializedName("normal") val normal: EvrivelCourierGatewayDtoConfigurationActivityGradationDtoRangeDto? = null,
    @SerializedName("low") val low: EvrivelCourierGatewayDtoConfigurationActivityGradationDtoRangeDto? = null,
)
