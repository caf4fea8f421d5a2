/*
 * Pairs an activity rate value with the order statistics found under calculated_by_orders, and
 * both may be null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelCourierGatewayDtoActivityRateDto(
	@field:SerializedName("value") val value: Int? = null,
	@field:SerializedName("calculated_by_orders") val calculatedByOrders: EvrivelCourierGatewayDtoActivityRateStatisticDto? = null,
)
