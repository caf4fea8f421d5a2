/*
 * Groups two nested rule sets read from JSON, one under "editable" and one under "accessible".
 * Either stays null when its key is missing.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoProductsProductRestrictionRulesDto(
    @field:SerializedName("editable") val editable: EvrivelDriverGatewayDtoProductsEditableRestrictionRulesDto? = null,
    @field:SerializedName("accessible") val accessible: EvrivelDriverGatewayDtoProductsAccessibleRestrictionRulesDto? = null
)
