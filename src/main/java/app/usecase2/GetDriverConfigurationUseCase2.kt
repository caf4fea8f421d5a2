/*
 * Returns the deferred-order city settings held in the driver profile state's bonusInfo, with no
 * transformation.
 */
package app.usecase2

import app.driver.config.DeferredOrderCitySettings
import app.driver2.DriverApi

class GetDriverConfigurationUseCase2(
    private val driverConfigurationSection: DriverApi.DriverProfileState,
) {
    fun getDriverConfiguration(): DeferredOrderCitySettings = driverConfigurationSection.bonusInfo
}
