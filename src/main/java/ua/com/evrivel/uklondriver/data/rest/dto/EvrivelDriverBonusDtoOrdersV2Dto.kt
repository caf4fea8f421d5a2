package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Field-for-field identical to EvrivelDriverBonusDtoOrdersDto, yet a distinct type that neither
 * converts to nor equals it.
 */
data class EvrivelDriverBonusDtoOrdersV2Dto(
    @field:c_2("completed")
    val completed: EvrivelDriverBonusDtoCompletedDto? = null,
    @field:c_2("cancelled")
    val cancelled: EvrivelDriverBonusDtoCancelledDto? = null
)
