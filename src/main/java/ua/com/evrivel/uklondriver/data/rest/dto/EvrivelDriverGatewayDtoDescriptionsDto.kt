package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Name and description are independent, and either or both may be null.
 */
data class EvrivelDriverGatewayDtoDescriptionsDto(
    @c_2("name")
    val name: String? = null,
    @c_2("description")
    val description: String? = null
)
