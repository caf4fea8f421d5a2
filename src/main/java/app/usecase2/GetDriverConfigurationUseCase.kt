/*
 * Fetches the driver's order types from the profile state, turning a null answer into an empty
 * list.
 */
package app.usecase2

import app.domain.OrderType
import app.driver2.DriverApi

class GetDriverConfigurationUseCase(
    private val driverConfigurationSection: DriverApi.DriverProfileState,
) {
    suspend fun execute(): List<OrderType> {
        return driverConfigurationSection.getOrderTypes().orEmpty()
    }
}
