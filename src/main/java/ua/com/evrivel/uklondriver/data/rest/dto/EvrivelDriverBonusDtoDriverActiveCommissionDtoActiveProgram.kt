/*
 * Holds one active commission program as Gson maps it from snake_case JSON keys: its minimum
 * rating, completed-order count, integer period range, commission grid, profit-budget flag and
 * amounts, and optional product and order-acceptance-method lists.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * The last five properties are nullable and default to null, so Kotlin callers may omit them; the
 * first seven have no defaults and must be passed.
 */
data class EvrivelDriverBonusDtoDriverActiveCommissionDtoActiveProgram(
  @SerializedName("id") val id: String,
  @SerializedName("program_name") val programName: String,
  @SerializedName("min_rating") val minRating: Float,
  @SerializedName("current_completed_orders") val currentCompletedOrders: Int,
  @SerializedName("period") val period: EvrivelDriverBonusDtoRangeDtoInt,
  @SerializedName("commissions") val commissions: List<EvrivelDriverBonusDtoGridCommissionsDto>,
  @SerializedName("is_profit_budget") val isProfitBudget: Boolean,
  @SerializedName("order_acceptance_methods") val orderAcceptanceMethods: List<EvrivelDriverGatewayDtoOrderAcceptanceMethod>? = null,
  @SerializedName("order_products") val orderProducts: List<EvrivelDriverGatewayDtoOrderProductType>? = null,
  @SerializedName("products") val products: List<String>? = null,
  @SerializedName("profit_budget") val profitBudget: Float? = null,
  @SerializedName("used_profit_budget") val usedProfitBudget: Float? = null
)
