/*
 * Groups an order id, an idle status and three optional nested detail objects, each filled by Gson
 * from its matching JSON key.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so readers must check which nested object is
 * actually present.
 */
data class EvrivelDriverGatewayDtoOrderOrderDriverIdleIdleStateDto(

    @field:SerializedName("orderId") val orderId: kotlin.String? = null,

    @field:SerializedName("status") val status: EvrivelDriverGatewayDtoOrderOrderDriverIdleIdleStatusDto? = null,

    @field:SerializedName("started") val started: EvrivelDriverGatewayDtoOrderOrderDriverIdleIdleStartartedDto? = null,

    @field:SerializedName("rejected") val rejected: EvrivelDriverGatewayDtoOrderOrderDriverIdleIdleRejectedDto? = null,

    @field:SerializedName("completed") val completed: EvrivelDriverGatewayDtoOrderOrderDriverIdleIdleCompletedDto? = null
)
