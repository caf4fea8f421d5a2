/*
 * Parsed idle state of a delivery order: an enum status, a free limit in seconds, and the nested
 * free and paid blocks below, each null when absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoDeliveryOrderIdle(
    @field:SerializedName("idle_status")
    val idleStatus: IdleStatus? = null,
    @field:SerializedName("free_limit_seconds")
    val freeLimitSeconds: Int? = null,
    @field:SerializedName("free")
    val free: EvrivelDriverGatewayDtoDeliveryOrderIdleFree? = null,
    @field:SerializedName("paid")
    val paid: EvrivelDriverGatewayDtoDeliveryOrderIdlePaid? = null
) {

    /**
     * Gson picks the constant whose SerializedName matches the JSON string; an unlisted string
     * yields null, not UNKNOWN_DEFAULT_OPEN_API.
     */
    enum class IdleStatus(val value: String) {
        @SerializedName("none")
        NONE("none"),
        @SerializedName("free")
        FREE("free"),
        @SerializedName("paid")
        PAID("paid"),
        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }

}
