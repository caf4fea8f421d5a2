/*
 * Maps a JSON object with an idle flag and minimum and maximum period values, each nullable when
 * missing.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoConfigurationLocationReportingConfigurationDto(
    @SerializedName("idle_enabled") val idleEnabled: Boolean? = null,
    @SerializedName("period_min") val periodMin: Int? = null,
    @SerializedName("period_max") val periodMax: Int? = null,
)
