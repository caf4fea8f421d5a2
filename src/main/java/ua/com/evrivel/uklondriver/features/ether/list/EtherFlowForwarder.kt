/*
 * Flow collector that copies each order type it receives into the view model's
 * selectedSortingTypeState.
 */
package ua.com.evrivel.uklondriver.features.ether.list

import kotlinx.coroutines.flow.FlowCollector
import app.domain.OrderType

internal class EtherFlowForwarder(private val viewModel: EtherViewModel) :
    FlowCollector<OrderType> {

    override suspend fun emit(value: OrderType) {
        viewModel.selectedSortingTypeState.emit(value)
    }
}
