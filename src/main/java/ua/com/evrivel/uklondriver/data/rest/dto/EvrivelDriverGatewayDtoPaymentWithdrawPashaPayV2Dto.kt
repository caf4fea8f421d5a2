package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Same shape as the PashaPay DTO, but typed to V2 info and settings.
 */
data class EvrivelDriverGatewayDtoPaymentWithdrawPashaPayV2Dto(
    @field:c_2("info") val info: EvrivelDriverGatewayDtoPaymentWithdrawPashaPayInfoV2Dto? = null,
    @field:c_2("settings") val settings: EvrivelDriverGatewayDtoPaymentWithdrawPaymentSettingsV2Dto? = null,
)
