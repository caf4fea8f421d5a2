/*
 * Gson-mapped pair of wallet withdrawal info and payment settings; a key missing from the JSON
 * leaves its field null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPaymentWithdrawWalletV2Dto(
    @SerializedName("info") val info: EvrivelDriverGatewayDtoPaymentWithdrawWalletInfoV2Dto? = null,
    @SerializedName("settings") val settings: EvrivelDriverGatewayDtoPaymentWithdrawPaymentSettingsV2Dto? = null,
)
