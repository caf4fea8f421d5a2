package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Identical in shape to EvrivelDriverBonusDtoOrdersV2Dto, but a separate type, so data-class
 * equality never matches the two.
 */
data class EvrivelDriverBonusDtoOrdersDto(
    @field:c_2("completed")
    val completed: EvrivelDriverBonusDtoCompletedDto? = null,
    @field:c_2("cancelled")
    val cancelled: EvrivelDriverBonusDtoCancelledDto? = null
)
