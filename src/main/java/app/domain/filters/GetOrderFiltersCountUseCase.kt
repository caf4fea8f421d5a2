/*
 * Counts the order filters returned by one suspending fetch from the filters API.
 */
package app.domain.filters

import app.driver2.DriverApi.OrderFiltersApi

class GetOrderFiltersCountUseCase(private val filtersSection: OrderFiltersApi) {

    suspend fun execute(): Int {
        return filtersSection.getOrderFilters(false).size
    }
}
