package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Every field defaults to null, so an instance may carry no sender data at all; callers must
 * null-check each field.
 */
data class EvrivelDriverGatewayDtoDeliveryOrderV1OrderSenderDto(
    @c_2("id")
    val id: String? = null,
    @c_2("name")
    val name: String? = null,
    @c_2("phone")
    val phone: String? = null,
    @c_2("rating")
    val rating: Float? = null,
    @c_2("entrance")
    val entrance: String? = null,
    @c_2("door")
    val door: EvrivelDriverGatewayDtoDeliveryOrderV1DoorDto? = null,
    @c_2("comment")
    val comment: String? = null,
    @c_2("payment")
    val payment: EvrivelDriverGatewayDtoPaymentsThirdPartyPayment? = null
)
