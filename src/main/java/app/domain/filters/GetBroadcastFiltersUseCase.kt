/*
 * Returns the order filters whose broadcast flag is set, in the order the API gives them, or an
 * empty list when none are set.
 */
package app.domain.filters

import app.driver2.DriverApi
import ua.com.evrivel.uklondriver.base.model.filters.OrderFilter

class GetBroadcastFiltersUseCase(
    private val filtersSection: DriverApi.OrderFiltersApi
) {
    suspend fun execute(): List<OrderFilter> {
        val filters = filtersSection.getOrderFilters(false)
        return filters.filter { it.forBroadcast }
    }
}
