package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Both fields default to null, so either may be absent.
 */
data class EvrivelDriverGatewayDtoPasskeyRelyingPartyDto(
    @field:c_2("id")
    val id: String? = null,
    @field:c_2("name")
    val name: String? = null
)
