package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Данные билета регистрации.
 *
 * @param url Ссылка.
 */
data class EvrivelDriverGatewayRegistrationTicketDto(
    @field:c_2("url")
    val url: String? = null,
)
