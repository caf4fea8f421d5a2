package ua.com.evrivel.uklondriver.data.rest.dto

import m7.JsonName

/**
 * confirmationCode is nullable, so the request can be built without a code.
 */
data class EvrivelDriverGatewayDtoDeliveryOrderDeliverRequestDto(
    @field:JsonName("confirmation_code")
    val confirmationCode: String? = null
)
