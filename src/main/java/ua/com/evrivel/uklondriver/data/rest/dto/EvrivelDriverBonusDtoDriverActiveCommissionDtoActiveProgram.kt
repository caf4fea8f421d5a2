package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Only the first seven fields have no default; the last five default to null, so code reading
 * budgets, products or acceptance methods must handle null.
 */
data class EvrivelDriverBonusDtoDriverActiveCommissionDtoActiveProgram(
  @c_2("id") val id: String,
  @c_2("program_name") val programName: String,
  @c_2("min_rating") val minRating: Float,
  @c_2("current_completed_orders") val currentCompletedOrders: Int,
  @c_2("period") val period: EvrivelDriverBonusDtoRangeDtoInt,
  @c_2("commissions") val commissions: List<EvrivelDriverBonusDtoGridCommissionsDto>,
  @c_2("is_profit_budget") val isProfitBudget: Boolean,
  @c_2("order_acceptance_methods") val orderAcceptanceMethods: List<EvrivelDriverGatewayDtoOrderAcceptanceMethod>? = null,
  @c_2("order_products") val orderProducts: List<EvrivelDriverGatewayDtoOrderProductType>? = null,
  @c_2("products") val products: List<String>? = null,
  @c_2("profit_budget") val profitBudget: Float? = null,
  @c_2("used_profit_budget") val usedProfitBudget: Float? = null
)
