package ua.com.evrivel.uklondriver.data.rest.dto

import serialization.JsonName

/**
 * value and calculatedByOrders are independent, so either may be null on its own.
 */
data class EvrivelCourierGatewayDtoActivityRateDto(
	@field:JsonName("value") val value: Int? = null,
	@field:JsonName("calculated_by_orders") val calculatedByOrders: EvrivelCourierGatewayDtoActivityRateStatisticDto? = null,
)
