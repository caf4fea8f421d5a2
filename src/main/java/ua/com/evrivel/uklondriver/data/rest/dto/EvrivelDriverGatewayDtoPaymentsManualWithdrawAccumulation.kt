/*
 * Describes one manual-withdrawal accumulation: a card given by card_hash and pan_truncated, plus
 * an amount as a Double and a currency string.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPaymentsManualWithdrawAccumulation(

    @SerializedName("card_hash")
    val cardHash: String? = null,

    @SerializedName("pan_truncated")
    val panTruncated: String? = null,

    @SerializedName("amount")
    val amount: Double? = null,

    @SerializedName("currency")
    val currency: String? = null
)
