package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Unlike the response DTO, status and deliveryType default to null here, not UNSPECIFIED.
 */
data class EvrivelDriverGatewayDtoCarrierNotificationRequestDto(

    @SerializedName("id") val id: String? = null,

    @SerializedName("status") val status: Status? = null,

    @SerializedName("delivery_type") val deliveryType: DeliveryType? = null
) {

    enum class DeliveryType(val value: String) {

        @SerializedName("push") PUSH("push"),

        @SerializedName("tcp") TCP("tcp"),

        @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }

    /**
     * A subset of the response Status, so not every received status maps here.
     */
    enum class Status(val value: String) {

        @SerializedName("delivered") DELIVERED("delivered"),

        @SerializedName("viewed") VIEWED("viewed"),

        @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
