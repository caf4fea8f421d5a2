/*
 * Gson model pairing the phone-carrying "info" object with a "settings" object; a missing JSON key
 * leaves its field null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPaymentWithdrawPashaPayDto(
    @field:SerializedName("info") val info: EvrivelDriverGatewayDtoPaymentWithdrawPashaPayInfoDto? = null,
    @field:SerializedName("settings") val settings: EvrivelDriverGatewayDtoPaymentWithdrawPaymentSettingsDto? = null,
)
