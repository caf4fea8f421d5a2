/*
 * Counts the order filters with the broadcast flag set and discards the list, so zero means none
 * are enabled.
 */
package app.domain.filters

import app.driver2.DriverApi

class GetEnabledEtherFiltersCountUseCase(
    private val filtersSection: DriverApi.OrderFiltersApi
) {
    suspend fun execute(): Int {
        val filters = filtersSection.getOrderFilters(false)
        return filters.count { it.forBroadcast }
    }
}
