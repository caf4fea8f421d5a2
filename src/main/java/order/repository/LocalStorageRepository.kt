/*
 * Implements SessionTimerApi by forwarding each call to soundService: the suspend getters await
 * its answer directly, while the setters launch a coroutine in scope and return at once.
 */
package order.repository

import app.datasource.HostDependencies
import app.driver2.DriverApi.SessionTimerApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class LocalStorageRepository(dispatcher: CoroutineDispatcher, dataProvider: HostDependencies) : BaseRepository(dispatcher, dataProvider), SessionTimerApi {


    override suspend fun getLastSyncTime(): Long = soundService.getLastSyncTime()

    override fun setUsabillaCampaignClosingFormLastDate(timestamp: Long) {
        // Fire-and-forget: the caller returns before the write runs, so an immediate read may not
        // see the new value yet.
        scope.launch {
            soundService.setTimestamp(timestamp)
        }
    }

    override fun setPasskeySettingsOnboardingShown() {
        // Same launch pattern as the timestamp setter, with no result or error returned to the
        // caller.
        scope.launch {
            soundService.clearImageCache()
        }
    }

    override suspend fun isPasskeySettingsOnboardingShown(): Boolean =
        soundService.isPrivacyAccepted()


    override suspend fun isUsabillaCampaignClosingFormShown(): Boolean =
        soundService.isCookiesAccepted()

    /** Set by SetPasskeyScreenSkippedUseCase through setPromoShown. */
    override suspend fun isCreatePasskeyScreenShown(): Boolean = soundService.isPromoShown()

}
