/*
 * Gson-mapped rule with Float required and current values and two Boolean flags, shaped like the
 * other rule objects. Every field is nullable and stays null when its JSON key is absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoProductsMinRatingRuleDto(
    @field:SerializedName("required_value")
    val requiredValue: Float? = null,
    @field:SerializedName("current_value")
    val currentValue: Float? = null,
    @field:SerializedName("is_satisfied")
    val isSatisfied: Boolean? = null,
    @field:SerializedName("is_manual_disabled")
    val isManualDisabled: Boolean? = null,
)
