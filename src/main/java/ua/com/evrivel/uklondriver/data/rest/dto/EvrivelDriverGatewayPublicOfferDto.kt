package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Public offer acceptance flag and its region; either may be null.
 */
data class EvrivelDriverGatewayPublicOfferDto(
    /* Признак принятого соглашения. */
    @field:c_2("is_offer_accepted")
    val isOfferAccepted: Boolean? = null,
    /* Регион. */
    @field:c_2("region_id")
    val regionId: Int? = null,
)
