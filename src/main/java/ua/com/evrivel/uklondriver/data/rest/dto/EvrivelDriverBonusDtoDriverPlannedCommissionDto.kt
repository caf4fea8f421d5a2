/*
 * Holds one planned commission program as Gson reads it from JSON, with each property bound
 * through its backing field to the snake_case key in its SerializedName annotation. It gives the
 * eligibility thresholds, the allowed acceptance methods and products, a period range and the
 * profit budget figures.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Only isProfitBudget has neither a nullable type nor a default, so Kotlin code building this must
 * always pass it; every other property falls back to null.
 */
data class EvrivelDriverBonusDtoDriverPlannedCommissionDto(
	@field:SerializedName("is_profit_budget") val isProfitBudget: Boolean,

	@field:SerializedName("id") val id: String? = null,

	@field:SerializedName("program_name") val programName: String? = null,

	@field:SerializedName("min_rating") val minRating: Float? = null,

	@field:SerializedName("min_commission") val minCommission: Float? = null,

	@field:SerializedName("order_acceptance_methods") val orderAcceptanceMethods: List<EvrivelDriverGatewayDtoOrderAcceptanceMethod>? = null,

	@field:SerializedName("order_products") val orderProducts: List<EvrivelDriverGatewayDtoOrderProductType>? = null,

	@field:SerializedName("products") val products: List<String>? = null,

	@field:SerializedName("min_completed_orders") val minCompletedOrders: Int? = null,

	@field:SerializedName("period") val period: EvrivelDriverBonusDtoRangeDtoInt? = null,

	@field:SerializedName("profit_budget") val profitBudget: Float? = null,

	@field:SerializedName("used_profit_budget") val usedProfitBudget: Float? = null,
)
