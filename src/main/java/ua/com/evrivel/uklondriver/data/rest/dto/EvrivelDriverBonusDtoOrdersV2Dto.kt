package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Field-for-field identical to EvrivelDriverBonusDtoOrdersDto, yet a distinct type that neither
 * converts to nor equals it.
 */
data class EvrivelDriverBonusDtoOrdersV2Dto(
    @field:SerializedName("completed")
    val completed: EvrivelDriverBonusDtoCompletedDto? = null,
    @field:SerializedName("cancelled")
    val cancelled: EvrivelDriverBonusDtoCancelledDto? = null
)
