package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * The id defaults to null, so a sector may exist without any id.
 */
data class EvrivelDriverGatewayDtoOrderV2SectorDto(
    @c_2("id") val id: String? = null,
)
