package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * isProfitBudget is the only property without a default, so every construction must supply it. All
 * other properties are nullable and default to null, so readers must handle each one being absent.
 */
data class EvrivelDriverBonusDtoDriverPlannedCommissionDto(
	@field:c_2("is_profit_budget") val isProfitBudget: Boolean,

	@field:c_2("id") val id: String? = null,

	@field:c_2("program_name") val programName: String? = null,

	@field:c_2("min_rating") val minRating: Float? = null,

	@field:c_2("min_commission") val minCommission: Float? = null,

	@field:c_2("order_acceptance_methods") val orderAcceptanceMethods: List<EvrivelDriverGatewayDtoOrderAcceptanceMethod>? = null,

	@field:c_2("order_products") val orderProducts: List<EvrivelDriverGatewayDtoOrderProductType>? = null,

	@field:c_2("products") val products: List<String>? = null,

	@field:c_2("min_completed_orders") val minCompletedOrders: Int? = null,

	@field:c_2("period") val period: EvrivelDriverBonusDtoRangeDtoInt? = null,

	@field:c_2("profit_budget") val profitBudget: Float? = null,

	@field:c_2("used_profit_budget") val usedProfitBudget: Float? = null,
)
