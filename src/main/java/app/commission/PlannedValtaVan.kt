/*
 * Holds the terms of a planned program: eligibility minimums, a from–to window, allowed queue and
 * product types.
 */
package app.commission

import app.order5.OrderQueueType
import app.order5.ProductType

/**
 * profitBudget is nullable, so a plan may carry no budget.
 */
data class PlannedValtaVan(
    val id: String,
    val programName: String,
    val minRating: Float,
    val minCommission: Float,
    val minCompletedOrders: Int,
    val from: Long,
    val to: Long,
    val acceptanceMethods: List<OrderQueueType>,
    val orderProductType: List<ProductType>,
    val profitBudget: Int?,
)
