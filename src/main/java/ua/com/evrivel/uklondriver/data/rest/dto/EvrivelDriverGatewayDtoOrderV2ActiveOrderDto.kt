/*
 * Maps one active order from the driver gateway JSON onto Kotlin properties, using Gson's
 * SerializedName to bind each snake_case key to a camelCase field. Nested objects such as cost,
 * route, payments and riders are parsed into their own DTO types. The two nested enums turn the
 * order's status strings into typed constants.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key that is absent from the response
 * leaves its field null, and readers must null-check each value before use.
 */
data class EvrivelDriverGatewayDtoOrderV2ActiveOrderDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("pickup_time") val pickupTime: Long? = null,
    @SerializedName("cost") val cost: EvrivelDriverGatewayDtoOrderV2OrderPriceDto? = null,
    @SerializedName("status") val status: Status? = null,
    @SerializedName("order_items") val orderItems: List<EvrivelDriverGatewayDtoOrderOrderItemDto>? = null,
    @SerializedName("riders") val riders: List<EvrivelDriverGatewayDtoOrderV2OrderRiderV2Dto>? = null,
    @SerializedName("payments") val payments: EvrivelDriverGatewayDtoOrderPaymentsOrderDriverPaymentsDto? = null,
    @SerializedName("route") val route: EvrivelDriverGatewayDtoOrderV2DriverOrderRouteDto? = null,
    @SerializedName("add_conditions") val addConditions: List<EvrivelDriverGatewayDtoOrderV2OrderConditionItemDto>? = null,
    @SerializedName("product") val product: EvrivelDriverGatewayDtoOrderV2ProductDto? = null,
    @SerializedName("delivery") val delivery: EvrivelDriverGatewayDtoOrderOrderDeliveryDto? = null,
    @SerializedName("idle") val idle: EvrivelDriverGatewayDtoOrderV2IdleDto? = null,
    @SerializedName("additional_comment") val additionalComment: String? = null,
    @SerializedName("is_suspended") val isSuspended: Boolean? = null,
    @SerializedName("decomposed_price") val decomposedPrice: EvrivelDriverGatewayOrderDecomposedPriceDto? = null,
    @SerializedName("deferred_order_status") val deferredOrderStatus: DeferredOrderStatus? = null
) {
    /**
     * Each constant's value repeats its SerializedName string, so keep both identical when adding or
     * renaming an entry.
     */
    enum class Status(val value: String) {
        /**
         * Gson matches only these exact strings, so a status string not listed here deserializes
         * to null rather than to UNKNOWN_DEFAULT_OPEN_API.
         */
        @SerializedName("processing") PROCESSING("processing"),
        @SerializedName("accepted") ACCEPTED("accepted"),
        @SerializedName("arrived") ARRIVED("arrived"),
        @SerializedName("running") RUNNING("running"),
        @SerializedName("completed") COMPLETED("completed"),
        @SerializedName("canceled") CANCELED("canceled"),
        @SerializedName("waiting_for_processing") WAITING_FOR_PROCESSING("waiting_for_processing"),
        @SerializedName("undefined") UNDEFINED("undefined"),
        /**
         * This constant is produced only when the server sends this literal string. It is separate
         * from UNDEFINED.
         */
        @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }

    /**
     * Same rule as Status: each value must equal its SerializedName string.
     */
    enum class DeferredOrderStatus(val value: String) {
        @SerializedName("reserved") RESERVED("reserved"),
        @SerializedName("confirmation_requested") CONFIRMATION_REQUESTED("confirmation_requested"),
        @SerializedName("confirmed") CONFIRMED("confirmed"),
        @SerializedName("rejected") REJECTED("rejected"),
        /**
         * NOT_DEFERRED is an explicit server value and differs from a null deferredOrderStatus,
         * which means the key was missing or its string was not recognised.
         */
        @SerializedName("not_deferred") NOT_DEFERRED("not_deferred"),
        @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
