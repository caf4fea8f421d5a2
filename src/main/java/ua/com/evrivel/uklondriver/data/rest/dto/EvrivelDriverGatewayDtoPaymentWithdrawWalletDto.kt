/*
 * Pairs wallet info with its payment settings for Gson. The @field: target puts each
 * @SerializedName on the backing field.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPaymentWithdrawWalletDto(
    @field:SerializedName("info")
    val info: EvrivelDriverGatewayDtoPaymentWithdrawWalletInfoDto? = null,

    @field:SerializedName("settings")
    val settings: EvrivelDriverGatewayDtoPaymentWithdrawPaymentSettingsDto? = null,
)
