/*
 * A Gson model of one in-fleet rule: its required and current boolean values, whether it is
 * satisfied, and whether it is manually disabled. All fields are nullable.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoProductsDriverInFleetRuleDto(
    @SerializedName("required_value") val requiredValue: Boolean? = null,
    @SerializedName("current_value") val currentValue: Boolean? = null,
    @SerializedName("is_satisfied") val isSatisfied: Boolean? = null,
    @SerializedName("is_manual_disabled") val isManualDisabled: Boolean? = null,
)
