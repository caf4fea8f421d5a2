package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * Missing JSON keys stay null rather than becoming zero or false.
 */
data class EvrivelDriverGatewayDtoProductsMinWorkDaysRuleDto(
    @field:JsonName("required_value") val requiredValue: Int? = null,
    @field:JsonName("current_value") val currentValue: Int? = null,
    @field:JsonName("is_satisfied") val isSatisfied: Boolean? = null,
    @field:JsonName("is_manual_disabled") val isManualDisabled: Boolean? = null
)
