/*
 * Describes one sector in a region's queue map: a sector ID and three fences, green, yellow and
 * red, each a geometry DTO.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverOrderingWebApiSectorQueueSectorQueueMapDto(

    @SerializedName("sector_id")
    val sectorId: String? = null,

    @SerializedName("green_fence")
    val greenFence: EvrivelDriverOrderingWebApiGeometryDto? = null,

    @SerializedName("yellow_fence")
    val yellowFence: EvrivelDriverOrderingWebApiGeometryDto? = null,

    @SerializedName("red_fence")
    val redFence: EvrivelDriverOrderingWebApiGeometryDto? = null
)
