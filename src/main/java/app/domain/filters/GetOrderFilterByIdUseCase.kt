/*
 * Looks up one order filter by exact id match and returns the first hit, or null when no filter
 * has that id.
 */
package app.domain.filters

import app.driver2.DriverApi
import ua.com.evrivel.uklondriver.base.model.filters.OrderFilter

class GetOrderFilterByIdUseCase(
    private val filtersSection: DriverApi.OrderFiltersApi
) {
    suspend fun execute(filterId: String): OrderFilter? {
        return filtersSection.getOrderFilters(false).firstOrNull { it.filterId == filterId }
    }
}
