/*
 * Free idle block read by Gson: an ends_at Long and a completed_seconds count, each null when
 * absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoDeliveryOrderIdleFree(
    @field:SerializedName("ends_at")
    val endsAt: Long? = null,
    @field:SerializedName("completed_seconds")
    val completedSeconds: Int? = null
)
