/*
 * Turns live filter updates into a FilterState that counts the filters marked forBroadcast and
 * records whether a vehicle exists.
 */
package app.domain.filters

import app.driver2.DriverApi.OrderFiltersApi
import app.driver2.DriverApi.VehicleApi2
import ua.com.evrivel.uklondriver.base.model.filters.FilterState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class ObserveEnabledEtherFiltersStateUseCase(
    private val filtersSection: OrderFiltersApi,
    private val vehicleSection: VehicleApi2
) {

    fun execute(): Flow<FilterState> {
        return filtersSection.orderFiltersUpdates()
            .map { list -> list.count { it.forBroadcast } }
            .combine(vehicleSection.observeVehicle()) { enabledFiltersCount, vehicle ->
                FilterState(enabledFiltersCount, vehicle != null)
            }
    }
}
