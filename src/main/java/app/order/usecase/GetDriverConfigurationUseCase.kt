/*
 * Reads the order status reminder settings from the driver profile state and returns them
 * unchanged.
 */
package app.order.usecase

import app.driver2.DriverApi.DriverProfileState
import app.order5.OrderChangeStatusReminderSettings

class GetDriverConfigurationUseCase(private val driverConfigurationSection: DriverProfileState) {

    fun execute(): OrderChangeStatusReminderSettings {
        return driverConfigurationSection.getOrderChangeStatusReminderSettings()
    }
}
