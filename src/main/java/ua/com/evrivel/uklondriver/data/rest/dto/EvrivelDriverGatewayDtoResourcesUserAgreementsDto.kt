package ua.com.evrivel.uklondriver.data.rest.dto

import m7.JsonName

/**
 * Both document links default to null; check each before use.
 */
data class EvrivelDriverGatewayDtoResourcesUserAgreementsDto(
    @JsonName("public_offer") val publicOffer: String? = null,
    @JsonName("privacy_policy") val privacyPolicy: String? = null
)
