package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Both parts default to null, so callers must handle either being absent.
 */
data class EvrivelDriverGatewayDtoPaymentWithdrawPaymentCardV2Dto(

    @c_2("info") val info: EvrivelDriverGatewayDtoPaymentWithdrawPaymentCardInfoV2Dto? = null,

    @c_2("settings") val settings: EvrivelDriverGatewayDtoPaymentWithdrawCardPaymentSettingsDto? = null
)
