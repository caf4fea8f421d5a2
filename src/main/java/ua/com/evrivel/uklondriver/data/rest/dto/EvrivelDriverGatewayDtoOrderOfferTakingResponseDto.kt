package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Every field defaults to null; processing is typed Any?, so its shape is unchecked.
 */
data class EvrivelDriverGatewayDtoOrderOfferTakingResponseDto(
    @c_2("order_id") val orderId: String? = null,
    @c_2("status") val status: EvrivelDriverGatewayDtoOrderOrderStatusDto? = null,
    @c_2("processing") val processing: Any? = null,
    @c_2("accepted") val accepted: EvrivelDriverGatewayDtoOrderOrderTakingAcceptedDto? = null,
    @c_2("declined") val declined: EvrivelDriverGatewayDtoOrderOfferTakingDeclinedDto? = null,
)
