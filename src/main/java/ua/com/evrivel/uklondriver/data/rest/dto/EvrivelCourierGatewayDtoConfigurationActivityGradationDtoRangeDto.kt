/*
 * Holds one tier's integer bounds; either bound may be null, and nothing here orders min against
 * max.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelCourierGatewayDtoConfigurationActivityGradationDtoRangeDto(
    @SerializedName("min") val min: Int? = null,
    @SerializedName("max") val max: Int? = null,
)
