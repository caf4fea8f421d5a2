/*
 * Holds one active commission program as immutable data: commission tiers, completed-order count,
 * rating and period bounds, accepted queue and product types, and nullable profit-budget amounts.
 */
package app.commission

import app.money.MoneyAmount
import app.order5.OrderQueueType
import app.order5.ProductType

data class CommissionActiveProgram(
    val id: String,
    val programName: String,
    val commissions: List<Commission>,
    val currentCompletedOrders: Int,
    val minRating: Float,
    val periodFrom: Long,
    val periodTo: Long,
    val acceptanceMethods: List<OrderQueueType>,
    val orderProductType: List<ProductType>,
    val isProfitBudget: Boolean,
    val profitBudget: MoneyAmount?,
    val usedProfitBudget: MoneyAmount?
) {
    /**
     * Both getters re-expose constructor properties under alternate names, computing nothing.
     */
    val completedOrders: Int get() = currentCompletedOrders
    val orderProductTypes: List<ProductType> get() = orderProductType

    data class Commission(val rangeFrom: Int, val rangeTo: Int, val value: Float)
}
