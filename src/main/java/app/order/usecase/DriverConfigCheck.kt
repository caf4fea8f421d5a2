/*
 * Reports whether the driver is configured, reading the answer directly from the driver profile
 * state.
 */
package app.order.usecase

import app.driver2.DriverApi

class DriverConfigCheck(
    private val driverConfigurationSection: DriverApi.DriverProfileState
) {
    fun isConfigured(): Boolean {
        return driverConfigurationSection.isDriverConfigured()
    }
}
