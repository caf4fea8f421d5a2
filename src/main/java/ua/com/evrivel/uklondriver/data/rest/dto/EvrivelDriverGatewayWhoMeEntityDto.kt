/*
 * Pairs an entity id with its registration object; both are optional and are read by Gson.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayWhoMeEntityDto(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("registration")
    val registration: EvrivelDriverGatewayRegistrationTicketDto? = null
)
