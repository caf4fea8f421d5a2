package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Status is kept as a raw nullable string, not an enum.
 */
data class EvrivelPaymentProcessorWebApiDtoRechargeWalletResultDto(
    @c_2("status")
    val status: String? = null,
)
