package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Every method defaults to null; nothing here requires exactly one to be set.
 */
data class EvrivelDriverGatewayDtoPaymentWithdrawPaymentMethodDto(

    @c_2("pasha_pay") val pashaPay: EvrivelDriverGatewayDtoPaymentWithdrawPashaPayDto? = null,

    @c_2("wallet") val wallet: EvrivelDriverGatewayDtoPaymentWithdrawWalletDto? = null,

    @c_2("payment_card") val paymentCard: EvrivelDriverGatewayDtoPaymentWithdrawPaymentCardDto? = null
)
