/*
 * Holds one active order as a system-type tag beside two nullable payloads, ride-hailing and
 * delivery; Gson fills each from its snake_case key, and an absent key leaves null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoAllSystemOrderV1ActiveOrderDto(
    @SerializedName("order_system_type")
    val orderSystemType: EvrivelDriverGatewayOrderSystemTypeDto? = null,
    @SerializedName("ride_hailing_order")
    val rideHailingOrder: EvrivelDriverGatewayDtoOrderV2ActiveOrderDto? = null,
    @SerializedName("delivery_order")
    val deliveryOrder: EvrivelDriverGatewayDtoDeliveryOrderV1ActiveOrderDto? = null,
)
