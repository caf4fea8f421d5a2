package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Any of the three fences may be null independently of the others.
 */
data class EvrivelDriverOrderingWebApiSectorQueueSectorQueueMapDto(

    @c_2("sector_id")
    val sectorId: String? = null,

    @c_2("green_fence")
    val greenFence: EvrivelDriverOrderingWebApiGeometryDto? = null,

    @c_2("yellow_fence")
    val yellowFence: EvrivelDriverOrderingWebApiGeometryDto? = null,

    @c_2("red_fence")
    val redFence: EvrivelDriverOrderingWebApiGeometryDto? = null
)
