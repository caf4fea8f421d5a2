/*
 * Reads the current time from the time provider and stores it as the last closing-form date in
 * session storage.
 */
package app.usecase2

import app.driver2.DriverApi.SessionTimerApi
import app.platform.TimeProvider

class SaveTimestampUseCase(
    private val timeProvider: TimeProvider,
    private val localStorageSection: SessionTimerApi,
) {
    fun saveTimestamp() {
        localStorageSection.setUsabillaCampaignClosingFormLastDate(timeProvider.getTimeMillis())
    }
}
