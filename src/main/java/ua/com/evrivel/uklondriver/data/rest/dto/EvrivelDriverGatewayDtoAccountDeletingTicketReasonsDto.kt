package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * items may be null as well as empty, so handle both.
 */
data class EvrivelDriverGatewayDtoAccountDeletingTicketReasonsDto(
    @field:c_2("items") val items: List<String>? = null,
)
