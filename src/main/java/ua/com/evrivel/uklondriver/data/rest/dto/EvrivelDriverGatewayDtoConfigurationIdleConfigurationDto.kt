/*
 * Maps the single JSON field free_duration_seconds to a nullable Int that stays null when absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoConfigurationIdleConfigurationDto(
    @SerializedName("free_duration_seconds") val freeDurationSeconds: Int? = null,
)
