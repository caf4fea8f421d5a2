package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null except status and deliveryType, which default to UNSPECIFIED.
 */
data class EvrivelDriverGatewayDtoCarrierNotificationDto(

    @SerializedName("id") val id: String? = null,

    @SerializedName("title") val title: String? = null,

    @SerializedName("message") val message: String? = null,

    @SerializedName("sent_at") val sentAt: Long? = null,

    @SerializedName("order_id") val orderId: String? = null,

    @SerializedName("status") val status: Status? = Status.UNSPECIFIED,

    @SerializedName("delivery_type") val deliveryType: DeliveryType? = DeliveryType.UNSPECIFIED,

    @SerializedName("image_url") val imageUrl: String? = null,

    @SerializedName("deeplink") val deeplink: String? = null,

    @SerializedName("tag") val tag: String? = null
) {

    /**
     * Keep each constant's value equal to its annotation string when adding constants.
     */
    enum class DeliveryType(val value: String) {

        @SerializedName("unspecified") UNSPECIFIED("unspecified"),

        @SerializedName("push") PUSH("push"),

        @SerializedName("tcp") TCP("tcp"),

        @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }

    /**
     * Holds more states than the request Status, which keeps only DELIVERED, VIEWED and the
     * fallback.
     */
    enum class Status(val value: String) {

        @SerializedName("unspecified") UNSPECIFIED("unspecified"),

        @SerializedName("sent") SENT("sent"),

        @SerializedName("delivered") DELIVERED("delivered"),

        @SerializedName("viewed") VIEWED("viewed"),

        @SerializedName("failed") FAILED("failed"),

        @SerializedName("timeouted") TIMEOUTED("timeouted"),

        @SerializedName("waiting_for_send") WAITING_FOR_SEND("waiting_for_send"),

        @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
