/*
 * Gson model for a card: "info" gives the truncated PAN and validity flag, "settings" the card
 * settings; absent keys stay null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPaymentWithdrawPaymentCardDto(
    @field:SerializedName("info") val info: EvrivelDriverGatewayDtoPaymentWithdrawPaymentCardInfoDto? = null,
    @field:SerializedName("settings") val settings: EvrivelDriverGatewayDtoPaymentWithdrawCardPaymentSettingsDto? = null,
)
