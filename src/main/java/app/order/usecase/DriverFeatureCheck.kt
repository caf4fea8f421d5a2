/*
 * Reports whether any order change status reminder is enabled, read directly from the driver
 * profile state.
 */
package app.order.usecase

import app.driver2.DriverApi

class DriverFeatureCheck(
    private val driverConfigurationSection: DriverApi.DriverProfileState
) {
    fun isFeatureEnabled(): Boolean {
        return driverConfigurationSection.isAnyOrderChangeStatusReminderEnabled()
    }
}
