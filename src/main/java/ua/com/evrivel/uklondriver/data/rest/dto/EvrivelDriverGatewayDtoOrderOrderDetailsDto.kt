/*
 * Gson-mapped holder that groups an order's rider, address, time and delivery details. Every part
 * is nullable and defaults to null, so a response may leave out any of them.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoOrderOrderDetailsDto(

    @SerializedName("rider")
    val rider: EvrivelDriverGatewayDtoOrderRiderDetailsDto? = null,

    @SerializedName("address")
    val address: EvrivelDriverGatewayDtoOrderAddressDetailsDto? = null,

    @SerializedName("time")
    val time: EvrivelDriverGatewayDtoOrderTimeDetailsDto? = null,

    @SerializedName("delivery")
    val delivery: EvrivelDriverGatewayDtoOrderDeliveryDetailsDto? = null

)
