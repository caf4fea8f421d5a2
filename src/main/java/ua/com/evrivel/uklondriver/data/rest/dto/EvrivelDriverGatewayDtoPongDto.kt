package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

// Gateway
data class EvrivelDriverGatewayDtoPongDto(
    @c_2("message") val message: String? = null,
    @c_2("occurred_at_utc") val occurredAtUtc: String? = null,
    @c_2("occurred_at_unix") val occurredAtUnix: Long? = null,
)
