/*
 * Holds one card entry of a card withdrawal payload, mapped by Gson from the JSON keys "info" and
 * "settings".
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Both fields default to null, so absent keys stay null.
 */
data class EvrivelDriverGatewayDtoPaymentWithdrawPaymentToCardDto(
    @field:SerializedName("info")
    val info: EvrivelDriverGatewayDtoPaymentWithdrawPaymentCardInfoV2Dto? = null,
    @field:SerializedName("settings")
    val settings: EvrivelDriverGatewayDtoPaymentWithdrawToCardIndividualSettingsV2Dto? = null,
)
