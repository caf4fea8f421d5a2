package ua.com.evrivel.uklondriver.data.rest.dto

import m7.JsonName

/**
 * Nothing here ties freeLimitSeconds, free or paid to idleStatus. Each may be null whatever the
 * status, so check each one before use.
 */
data class EvrivelDriverGatewayDtoDeliveryOrderIdle(
    @field:JsonName("idle_status")
    val idleStatus: IdleStatus? = null,
    @field:JsonName("free_limit_seconds")
    val freeLimitSeconds: Int? = null,
    @field:JsonName("free")
    val free: EvrivelDriverGatewayDtoDeliveryOrderIdleFree? = null,
    @field:JsonName("paid")
    val paid: EvrivelDriverGatewayDtoDeliveryOrderIdlePaid? = null
) {

    enum class IdleStatus(val value: String) {
        @JsonName("none")
        NONE("none"),
        @JsonName("free")
        FREE("free"),
        @JsonName("paid")
        PAID("paid"),
        @JsonName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }

}
