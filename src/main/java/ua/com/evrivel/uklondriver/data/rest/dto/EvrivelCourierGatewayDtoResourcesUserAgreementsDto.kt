package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Legal agreements
 *
 * @param publicOffer Public offer agreement
 * @param privacyPolicy Privacy policy agreement
 */
data class EvrivelCourierGatewayDtoResourcesUserAgreementsDto(
    @field:SerializedName("public_offer")
    val publicOffer: String? = null,
    @field:SerializedName("privacy_policy")
    val privacyPolicy: String? = null,
)
