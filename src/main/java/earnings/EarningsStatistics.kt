/*
 * Holds one currency's earnings as immutable data classes: total income, profit split by payment
 * channel, optional extra profit items, commission, and order figures such as distance, duration
 * and cancel rate.
 */
package earnings

import app.money.MoneyAmount

data class EarningsStatistics(
    val currencyCode: String,
    val totalIncome: MoneyAmount,
    val ordersProfit: OrdersProfit,
    val statisticsProfit: StatisticsProfit?,
    val commission: Commission,
    val ordersStatistics: OrdersStatistics,
) {
    /**
     * The text is prefixed with "Statistics" rather than the class name.
     */
    override fun toString(): String =
        "Statistics(currencyCode=$currencyCode, totalIncome=$totalIncome, ordersProfit=$ordersProfit, " +
            "statisticsProfit=$statisticsProfit, commission=$commission, ordersStatistics=$ordersStatistics)"

    data class Commission(
        val current: MoneyAmount,
        val discount: MoneyAmount?,
    )

    data class OrdersStatistics(
        val completedCount: Int,
        val totalDistanceMeters: Int,
        val pricePerKm: MoneyAmount,
        val totalTripsDurationMinutes: Int,
        val canceledOrdersPercentage: Float,
    )

    /**
     * Each item is nullable, and the whole group may be null on the parent.
     */
    data class StatisticsProfit(
        val promotion: MoneyAmount?,
        val ordersBonus: MoneyAmount?,
        val guaranteeBonus: MoneyAmount?,
        val tips: MoneyAmount?,
        val compensation: MoneyAmount?,
    )

    data class OrdersProfit(
        val card: MoneyAmount,
        val cash: MoneyAmount,
        val wallet: MoneyAmount,
        val fleetCashlessWithdrawal: MoneyAmount?,
    )
}
