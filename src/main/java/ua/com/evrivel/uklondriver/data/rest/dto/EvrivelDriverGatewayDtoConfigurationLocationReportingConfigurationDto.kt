package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * Each of the three fields stays null when its key is absent.
 */
data class EvrivelDriverGatewayDtoConfigurationLocationReportingConfigurationDto(
    @JsonName("idle_enabled") val idleEnabled: Boolean? = null,
    @JsonName("period_min") val periodMin: Int? = null,
    @JsonName("period_max") val periodMax: Int? = null,
)
