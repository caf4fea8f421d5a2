/*
 * Counts the order filters enabled for offers, checking only forOffer whatever the broadcast flag
 * is.
 */
package app.domain.filters

import app.driver2.DriverApi

class GetEnabledOfferFiltersCountUseCase (
    private val filtersSection: DriverApi.OrderFiltersApi
){
    suspend fun execute(): Int {
        val filters = filtersSection.getOrderFilters(false)
        return filters.count { it.forOffer }
    }
}
