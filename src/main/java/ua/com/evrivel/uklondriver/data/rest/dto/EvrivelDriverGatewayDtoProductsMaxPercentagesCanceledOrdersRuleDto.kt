package ua.com.evrivel.uklondriver.data.rest.dto

import m7.JsonName

/**
 * Both values are Float and nullable; isSatisfied is stored as its own nullable flag.
 */
data class EvrivelDriverGatewayDtoProductsMaxPercentagesCanceledOrdersRuleDto(
    @field:JsonName("required_value")
    val requiredValue: Float? = null,
    @field:JsonName("current_value")
    val currentValue: Float? = null,
    @field:JsonName("is_satisfied")
    val isSatisfied: Boolean? = null,
    @field:JsonName("is_manual_disabled")
    val isManualDisabled: Boolean? = null,
)
