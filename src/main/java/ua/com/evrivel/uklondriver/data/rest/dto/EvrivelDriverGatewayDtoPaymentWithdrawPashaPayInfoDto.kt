package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * The only field is phone, which may be null and must be checked.
 */
data class EvrivelDriverGatewayDtoPaymentWithdrawPashaPayInfoDto(
    @field:c_2("phone") val phone: String? = null,
)
