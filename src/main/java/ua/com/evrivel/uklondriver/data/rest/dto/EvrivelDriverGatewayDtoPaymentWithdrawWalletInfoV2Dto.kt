/*
 * Holds the same two nullable string fields, id and currency, read by Gson from matching keys.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPaymentWithdrawWalletInfoV2Dto(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("currency")
    val currency: String? = null,
)
