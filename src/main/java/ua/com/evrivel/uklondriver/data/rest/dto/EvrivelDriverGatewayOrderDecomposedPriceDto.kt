package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * Decomposed price on the cost of the trip by paying methods.
 *
 * @param promo                                     Promo money
 * @param riderWallet                               Rider wallet money
 * @param card                                      Cost of the trip paid by card
 * @param cash                                      Cost of the trip paid by cash
 */
data class EvrivelDriverGatewayOrderDecomposedPriceDto(

    @JsonName("promo")
    val promo: Double? = null,

    @JsonName("rider_wallet")
    val riderWallet: Double? = null,

    @JsonName("card")
    val card: Double? = null,

    @JsonName("cash")
    val cash: Double? = null

)
