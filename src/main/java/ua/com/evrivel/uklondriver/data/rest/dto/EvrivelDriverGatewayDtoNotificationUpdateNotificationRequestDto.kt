package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Both fields default to null. Status offers a narrower set than the push notification's Status:
 * only DELIVERED, VIEWED and UNKNOWN_DEFAULT_OPEN_API.
 */
data class EvrivelDriverGatewayDtoNotificationUpdateNotificationRequestDto(
    @field:c_2("status")
    val status: EvrivelDriverGatewayDtoNotificationUpdateNotificationRequestDto.Status? = null,
    @field:c_2("delivery_type")
    val deliveryType: EvrivelDriverGatewayDtoNotificationUpdateNotificationRequestDto.DeliveryType? = null,
) {
    enum class DeliveryType(val value: kotlin.String) {
        @c_2("push") PUSH("push"),
        @c_2("tcp") TCP("tcp"),
        @c_2("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }


    enum class Status(val value: kotlin.String) {
        @c_2("delivered") DELIVERED("delivered"),
        @c_2("viewed") VIEWED("viewed"),
        @c_2("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }

}
