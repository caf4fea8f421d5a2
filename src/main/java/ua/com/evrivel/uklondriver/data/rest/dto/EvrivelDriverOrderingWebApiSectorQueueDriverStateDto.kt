/*
 * Holds one driver's state in a sector queue as read by Gson: driver and sector IDs, a status
 * string, an enqueue time, a position and the queue size.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverOrderingWebApiSectorQueueDriverStateDto(
    @SerializedName("driver_id")
    val driverId: String? = null,

    @SerializedName("sector_id")
    val sectorId: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("enqueued_at")
    val enqueuedAt: Long? = null,

    @SerializedName("position")
    val position: Int? = null,

    @SerializedName("queue_size")
    val queueSize: Int? = null
)
