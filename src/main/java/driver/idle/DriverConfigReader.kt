/*
 * Hands back the idle settings held by a DriverProfileState, reading them anew on every call
 * without caching.
 */
package driver.idle

import app.driver.config.IdleSettings
import app.driver2.DriverApi.DriverProfileState

// Доступ к водительской конфигурации
class DriverConfigReader(
    private val driverConfigurationSection: DriverProfileState,
) {
    fun getDriverConfig(): IdleSettings {
        return driverConfigurationSection.getIdleSettings()
    }
}
