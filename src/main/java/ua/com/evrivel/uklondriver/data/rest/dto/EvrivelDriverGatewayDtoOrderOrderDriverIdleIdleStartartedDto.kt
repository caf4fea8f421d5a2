/*
 * Holds two nullable Long values that Gson reads from snake_case JSON keys; a key missing from the
 * payload leaves its field null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoOrderOrderDriverIdleIdleStartartedDto(

    @field:SerializedName("paid_idle_starting_time") val paidIdleStartingTime: kotlin.Long? = null,

    @field:SerializedName("cancellation_by_idle_available_at") val cancellationByIdleAvailableAt: kotlin.Long? = null
)
