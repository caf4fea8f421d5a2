package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * All four flags are nullable, so null stays distinct from false.
 */
data class EvrivelDriverGatewayDtoProductsDriverInFleetRuleDto(
    @c_2("required_value") val requiredValue: Boolean? = null,
    @c_2("current_value") val currentValue: Boolean? = null,
    @c_2("is_satisfied") val isSatisfied: Boolean? = null,
    @c_2("is_manual_disabled") val isManualDisabled: Boolean? = null,
)
