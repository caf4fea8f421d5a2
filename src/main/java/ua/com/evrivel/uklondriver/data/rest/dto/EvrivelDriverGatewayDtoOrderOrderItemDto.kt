/*
 * Carries an order's id, status and rider id as nullable strings that Gson reads from JSON keys.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoOrderOrderItemDto(

    @field:SerializedName("id") val id: kotlin.String? = null,

    @field:SerializedName("status") val status: kotlin.String? = null,

    @field:SerializedName("rider_id") val riderId: kotlin.String? = null
)
