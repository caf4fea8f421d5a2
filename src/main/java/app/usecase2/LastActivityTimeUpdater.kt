/*
 * Stores the current time as the last update time in the settings store each time
 * updateLastActivity is called.
 */
package app.usecase2

import app.platform.DeviceInfoProvider
import app.platform.TimeProvider
import app.settings.SettingsStore

class LastActivityTimeUpdater(
    private val timeProvider: TimeProvider,
    private val appDataProvider: DeviceInfoProvider,
    private val localDataProvider: SettingsStore,
) {

    /**
     * On a device reported as rooted the system clock is read directly; otherwise the time comes
     * from TimeProvider.
     */
    private fun getCurrentTimeMillis(): Long =
        if (appDataProvider.isRooted()) {
            System.currentTimeMillis()
        } else {
            timeProvider.getTimeMillis()
        }

    suspend fun updateLastActivity() {
        localDataProvider.setLastUpdateTime(getCurrentTimeMillis())
    }

}
