/*
 * Reads the chain-of-orders filter, then writes back a copy with isRunning passed as the first
 * argument to copy.
 */
package app.domain.filters

import app.driver2.DriverApi.OrderFiltersApi

class UpdateChainOfOrdersFilterStateUseCase(private val filtersSection: OrderFiltersApi) {

    suspend fun execute(isRunning: Boolean) {
        val chainOfOrdersFilter = filtersSection.getChainOfOrdersFilter(false)
        filtersSection.updateChainOfOrdersFilter(chainOfOrdersFilter.copy(isRunning))
    }
}
