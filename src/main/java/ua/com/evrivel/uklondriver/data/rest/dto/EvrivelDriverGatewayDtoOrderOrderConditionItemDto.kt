package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Name and comment are both optional and default to null.
 */
data class EvrivelDriverGatewayDtoOrderOrderConditionItemDto(
    @c_2("name") val name: String? = null,
    @c_2("comment") val comment: String? = null,
)
