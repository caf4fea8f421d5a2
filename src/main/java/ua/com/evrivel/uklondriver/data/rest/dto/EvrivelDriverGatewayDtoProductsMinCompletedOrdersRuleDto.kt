package ua.com.evrivel.uklondriver.data.rest.dto

import m7.JsonName

/**
 * Counts are Int, unlike the Float values in the rating and cancellation rules.
 */
data class EvrivelDriverGatewayDtoProductsMinCompletedOrdersRuleDto(
    @field:JsonName("required_value")
    val requiredValue: Int? = null,
    @field:JsonName("current_value")
    val currentValue: Int? = null,
    @field:JsonName("is_satisfied")
    val isSatisfied: Boolean? = null,
    @field:JsonName("is_manual_disabled")
    val isManualDisabled: Boolean? = null,
)
