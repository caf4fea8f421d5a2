/*
 * Answers a settings flag check; isEnabled returns false on every call.
 */
package app.usecase2

import app.driver2.DriverApi

class SettingsFlagUseCase(private val settingsSection: DriverApi.NavigatorApi) {

    fun isEnabled(): Boolean {
        return false
    }
}
