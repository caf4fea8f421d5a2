package ua.com.evrivel.uklondriver.data.rest.dto

import m7.JsonName

/**
 * All fields default to null, so any rider value, including uid and phone, may be absent.
 */
data class EvrivelDriverGatewayDtoOrderDriverActiveOrderRiderDto(
    @field:JsonName("uid") val uid: String? = null,
    @field:JsonName("first_name") val firstName: String? = null,
    @field:JsonName("last_name") val lastName: String? = null,
    @field:JsonName("rating") val rating: Double? = null,
    @field:JsonName("phone") val phone: String? = null,
)
