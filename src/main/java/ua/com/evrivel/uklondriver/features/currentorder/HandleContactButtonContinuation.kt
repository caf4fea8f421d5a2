/*
 * Returns wazeLauncher's map of strings to flags for the given order items.
 */
package ua.com.evrivel.uklondriver.features.currentorder

import app.order.Order

suspend fun CurrentOrderPresenter.handleContactButton(orderItems: Collection<Order.OrderItem>): Map<String, Boolean> {
    return wazeLauncher.execute(orderItems)
}
