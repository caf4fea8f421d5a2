package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Both parts default to null, so callers must handle missing info or settings.
 */
data class EvrivelDriverGatewayDtoPaymentWithdrawPashaPayDto(
    @field:c_2("info") val info: EvrivelDriverGatewayDtoPaymentWithdrawPashaPayInfoDto? = null,
    @field:c_2("settings") val settings: EvrivelDriverGatewayDtoPaymentWithdrawPaymentSettingsDto? = null,
)
