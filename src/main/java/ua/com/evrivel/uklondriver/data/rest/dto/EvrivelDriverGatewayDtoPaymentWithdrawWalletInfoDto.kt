package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Both fields default to null, so check id and currency before use.
 */
data class EvrivelDriverGatewayDtoPaymentWithdrawWalletInfoDto(
    @c_2("id")
    val id: String? = null,

    @c_2("currency")
    val currency: String? = null,
)
