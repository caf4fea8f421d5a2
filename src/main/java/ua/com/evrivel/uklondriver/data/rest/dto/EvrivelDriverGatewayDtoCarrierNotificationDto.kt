package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Every field defaults to null except status and deliveryType, which default to UNSPECIFIED.
 */
data class EvrivelDriverGatewayDtoCarrierNotificationDto(

    @c_2("id") val id: String? = null,

    @c_2("title") val title: String? = null,

    @c_2("message") val message: String? = null,

    @c_2("sent_at") val sentAt: Long? = null,

    @c_2("order_id") val orderId: String? = null,

    @c_2("status") val status: Status? = Status.UNSPECIFIED,

    @c_2("delivery_type") val deliveryType: DeliveryType? = DeliveryType.UNSPECIFIED,

    @c_2("image_url") val imageUrl: String? = null,

    @c_2("deeplink") val deeplink: String? = null,

    @c_2("tag") val tag: String? = null
) {

    /**
     * Keep each constant's value equal to its annotation string when adding constants.
     */
    enum class DeliveryType(val value: String) {

        @c_2("unspecified") UNSPECIFIED("unspecified"),

        @c_2("push") PUSH("push"),

        @c_2("tcp") TCP("tcp"),

        @c_2("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }

    /**
     * Holds more states than the request Status, which keeps only DELIVERED, VIEWED and the
     * fallback.
     */
    enum class Status(val value: String) {

        @c_2("unspecified") UNSPECIFIED("unspecified"),

        @c_2("sent") SENT("sent"),

        @c_2("delivered") DELIVERED("delivered"),

        @c_2("viewed") VIEWED("viewed"),

        @c_2("failed") FAILED("failed"),

        @c_2("timeouted") TIMEOUTED("timeouted"),

        @c_2("waiting_for_send") WAITING_FOR_SEND("waiting_for_send"),

        @c_2("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
