package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Unlike the response DTO, status and deliveryType default to null here, not UNSPECIFIED.
 */
data class EvrivelDriverGatewayDtoCarrierNotificationRequestDto(

    @c_2("id") val id: String? = null,

    @c_2("status") val status: Status? = null,

    @c_2("delivery_type") val deliveryType: DeliveryType? = null
) {

    enum class DeliveryType(val value: String) {

        @c_2("push") PUSH("push"),

        @c_2("tcp") TCP("tcp"),

        @c_2("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }

    /**
     * A subset of the response Status, so not every received status maps here.
     */
    enum class Status(val value: String) {

        @c_2("delivered") DELIVERED("delivered"),

        @c_2("viewed") VIEWED("viewed"),

        @c_2("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
