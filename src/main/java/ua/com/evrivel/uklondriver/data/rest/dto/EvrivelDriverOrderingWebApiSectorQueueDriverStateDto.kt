package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Every field may be null, so check position and queueSize before comparing them.
 */
data class EvrivelDriverOrderingWebApiSectorQueueDriverStateDto(
    @c_2("driver_id")
    val driverId: String? = null,

    @c_2("sector_id")
    val sectorId: String? = null,

    @c_2("status")
    val status: String? = null,

    @c_2("enqueued_at")
    val enqueuedAt: Long? = null,

    @c_2("position")
    val position: Int? = null,

    @c_2("queue_size")
    val queueSize: Int? = null
)
