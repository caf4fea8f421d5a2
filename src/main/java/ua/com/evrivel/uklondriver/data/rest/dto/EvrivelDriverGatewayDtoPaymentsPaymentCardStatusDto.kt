package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * isUsed has no default and cannot be null, unlike the defaulted fields of the other DTOs.
 */
data class EvrivelDriverGatewayDtoPaymentsPaymentCardStatusDto(
    @c_2("is_used") val isUsed: Boolean
)
