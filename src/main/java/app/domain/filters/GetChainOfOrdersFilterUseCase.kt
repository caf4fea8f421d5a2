/*
 * Fetches the full chain-of-orders filter, passing true where the state-only lookup passes false.
 */
package app.domain.filters

import app.driver2.DriverApi
import ua.com.evrivel.uklondriver.base.model.filters.ChainOfOrdersFilter

class GetChainOfOrdersFilterUseCase(
    private val filtersSection: DriverApi.OrderFiltersApi
) {
    suspend fun execute(): ChainOfOrdersFilter {
        return filtersSection.getChainOfOrdersFilter(true)
    }
}
