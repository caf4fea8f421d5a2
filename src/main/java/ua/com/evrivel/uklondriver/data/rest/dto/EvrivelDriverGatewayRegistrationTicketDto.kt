package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Данные билета регистрации.
 *
 * @param url Ссылка.
 */
data class EvrivelDriverGatewayRegistrationTicketDto(
    @field:SerializedName("url")
    val url: String? = null,
)
