/*
 * Shows the size of each emitted order list as the orders count on the current view, so an empty
 * list shows zero.
 */
package app.main

import orders.Order
import kotlinx.coroutines.flow.FlowCollector

internal class OrderCountCollector(
    private val presenter: MainPresenter
) : FlowCollector<List<Order>> {
    override suspend fun emit(value: List<Order>) {
        handleItems(value)
    }
    private fun handleItems(value: List<Order>) {
        presenter.currentView.showOrdersCount(value.size)
    }
}
