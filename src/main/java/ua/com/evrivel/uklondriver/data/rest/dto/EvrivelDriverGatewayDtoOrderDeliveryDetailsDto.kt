package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Floor and apartment are strings, not numbers, and each may be null.
 */
data class EvrivelDriverGatewayDtoOrderDeliveryDetailsDto(
    @c_2("recipient_name")
    val recipientName: String? = null,
    @c_2("recipient_phone")
    val recipientPhone: String? = null,
    @c_2("entrance")
    val entrance: String? = null,
    @c_2("floor")
    val floor: String? = null,
    @c_2("apartment")
    val apartment: String? = null
)
