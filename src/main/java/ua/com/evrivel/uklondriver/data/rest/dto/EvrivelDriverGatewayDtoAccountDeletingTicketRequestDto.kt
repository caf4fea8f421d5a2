package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Both reasons and comment are optional and default to null.
 */
data class EvrivelDriverGatewayDtoAccountDeletingTicketRequestDto(
    @field:c_2("reasons") val reasons: List<String>? = null,
    @field:c_2("comment") val comment: String? = null,
)
