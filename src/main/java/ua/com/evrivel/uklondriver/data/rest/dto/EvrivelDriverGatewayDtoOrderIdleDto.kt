/*
 * Carries six optional numeric and boolean values that Gson binds to the JSON keys shown.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin adds a no-argument constructor and absent keys stay
 * null.
 */
data class EvrivelDriverGatewayDtoOrderIdleDto(
    @field:SerializedName("time") val time: Int? = null,
    @field:SerializedName("paid_time") val paidTime: Int? = null,
    @field:SerializedName("cost") val cost: Double? = null,
    @field:SerializedName("is_active") val isActive: Boolean? = null,
    @field:SerializedName("active_idle_started_at") val activeIdleStartedAt: Long? = null,
    @field:SerializedName("total_idle_seconds") val totalIdleSeconds: Int? = null
)
