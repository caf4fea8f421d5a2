/*
 * Reports whether client chat is available from the driver profile state.
 */
package app.elvolio

import app.driver2.DriverApi.DriverProfileState

class ClientContactPolicy(private val driverConfigurationSection: DriverProfileState) {
    fun isChatAvailable(): Boolean = driverConfigurationSection.isClientChatEnabled()
}
