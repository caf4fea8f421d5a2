package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * items can be null as well as empty, so callers need to check for both.
 */
data class EvrivelDriverGatewayDtoOrderPaymentsOrdersPaymentsResponseDto(

    @c_2("items")
    val items: List<EvrivelDriverGatewayDtoOrderPaymentsOrderPaymentDto>? = null,

)
