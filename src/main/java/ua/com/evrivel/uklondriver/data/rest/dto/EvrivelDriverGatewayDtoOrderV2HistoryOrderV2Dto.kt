package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Every property is nullable and defaults to null, so each field is optional and a no-argument
 * instance can be built. Readers must handle null everywhere, including telling a missing
 * addConditions or orderItems list apart from an empty one.
 */
data class EvrivelDriverGatewayDtoOrderV2HistoryOrderV2Dto(
    @field:c_2("id")
    val id: String? = null,
    @field:c_2("pickup_time")
    val pickupTime: Long? = null,
    @field:c_2("cost")
    val cost: EvrivelDriverGatewayDtoEncryptedMoneyDto? = null,
    @field:c_2("status")
    val status: String? = null,
    @field:c_2("payments")
    val payments: EvrivelDriverGatewayDtoOrderHistoryOrderPaymentsDto? = null,
    @field:c_2("route")
    val route: EvrivelDriverGatewayDtoOrderV2HistoryOrderRouteDto? = null,
    @field:c_2("add_conditions")
    val addConditions: List<EvrivelDriverGatewayDtoOrderV2OrderConditionItemDto>? = null,
    @field:c_2("product")
    val product: EvrivelDriverGatewayDtoOrderV2ProductDto? = null,
    @field:c_2("idle")
    val idle: EvrivelDriverGatewayDtoOrderV2HistoryIdleDto? = null,
    @field:c_2("cancellation")
    val cancellation: EvrivelDriverGatewayDtoOrderV2OrderCancellationDto? = null,
    @field:c_2("order_items")
    val orderItems: List<EvrivelDriverGatewayDtoOrderOrderItemDto>? = null,
    @field:c_2("optional")
    val optional: Boolean? = null,
    @field:c_2("order_system_type")
    val orderSystemType: EvrivelDriverGatewayOrderSystemTypeDto? = null
)
