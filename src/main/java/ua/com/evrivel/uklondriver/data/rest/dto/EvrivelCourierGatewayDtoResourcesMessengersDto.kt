/*
 * Holds three optional messenger strings that Gson reads from the viber, telegram and facebook
 * keys, each left null when its key is absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelCourierGatewayDtoResourcesMessengersDto(
    @SerializedName("viber") val viber: String? = null,
    @SerializedName("telegram") val telegram: String? = null,
    @SerializedName("facebook") val facebook: String? = null
)
