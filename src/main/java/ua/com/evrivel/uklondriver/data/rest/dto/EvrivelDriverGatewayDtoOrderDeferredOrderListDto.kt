package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Both fields may be null; a null orderList is distinct from an empty one.
 */
data class EvrivelDriverGatewayDtoOrderDeferredOrderListDto(
    @c_2("order_list")
    val orderList: List<EvrivelDriverGatewayDtoOrderDeferredOrderDto>? = null,
    @c_2("next_cursor")
    val nextCursor: Long? = null
)
