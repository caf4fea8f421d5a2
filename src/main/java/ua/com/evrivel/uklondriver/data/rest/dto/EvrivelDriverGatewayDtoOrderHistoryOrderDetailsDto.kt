/*
 * Holds one order-history entry as Gson parses it from JSON. Each @SerializedName maps a
 * snake_case key to a Kotlin property, and nested objects are parsed into their own DTO types.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so Kotlin also generates a no-argument
 * constructor. A key missing from the JSON leaves its property null, and callers must handle null
 * for every field, including the optional flag and both lists.
 */
data class EvrivelDriverGatewayDtoOrderHistoryOrderDetailsDto(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("pickup_time")
    val pickupTime: Long? = null,
    @SerializedName("cost")
    val cost: EvrivelDriverGatewayDtoEncryptedMoneyDto? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("payments")
    val payments: EvrivelDriverGatewayDtoOrderHistoryOrderPaymentsDto? = null,
    @SerializedName("route")
    val route: EvrivelDriverGatewayDtoOrderV2HistoryOrderRouteDto? = null,
    @SerializedName("add_conditions")
    val addConditions: List<EvrivelDriverGatewayDtoOrderV2OrderConditionItemDto>? = null,
    @SerializedName("product")
    val product: EvrivelDriverGatewayDtoOrderV2ProductDto? = null,
    @SerializedName("idle")
    val idle: EvrivelDriverGatewayDtoOrderV2HistoryIdleDto? = null,
    @SerializedName("cancellation")
    val cancellation: EvrivelDriverGatewayDtoOrderV2OrderCancellationDto? = null,
    @SerializedName("order_items")
    val orderItems: List<EvrivelDriverGatewayDtoOrderOrderItemDto>? = null,
    @SerializedName("vehicle")
    val vehicle: EvrivelDriverGatewayDtoOrderHistoryVehicleDto? = null,
    @SerializedName("fleet")
    val fleet: EvrivelDriverGatewayDtoOrderHistoryFleetDto? = null,
    @SerializedName("optional")
    val optional: Boolean? = null
)
