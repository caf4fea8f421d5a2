package ua.com.evrivel.uklondriver.data.rest.dto

import m7.JsonName

/**
 * Every property is nullable and defaults to null, so an instance can be built from partial JSON
 * and readers must null-check each field.
 */
data class EvrivelDriverGatewayDtoOrderV2ActiveOrderDto(
    @JsonName("id") val id: String? = null,
    @JsonName("pickup_time") val pickupTime: Long? = null,
    @JsonName("cost") val cost: EvrivelDriverGatewayDtoOrderV2OrderPriceDto? = null,
    @JsonName("status") val status: Status? = null,
    @JsonName("order_items") val orderItems: List<EvrivelDriverGatewayDtoOrderOrderItemDto>? = null,
    @JsonName("riders") val riders: List<EvrivelDriverGatewayDtoOrderV2OrderRiderV2Dto>? = null,
    @JsonName("payments") val payments: EvrivelDriverGatewayDtoOrderPaymentsOrderDriverPaymentsDto? = null,
    @JsonName("route") val route: EvrivelDriverGatewayDtoOrderV2DriverOrderRouteDto? = null,
    @JsonName("add_conditions") val addConditions: List<EvrivelDriverGatewayDtoOrderV2OrderConditionItemDto>? = null,
    @JsonName("product") val product: EvrivelDriverGatewayDtoOrderV2ProductDto? = null,
    @JsonName("delivery") val delivery: EvrivelDriverGatewayDtoOrderOrderDeliveryDto? = null,
    @JsonName("idle") val idle: EvrivelDriverGatewayDtoOrderV2IdleDto? = null,
    @JsonName("additional_comment") val additionalComment: String? = null,
    @JsonName("is_suspended") val isSuspended: Boolean? = null,
    @JsonName("decomposed_price") val decomposedPrice: EvrivelDriverGatewayOrderDecomposedPriceDto? = null,
    @JsonName("deferred_order_status") val deferredOrderStatus: DeferredOrderStatus? = null
) {
    /**
     * Each constant's value repeats its JsonName string, so keep both identical when adding or
     * renaming an entry.
     */
    enum class Status(val value: String) {
        @JsonName("processing") PROCESSING("processing"),
        @JsonName("accepted") ACCEPTED("accepted"),
        @JsonName("arrived") ARRIVED("arrived"),
        @JsonName("running") RUNNING("running"),
        @JsonName("completed") COMPLETED("completed"),
        @JsonName("canceled") CANCELED("canceled"),
        @JsonName("waiting_for_processing") WAITING_FOR_PROCESSING("waiting_for_processing"),
        @JsonName("undefined") UNDEFINED("undefined"),
        @JsonName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }

    /**
     * Same rule as Status: each value must equal its JsonName string.
     */
    enum class DeferredOrderStatus(val value: String) {
        @JsonName("reserved") RESERVED("reserved"),
        @JsonName("confirmation_requested") CONFIRMATION_REQUESTED("confirmation_requested"),
        @JsonName("confirmed") CONFIRMED("confirmed"),
        @JsonName("rejected") REJECTED("rejected"),
        /**
         * A non-deferred order may arrive as null or as NOT_DEFERRED, so checks need to cover
         * both.
         */
        @JsonName("not_deferred") NOT_DEFERRED("not_deferred"),
        @JsonName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
