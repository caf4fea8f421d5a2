package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Identical in shape to EvrivelDriverBonusDtoOrdersV2Dto, but a separate type, so data-class
 * equality never matches the two.
 */
data class EvrivelDriverBonusDtoOrdersDto(
    @field:SerializedName("completed")
    val completed: EvrivelDriverBonusDtoCompletedDto? = null,
    @field:SerializedName("cancelled")
    val cancelled: EvrivelDriverBonusDtoCancelledDto? = null
)
