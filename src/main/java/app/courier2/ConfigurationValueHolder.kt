/*
 * Returns getActivitySettings2 from the driver status API unchanged, with no null check or
 * caching.
 */
package app.courier2

import app.driver2.DriverApi

class ConfigurationValueHolder(private val configurationSection: DriverApi.DriverStatusApi) {
    fun getConfigurationValue() =
        configurationSection.getActivitySettings2()
}
