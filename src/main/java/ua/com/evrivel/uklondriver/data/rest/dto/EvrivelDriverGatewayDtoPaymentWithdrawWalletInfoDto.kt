/*
 * Carries a wallet's id and currency as strings read by Gson, each null when absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPaymentWithdrawWalletInfoDto(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("currency")
    val currency: String? = null,
)
