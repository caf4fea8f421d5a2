package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

data class EvrivelDriverGatewayDtoNotificationDriverPushNotificationDto(
    @field:c_2("id")
    val id: String? = null,
    @field:c_2("message")
    val message: String? = null,
    @field:c_2("sent_at")
    val sentAt: String? = null,
    @field:c_2("order_id")
    val orderId: String? = null,
    @field:c_2("status")
    val status: EvrivelDriverGatewayDtoNotificationDriverPushNotificationDto.Status? = Status.UNSPECIFIED,
    @field:c_2("delivery_type")
    val deliveryType: EvrivelDriverGatewayDtoNotificationDriverPushNotificationDto.DeliveryType? = DeliveryType.UNSPECIFIED,
) {
    enum class DeliveryType(val value: kotlin.String) {
        @c_2("unspecified") UNSPECIFIED("unspecified"),
        @c_2("push") PUSH("push"),
        @c_2("tcp") TCP("tcp"),
        @c_2("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }


    /**
     * Each constant's value matches the string in its annotation.
     */
    enum class Status(val value: kotlin.String) {
        @c_2("unspecified") UNSPECIFIED("unspecified"),
        @c_2("sent") SENT("sent"),
        @c_2("delivered") DELIVERED("delivered"),
        @c_2("viewed") VIEWED("viewed"),
        @c_2("failed") FAILED("failed"),
        @c_2("timeouted") TIMEOUTED("timeouted"),
        @c_2("waiting_for_send") WAITING_FOR_SEND("waiting_for_send"),
        @c_2("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }

}
