/*
 * Streams true whenever at least one filter is enabled for broadcast or offer, and false for an
 * empty list.
 */
package app.domain.filters

import app.driver2.DriverApi.OrderFiltersApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveOrderFiltersIsEnabledUseCase(private val filtersSection: OrderFiltersApi) {

    fun execute(): Flow<Boolean> {
        return filtersSection.orderFiltersUpdates()
            .map { it.any { f -> f.forBroadcast || f.forOffer } }
    }
}
