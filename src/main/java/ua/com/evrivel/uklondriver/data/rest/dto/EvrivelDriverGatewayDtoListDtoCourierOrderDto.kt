/*
 * Gson model pairing a list of courier orders from "items" with the Long read from "next_cursor";
 * either field is null when its key is missing.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoListDtoCourierOrderDto(
    @SerializedName(value = "items")
    val items: List<EvrivelDriverGatewayDtoCourierOrderDto>?=null,
    @SerializedName(value = "next_cursor")
    val nextCursor: Long?=null,
)
