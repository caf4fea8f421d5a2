package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * Both text fields stay raw strings; any absent key leaves null.
 */
data class EvrivelDriverGatewayDtoProductsProductConditionDto(
    @field:JsonName("code") val code: String? = null,
    @field:JsonName("value") val value: String? = null,
    @field:JsonName("active") val active: Boolean? = null
)
