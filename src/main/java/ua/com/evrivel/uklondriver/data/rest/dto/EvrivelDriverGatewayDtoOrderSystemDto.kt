package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * systemType defaults to null, so callers must handle it being absent.
 */
data class EvrivelDriverGatewayDtoOrderSystemDto(

    @c_2("system_type")
    val systemType: EvrivelDriverGatewayOrderSystemTypeDto? = null,

)
