package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * Defaults to null, so callers must handle a missing number.
 */
data class EvrivelDriverGatewayDtoV1DiallingAnonymizationResponse(
    @field:JsonName("anonymized_number")
    val anonymizedNumber: String? = null
)
