/*
 * Wraps the active delivery orders read from a JSON items array.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoDeliveryOrderV1ActiveOrderCollectionDto(
    @field:SerializedName("items")
    val items: List<EvrivelDriverGatewayDtoDeliveryOrderV1ActiveOrderDto>? = null
)
