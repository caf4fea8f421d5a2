/*
 * Rebuilds the chain-of-orders filter from a forced fresh fetch and writes it back through the
 * same OrderFiltersApi. The running flag, distance and home settings are overwritten, while every
 * other field is carried over by copy, so the fetch has to come before the update.
 */
package app.domain.filters

import app.driver2.DriverApi.OrderFiltersApi
import java.math.BigDecimal
import ua.com.evrivel.uklondriver.base.model.filters.ChainOfOrdersFilter
import ua.com.evrivel.uklondriver.base.model.sectors.SectorsData.Sector

class UpdateChainOfOrdersFilterUseCase(
    private val filtersSection: OrderFiltersApi
) {
    data class HomeFilterSettings(
        val isSelected: Boolean,
        val sectors: List<Sector>
    )

    suspend fun execute(
        chainOfOrdersRunning: Boolean,
        distance: BigDecimal,
        homeFilterSettings: HomeFilterSettings?
    ) {
        val currentFilter = filtersSection.getChainOfOrdersFilter(isForciblyUpdate = true)
        val updatedFilter = currentFilter.copy(
            isRunning = chainOfOrdersRunning,
            distance = distance.toFloat(),
            home = homeFilterSettings?.let { settings ->
                currentFilter.home?.let { home ->
                    ChainOfOrdersFilter.Home(settings.isSelected, home.activationInfo, settings.sectors)
                }
            }
        )
        filtersSection.updateChainOfOrdersFilter(updatedFilter)
    }
}
