package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * All fields may be null, so check each before use.
 */
data class EvrivelDriverGatewayDtoDeliveryOrderV1OrderCreatorDto(
    @c_2("id")
    val id: String? = null,

    @c_2("name")
    val name: String? = null,

    @c_2("phone")
    val phone: String? = null,
)
