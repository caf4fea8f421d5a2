package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Both fields default to null, so callers must null-check info and settings.
 */
data class EvrivelDriverGatewayDtoPaymentWithdrawPaymentToCardDto(
    @field:c_2("info")
    val info: EvrivelDriverGatewayDtoPaymentWithdrawPaymentCardInfoV2Dto? = null,
    @field:c_2("settings")
    val settings: EvrivelDriverGatewayDtoPaymentWithdrawToCardIndividualSettingsV2Dto? = null,
)
