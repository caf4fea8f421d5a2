package ua.com.evrivel.uklondriver.data.rest.dto

import m7.JsonName

/**
 * time is nullable and defaults to null, so callers must handle absence.
 */
data class EvrivelDriverGatewayDtoOrderTimeDetailsDto(
    @JsonName("time") val time: Long? = null,
)
