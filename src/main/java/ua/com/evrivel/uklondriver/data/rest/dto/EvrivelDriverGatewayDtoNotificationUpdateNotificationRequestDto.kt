/*
 * Request body for changing a notification's state, with status and delivery type both null unless
 * set. Its enums are narrower than the push notification DTO's: status allows only DELIVERED,
 * VIEWED or UNKNOWN_DEFAULT_OPEN_API, and neither enum has an UNSPECIFIED constant.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoNotificationUpdateNotificationRequestDto(
    @field:SerializedName("status")
    val status: EvrivelDriverGatewayDtoNotificationUpdateNotificationRequestDto.Status? = null,
    @field:SerializedName("delivery_type")
    val deliveryType: EvrivelDriverGatewayDtoNotificationUpdateNotificationRequestDto.DeliveryType? = null,
) {
    enum class DeliveryType(val value: kotlin.String) {
        @SerializedName("push") PUSH("push"),
        @SerializedName("tcp") TCP("tcp"),
        @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }


    enum class Status(val value: kotlin.String) {
        @SerializedName("delivered") DELIVERED("delivered"),
        @SerializedName("viewed") VIEWED("viewed"),
        @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }

}
