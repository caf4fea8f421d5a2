package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Start and end sectors are separate objects, and each may be null.
 */
data class EvrivelDriverGatewayDtoDeliveryOrderV1SectorsDto(
    @c_2("start")
    val start: EvrivelDriverGatewayDtoDeliveryOrderV1SectorDto? = null,
    @c_2("end")
    val end: EvrivelDriverGatewayDtoDeliveryOrderV1SectorDto? = null
)
