package ua.com.evrivel.uklondriver.data.rest.dto

import serialization.JsonName

/**
 * Every field defaults to null, including id.
 */
data class EvrivelDriverGatewayDtoOrderV2OrderRiderV2Dto(
    @field:JsonName("id") val id: String? = null,
    @field:JsonName("first_name") val firstName: String? = null,
    @field:JsonName("rating") val rating: Double? = null,
    @field:JsonName("phone") val phone: String? = null,
)
