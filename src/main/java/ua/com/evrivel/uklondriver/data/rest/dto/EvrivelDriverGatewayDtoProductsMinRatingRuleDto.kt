package ua.com.evrivel.uklondriver.data.rest.dto

import m7.JsonName

/**
 * The values are Float, so data-class equality compares them exactly, with no rounding tolerance.
 */
data class EvrivelDriverGatewayDtoProductsMinRatingRuleDto(
    @field:JsonName("required_value")
    val requiredValue: Float? = null,
    @field:JsonName("current_value")
    val currentValue: Float? = null,
    @field:JsonName("is_satisfied")
    val isSatisfied: Boolean? = null,
    @field:JsonName("is_manual_disabled")
    val isManualDisabled: Boolean? = null,
)
