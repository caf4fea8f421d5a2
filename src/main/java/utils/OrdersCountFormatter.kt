package utils

/** The rider's completed orders count as the rider info label shows it. */
object OrdersCountFormatter {
    fun format(completedOrdersCount: Int): String = completedOrdersCount.toString()
}
