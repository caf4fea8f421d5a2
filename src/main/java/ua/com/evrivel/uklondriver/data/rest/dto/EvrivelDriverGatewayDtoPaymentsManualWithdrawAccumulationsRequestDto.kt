package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * A whole number of cents, for example 12.50 is sent as 1250.
 */
data class EvrivelDriverGatewayDtoPaymentsManualWithdrawAccumulationsRequestDto(
    @c_2("amount_cent") val amountCent: Long? = null
)
