package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

data class EvrivelDriverGatewayDtoPaymentWithdrawWalletDto(
    @field:c_2("info")
    val info: EvrivelDriverGatewayDtoPaymentWithdrawWalletInfoDto? = null,

    @field:c_2("settings")
    val settings: EvrivelDriverGatewayDtoPaymentWithdrawPaymentSettingsDto? = null,
)
