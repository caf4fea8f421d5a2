package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * Either rule set may be absent, leaving that property null.
 */
data class EvrivelDriverGatewayDtoProductsProductRestrictionRulesDto(
    @field:JsonName("editable") val editable: EvrivelDriverGatewayDtoProductsEditableRestrictionRulesDto? = null,
    @field:JsonName("accessible") val accessible: EvrivelDriverGatewayDtoProductsAccessibleRestrictionRulesDto? = null
)
