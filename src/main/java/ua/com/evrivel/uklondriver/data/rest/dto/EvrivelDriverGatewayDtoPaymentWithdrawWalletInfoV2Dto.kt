package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Same fields and defaults as the non-V2 info DTO, but a distinct, non-interchangeable type.
 */
data class EvrivelDriverGatewayDtoPaymentWithdrawWalletInfoV2Dto(
    @c_2("id")
    val id: String? = null,

    @c_2("currency")
    val currency: String? = null,
)
