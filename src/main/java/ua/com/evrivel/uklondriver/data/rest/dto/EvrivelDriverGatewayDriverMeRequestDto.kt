/*
 * Bundles a locale id, a public offer and a tax id number, each optional and null by default, for
 * Gson to map to snake_case keys.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDriverMeRequestDto(
    @field:SerializedName("locale_id") val localeId: Int? = null,
    @field:SerializedName("public_offer") val publicOffer: EvrivelDriverGatewayPublicOfferDto? = null,
    @field:SerializedName("tax_id_number") val taxIdNumber: String? = null,
)
