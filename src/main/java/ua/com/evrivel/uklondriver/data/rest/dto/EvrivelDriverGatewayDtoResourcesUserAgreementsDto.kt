/*
 * Gson maps the public_offer and privacy_policy JSON keys to nullable camel-case strings, which
 * stay null when absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoResourcesUserAgreementsDto(
    @SerializedName("public_offer") val publicOffer: String? = null,
    @SerializedName("privacy_policy") val privacyPolicy: String? = null
)
