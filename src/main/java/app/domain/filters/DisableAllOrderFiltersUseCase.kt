/*
 * Turns off both broadcast and offer use on every order filter, then writes the whole modified
 * list back in one update call.
 */
package app.domain.filters

import app.driver2.DriverApi

class DisableAllOrderFiltersUseCase(
    private val filtersSection: DriverApi.OrderFiltersApi
) {
    suspend fun execute() {
        val filters = filtersSection.getOrderFilters(false)
        for (filter in filters) {
            filter.forBroadcast = false
            filter.forOffer = false
        }
        filtersSection.updateOrderFilters(filters, true)
    }
}
