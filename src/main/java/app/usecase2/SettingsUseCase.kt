/*
 * Reports availability as false on every call, without consulting the navigator API.
 */
package app.usecase2

import app.driver2.DriverApi.NavigatorApi

class SettingsUseCase(
    private val settingsSection: NavigatorApi,
) {
    fun isAvailable(): Boolean {
        return false
    }
}
