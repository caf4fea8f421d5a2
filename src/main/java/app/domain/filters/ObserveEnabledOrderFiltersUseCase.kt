/*
 * Streams each filter update narrowed to the filters enabled for broadcast, offer or both, so an
 * update with none of these emits an empty list.
 */
package app.domain.filters

import app.driver2.DriverApi.OrderFiltersApi
import ua.com.evrivel.uklondriver.base.model.filters.OrderFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveEnabledOrderFiltersUseCase(private val filtersSection: OrderFiltersApi) {

    fun execute(): Flow<List<OrderFilter>> {
        return filtersSection.orderFiltersUpdates().map { it.filter { f -> f.forBroadcast || f.forOffer } }
    }
}
