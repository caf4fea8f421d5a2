package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Legal agreements
 *
 * @param publicOffer Public offer agreement
 * @param privacyPolicy Privacy policy agreement
 */
data class EvrivelCourierGatewayDtoResourcesUserAgreementsDto(
    @field:c_2("public_offer")
    val publicOffer: String? = null,
    @field:c_2("privacy_policy")
    val privacyPolicy: String? = null,
)
