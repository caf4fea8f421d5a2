/*
 * Gson-mapped DTO that pairs a public-offer acceptance flag with a region id, read from
 * is_offer_accepted and region_id.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a JSON key that is absent stays null.
 */
data class EvrivelDriverGatewayPublicOfferDto(
    /* Признак принятого соглашения. */
    @field:SerializedName("is_offer_accepted")
    val isOfferAccepted: Boolean? = null,
    /* Регион. */
    @field:SerializedName("region_id")
    val regionId: Int? = null,
)
