/*
 * Groups the sector queue maps of one region under a numeric region ID, for Gson to read from
 * JSON.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverOrderingWebApiSectorQueueRegionQueuesMapDto(
    @SerializedName("region_id")
    val regionId: Int? = null,

    @SerializedName("map")
    val map: List<EvrivelDriverOrderingWebApiSectorQueueSectorQueueMapDto>? = null
)
