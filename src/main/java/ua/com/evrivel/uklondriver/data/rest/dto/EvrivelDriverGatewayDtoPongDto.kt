package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

// Gateway
data class EvrivelDriverGatewayDtoPongDto(
    @SerializedName("message") val message: String? = null,
    @SerializedName("occurred_at_utc") val occurredAtUtc: String? = null,
    @SerializedName("occurred_at_unix") val occurredAtUnix: Long? = null,
)
