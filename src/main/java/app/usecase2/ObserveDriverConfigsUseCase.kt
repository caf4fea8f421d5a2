/*
 * Exposes the order types flow from the driver profile state unchanged, so collectors see each
 * list it emits.
 */
package app.usecase2

import app.domain.OrderType
import app.driver2.DriverApi
import kotlinx.coroutines.flow.Flow

class ObserveDriverConfigsUseCase(
    private val driverConfigurationSection: DriverApi.DriverProfileState
) {
    fun observeConfigs(): Flow<List<OrderType>> = driverConfigurationSection.orderTypesFlow
}
