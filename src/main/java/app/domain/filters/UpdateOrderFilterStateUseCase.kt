/*
 * Sets the broadcast and offer flags on one order filter, found by id in the list fetched without
 * forcing a refresh, then saves the whole list with updateState set.
 */
package app.domain.filters

import app.driver2.DriverApi.OrderFiltersApi
import ua.com.evrivel.uklondriver.base.model.filters.OrderFilter

class UpdateOrderFilterStateUseCase(
    private val filtersSection: OrderFiltersApi
) {
        suspend fun execute(filterId: String, autoAccept: Boolean, ether: Boolean) {
        val filters: List<OrderFilter> = filtersSection.getOrderFilters(isForciblyUpdate = false)
        val filter = filters.find { it.filterId == filterId }
        // An unknown id changes nothing, but the unchanged list is still passed to
        // updateOrderFilters.
        filter?.let {
            it.forBroadcast = ether
            it.forOffer = autoAccept
        }
        filtersSection.updateOrderFilters(filters = filters, updateState = true)
    }
}
