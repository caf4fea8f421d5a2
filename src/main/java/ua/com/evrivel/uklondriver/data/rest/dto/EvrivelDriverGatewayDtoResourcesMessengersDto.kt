/*
 * Gson maps a JSON object with viber, telegram and facebook string keys onto nullable fields,
 * which stay null when absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoResourcesMessengersDto(
    @SerializedName("viber") val viber: String? = null,
    @SerializedName("telegram") val telegram: String? = null,
    @SerializedName("facebook") val facebook: String? = null
)
