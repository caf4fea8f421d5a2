/*
 * Reports only the isRunning state of the chain-of-orders filter, not the filter itself.
 */
package app.domain.filters

import app.driver2.DriverApi

class GetChainOfOrdersFilterStateUseCase (
    private val filtersSection: DriverApi.OrderFiltersApi
) {
    suspend fun execute(): Boolean {
        return filtersSection.getChainOfOrdersFilter(false).isRunning
    }
}
