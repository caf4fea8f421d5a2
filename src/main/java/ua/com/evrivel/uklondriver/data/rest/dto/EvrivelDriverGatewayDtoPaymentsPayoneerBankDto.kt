package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Code and name are both optional and may each be null.
 */
data class EvrivelDriverGatewayDtoPaymentsPayoneerBankDto(
    @c_2("code")
    val code: String? = null,
    @c_2("name")
    val name: String? = null
)
