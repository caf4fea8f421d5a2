/*
 * Gson-mapped pair holding a withdrawal payment card's info and its settings; either object stays
 * null when its key is absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPaymentWithdrawPaymentCardV2Dto(

    @SerializedName("info") val info: EvrivelDriverGatewayDtoPaymentWithdrawPaymentCardInfoV2Dto? = null,

    @SerializedName("settings") val settings: EvrivelDriverGatewayDtoPaymentWithdrawCardPaymentSettingsDto? = null
)
