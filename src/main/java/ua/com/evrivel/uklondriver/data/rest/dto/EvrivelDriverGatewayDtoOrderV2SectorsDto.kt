package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Either end can be null on its own, so one sector may be missing.
 */
data class EvrivelDriverGatewayDtoOrderV2SectorsDto(
    @c_2("start") val start: EvrivelDriverGatewayDtoOrderV2SectorDto? = null,
    @c_2("end") val end: EvrivelDriverGatewayDtoOrderV2SectorDto? = null,
)
