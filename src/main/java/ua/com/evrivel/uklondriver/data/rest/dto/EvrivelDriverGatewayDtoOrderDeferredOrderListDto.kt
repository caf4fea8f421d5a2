/*
 * Pairs a list of deferred orders with a numeric next_cursor; either may be null when its key is
 * absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoOrderDeferredOrderListDto(
    @SerializedName("order_list")
    val orderList: List<EvrivelDriverGatewayDtoOrderDeferredOrderDto>? = null,
    @SerializedName("next_cursor")
    val nextCursor: Long? = null
)
