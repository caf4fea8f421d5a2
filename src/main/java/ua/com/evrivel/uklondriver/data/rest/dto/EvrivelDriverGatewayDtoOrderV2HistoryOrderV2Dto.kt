/*
 * Holds one order-history entry from the driver gateway as Gson maps it from JSON. Each property
 * is bound to its snake_case key through @field:SerializedName and defaults to null, so any key
 * missing from the response leaves its property null. The class only carries parsed data and has
 * no logic of its own.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Nested objects are parsed into other DTO types of this package. The two list fields stay null,
 * not empty, when their key is absent.
 */
data class EvrivelDriverGatewayDtoOrderV2HistoryOrderV2Dto(
    @field:SerializedName("id")
    val id: String? = null,
    @field:SerializedName("pickup_time")
    val pickupTime: Long? = null,
    @field:SerializedName("cost")
    val cost: EvrivelDriverGatewayDtoEncryptedMoneyDto? = null,
    @field:SerializedName("status")
    val status: String? = null,
    @field:SerializedName("payments")
    val payments: EvrivelDriverGatewayDtoOrderHistoryOrderPaymentsDto? = null,
    @field:SerializedName("route")
    val route: EvrivelDriverGatewayDtoOrderV2HistoryOrderRouteDto? = null,
    @field:SerializedName("add_conditions")
    val addConditions: List<EvrivelDriverGatewayDtoOrderV2OrderConditionItemDto>? = null,
    @field:SerializedName("product")
    val product: EvrivelDriverGatewayDtoOrderV2ProductDto? = null,
    @field:SerializedName("idle")
    val idle: EvrivelDriverGatewayDtoOrderV2HistoryIdleDto? = null,
    @field:SerializedName("cancellation")
    val cancellation: EvrivelDriverGatewayDtoOrderV2OrderCancellationDto? = null,
    @field:SerializedName("order_items")
    val orderItems: List<EvrivelDriverGatewayDtoOrderOrderItemDto>? = null,
    @field:SerializedName("optional")
    val optional: Boolean? = null,
    @field:SerializedName("order_system_type")
    val orderSystemType: EvrivelDriverGatewayOrderSystemTypeDto? = null
)
