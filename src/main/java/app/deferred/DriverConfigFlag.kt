/*
 * Answers an enabled check by asking the injected driver profile state on every call.
 */
package app.deferred

import app.driver2.DriverApi

class DriverConfigFlag(
    private val driverConfigurationSection: DriverApi.DriverProfileState,
) {
    fun isEnabled(): Boolean {
        return driverConfigurationSection.isEnabled()
    }
}
