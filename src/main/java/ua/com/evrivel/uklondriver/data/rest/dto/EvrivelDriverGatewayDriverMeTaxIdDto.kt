package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Either field may be null independently of the other.
 */
data class EvrivelDriverGatewayDriverMeTaxIdDto(
    @field:c_2("number") val number: String? = null,
    @field:c_2("refused") val refused: Boolean? = null,
)
