/*
 * Gson maps this minimum-work-days rule from JSON: required and current counts, plus satisfied and
 * manually-disabled flags. Every field is nullable and stays null when its key is absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoProductsMinWorkDaysRuleDto(
    @field:SerializedName("required_value") val requiredValue: Int? = null,
    @field:SerializedName("current_value") val currentValue: Int? = null,
    @field:SerializedName("is_satisfied") val isSatisfied: Boolean? = null,
    @field:SerializedName("is_manual_disabled") val isManualDisabled: Boolean? = null
)
