/*
 * Reads minLimit from the activity settings, or yields null when getActivitySettings2 returns
 * null.
 */
package app.courier2

import app.driver2.DriverApi

class ConfigurationIntValue(private val configurationSection: DriverApi.DriverStatusApi) {
    fun readIntValue() =
        configurationSection.getActivitySettings2()?.minLimit
}
