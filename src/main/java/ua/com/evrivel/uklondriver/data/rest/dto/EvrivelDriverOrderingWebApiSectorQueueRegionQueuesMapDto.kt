package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Region ids are Int here, while sector ids are String.
 */
data class EvrivelDriverOrderingWebApiSectorQueueRegionQueuesMapDto(
    @c_2("region_id")
    val regionId: Int? = null,

    @c_2("map")
    val map: List<EvrivelDriverOrderingWebApiSectorQueueSectorQueueMapDto>? = null
)
