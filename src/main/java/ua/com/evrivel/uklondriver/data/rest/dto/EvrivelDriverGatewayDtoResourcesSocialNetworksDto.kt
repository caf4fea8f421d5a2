/*
 * Gson fills five nullable string fields from the telegram, instagram, facebook, youtube and
 * whats_app keys, mapping the last one onto the camel-case property whatsApp.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoResourcesSocialNetworksDto(
    @SerializedName("telegram") val telegram: String? = null,
    @SerializedName("instagram") val instagram: String? = null,
    @SerializedName("facebook") val facebook: String? = null,
    @SerializedName("youtube") val youtube: String? = null,
    @SerializedName("whats_app") val whatsApp: String? = null
)
