package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * Every field defaults to null, so a missing JSON key decodes without error.
 */
data class EvrivelDriverGatewayWhoMeEntityDto(
    @JsonName("id")
    val id: String? = null,
    @JsonName("registration")
    val registration: EvrivelDriverGatewayRegistrationTicketDto? = null
)
