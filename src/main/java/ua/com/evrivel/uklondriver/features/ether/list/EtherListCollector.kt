/*
 * Flow collector that shows each emitted order list. The view model builds the items using the
 * removal setting fixed at construction. The pair's order type is not used.
 */
package ua.com.evrivel.uklondriver.features.ether.list

import kotlinx.coroutines.flow.FlowCollector
import order.Order
import app.domain.OrderType

internal class EtherListCollector(
    private val viewModel: EtherViewModel,
    private val isSettingsRemoveOrder: Boolean
) : FlowCollector<Pair<List<Order>, OrderType>> {

    override suspend fun emit(value: Pair<List<Order>, OrderType>) =
        with(value.first.toList()) {
            viewModel.showOrders(
                viewModel.buildOrdersList(this, isSettingsRemoveOrder)
            )
        }
}
