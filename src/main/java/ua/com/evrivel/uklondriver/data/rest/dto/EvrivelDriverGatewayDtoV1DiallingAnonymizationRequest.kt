package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * All three fields are optional and default to null.
 */
data class EvrivelDriverGatewayDtoV1DiallingAnonymizationRequest(
    @field:SerializedName("order_id")
    val orderId: String? = null,
    @field:SerializedName("rider_id")
    val riderId: String? = null,
    @field:SerializedName("callee")
    val callee: Callee? = null
) {

    /**
     * Each constant spells its wire name twice, in SerializedName and in value. A rename must update
     * both.
     */
    enum class Callee(val value: String) {
        @SerializedName("rider")
        RIDER("rider"),
        @SerializedName("delivery_recipient")
        DELIVERY_RECIPIENT("delivery_recipient"),
        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }
}
