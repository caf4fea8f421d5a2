package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Settings here use the card-specific type, unlike the PashaPay DTOs.
 */
data class EvrivelDriverGatewayDtoPaymentWithdrawPaymentCardDto(
    @field:c_2("info") val info: EvrivelDriverGatewayDtoPaymentWithdrawPaymentCardInfoDto? = null,
    @field:c_2("settings") val settings: EvrivelDriverGatewayDtoPaymentWithdrawCardPaymentSettingsDto? = null,
)
