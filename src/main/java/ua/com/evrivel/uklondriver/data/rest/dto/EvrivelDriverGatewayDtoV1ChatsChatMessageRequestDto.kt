package ua.com.evrivel.uklondriver.data.rest.dto

import m7.JsonName

/**
 * Both fields default to null. Callers must set randomId themselves if they need it.
 */
data class EvrivelDriverGatewayDtoV1ChatsChatMessageRequestDto(
    @JsonName("random_id") val randomId: String? = null,
    @JsonName("message") val message: String? = null,
)
