package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Both fields default to null, so items and cursor may each be absent independently.
 */
data class EvrivelDriverGatewayDtoListDtoCourierOrderDto(
    @c_2(value = "items")
    val items: List<EvrivelDriverGatewayDtoCourierOrderDto>?=null,
    @c_2(value = "next_cursor")
    val nextCursor: Long?=null,
)
