package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Both values are nullable strings with null defaults; data is kept as a raw string and not parsed
 * here.
 */
data class EvrivelDriverGatewayDtoOrderProductConditionItemDto(

    @c_2("name")
    val name: String? = null,

    @c_2("data")
    val data: String? = null,

)
