package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Decomposed price on the cost of the trip by paying methods.
 *
 * @param promo                                     Promo money
 * @param riderWallet                               Rider wallet money
 * @param card                                      Cost of the trip paid by card
 * @param cash                                      Cost of the trip paid by cash
 */
data class EvrivelDriverGatewayOrderDecomposedPriceDto(

    @SerializedName("promo")
    val promo: Double? = null,

    @SerializedName("rider_wallet")
    val riderWallet: Double? = null,

    @SerializedName("card")
    val card: Double? = null,

    @SerializedName("cash")
    val cash: Double? = null

)
