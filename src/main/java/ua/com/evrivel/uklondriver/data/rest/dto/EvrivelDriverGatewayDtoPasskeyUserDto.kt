package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Only id is required; displayName and name default to null.
 */
data class EvrivelDriverGatewayDtoPasskeyUserDto(
    @field:c_2("id")
    val id: String,
    @field:c_2("display_name")
    val displayName: String? = null,
    @field:c_2("name")
    val name: String? = null
)
