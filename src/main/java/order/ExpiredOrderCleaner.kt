/*
 * Deletes stored orders whose age in seconds, taken as now minus timeStamp, is strictly greater
 * than the driver's orderExpirationSeconds.
 */
package order

import app.driver2.DriverApi
import app.numeric.millisToSecondsLong
import app.order5.Order2
import app.platform.TimeProvider

class ExpiredOrderCleaner(
    private val tempOrderSection: DriverApi.OrderStoreApi,
    private val driverConfigurationSection: DriverApi.DriverProfileState,
    private val timeProvider: TimeProvider,
) {
    private fun isExpired(order: Order2) = (timeProvider.timeMillis - order.timeStamp).millisToSecondsLong() > driverConfigurationSection.orderExpirationSeconds

    fun removeExpiredOrders() {
        // deleteOrders runs only when at least one key matched, so a pass that finds nothing
        // expired makes no delete call.
        tempOrderSection.getAllOrders()
            .filter { (_, order) -> isExpired(order) }
            .map { it.key }
            .takeIf { orderIds -> orderIds.isNotEmpty() }
            ?.let { orderIds -> tempOrderSection.deleteOrders(orderIds) }
    }
}
