package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * An absent cancel_reasons key leaves null, not an empty list.
 */
data class EvrivelDriverGatewayDtoOrderCancelReasonsDto(
    @c_2("cancel_reasons")
    val cancelReasons: List<EvrivelDriverGatewayDtoOrderCancelReasonDto>? = null,
)
