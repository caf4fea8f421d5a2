package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * Maps a single JSON key; when absent from the payload it stays null.
 */
data class EvrivelDriverGatewayDtoResourcesFinanceDto(
    @field:JsonName("fondy_identification") val fondyIdentification: String? = null
)
