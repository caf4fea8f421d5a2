/*
 * Describes one push notification as Gson reads and writes it: an id, message text, a send time
 * kept as a raw string, an optional order id, plus a status and a delivery type. Each
 * @SerializedName maps a snake_case JSON key or enum string onto the Kotlin field or constant.
 * Unlike the other fields, status and deliveryType default to their UNSPECIFIED constants rather
 * than null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoNotificationDriverPushNotificationDto(
    @field:SerializedName("id")
    val id: String? = null,
    @field:SerializedName("message")
    val message: String? = null,
    @field:SerializedName("sent_at")
    val sentAt: String? = null,
    @field:SerializedName("order_id")
    val orderId: String? = null,
    @field:SerializedName("status")
    val status: EvrivelDriverGatewayDtoNotificationDriverPushNotificationDto.Status? = Status.UNSPECIFIED,
    @field:SerializedName("delivery_type")
    val deliveryType: EvrivelDriverGatewayDtoNotificationDriverPushNotificationDto.DeliveryType? = DeliveryType.UNSPECIFIED,
) {
    enum class DeliveryType(val value: kotlin.String) {
        @SerializedName("unspecified") UNSPECIFIED("unspecified"),
        @SerializedName("push") PUSH("push"),
        @SerializedName("tcp") TCP("tcp"),
        @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }


    /**
     * Each constant's value repeats its annotation string, so SENT carries "sent"; this enum does
     * not override toString, so it prints the constant name.
     */
    enum class Status(val value: kotlin.String) {
        @SerializedName("unspecified") UNSPECIFIED("unspecified"),
        @SerializedName("sent") SENT("sent"),
        @SerializedName("delivered") DELIVERED("delivered"),
        @SerializedName("viewed") VIEWED("viewed"),
        @SerializedName("failed") FAILED("failed"),
        @SerializedName("timeouted") TIMEOUTED("timeouted"),
        @SerializedName("waiting_for_send") WAITING_FOR_SEND("waiting_for_send"),
        @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }

}
