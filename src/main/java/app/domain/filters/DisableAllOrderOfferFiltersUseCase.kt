/*
 * Clears only the offer flag on every order filter, leaves broadcast flags as they are, and saves
 * the full list back in one update.
 */
package app.domain.filters

import app.driver2.DriverApi

class DisableAllOrderOfferFiltersUseCase(
    private val filtersSection: DriverApi.OrderFiltersApi
) {
    suspend fun execute() {
        val filters = filtersSection.getOrderFilters(false)
        for (filter in filters) {
            filter.forOffer = false
        }
        filtersSection.updateOrderFilters(filters, true)
    }
}
