package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * freeDurationSeconds is read from free_duration_seconds; null when that key is missing.
 */
data class EvrivelDriverGatewayDtoConfigurationIdleConfigurationDto(
    @JsonName("free_duration_seconds") val freeDurationSeconds: Int? = null,
)
