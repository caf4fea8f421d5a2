package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * All three fields are optional and default to null.
 */
data class EvrivelDriverGatewayDtoV1DiallingAnonymizationRequest(
    @field:JsonName("order_id")
    val orderId: String? = null,
    @field:JsonName("rider_id")
    val riderId: String? = null,
    @field:JsonName("callee")
    val callee: Callee? = null
) {

    /**
     * Each constant spells its wire name twice, in JsonName and in value. A rename must update
     * both.
     */
    enum class Callee(val value: String) {
        @JsonName("rider")
        RIDER("rider"),
        @JsonName("delivery_recipient")
        DELIVERY_RECIPIENT("delivery_recipient"),
        @JsonName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }
}
