/*
 * Flow collector that passes each emitted pair, sorting types then flag, to the view model's
 * onSortingTypesLoaded.
 */
package ua.com.evrivel.uklondriver.features.ether.list

import kotlinx.coroutines.flow.FlowCollector
import app.domain.OrderType

internal class SortButtonCollector(private val viewModel: EtherViewModel) :
    FlowCollector<Pair<List<OrderType>, Boolean>> {

    override suspend fun emit(value: Pair<List<OrderType>, Boolean>) {
        viewModel.onSortingTypesLoaded(value.first, value.second)
    }
}
