package data.local

import androidx.datastore.preferences.core.edit
import app.platform.SoundParams

internal class LocalDataStorageProvider {

    /**
     * One-way flag: this class only ever writes true here, so nothing in it can reset this
     * onboarding.
     */
    suspend fun setShownMainScreenPostPaymentOnboarding() {
        // edit returns only after the change is persisted. A failed write throws and leaves the
        // stored preferences as they were.
        dataStore.edit { preferences ->
            preferences[SHOWN_MAIN_SCREEN_POST_PAYMENT_ONBOARDING_KEY] = true
        }
    }

    suspend fun setAppGuid(appGuid: String) {
        dataStore.edit { preferences ->
            preferences[APP_GUID_KEY] = appGuid
        }
    }

    suspend fun setHideSortEtherButton(hide: Boolean) {
        dataStore.edit { preferences ->
            preferences[HIDE_SORT_ETHER_BUTTON_KEY] = hide
        }
    }

    // Each notification sound is kept in its own proto data store
    suspend fun setNotificationSoundNewOrder(soundParams: SoundParams) {
        // Builds on the current message, so fields other than sound id, volume and vibration keep
        // their stored values. The three are written together in one atomic update.
        newOrderSoundDataStore.updateData { current ->
            current.toBuilder()
                .setSoundId(soundParams.soundId)
                .setVolume(soundParams.volume)
                .setWithVibration(soundParams.withVibration)
                .build()
        }
    }

    suspend fun setShowedCourierMainScreenPurchaseInCashOnboarding() {
        dataStore.edit { preferences ->
            preferences[SHOWED_COURIER_MAIN_SCREEN_PURCHASE_IN_CASH_ONBOARDING_KEY] = true
        }
    }

    /**
     * Takes a value, unlike the one-way onboarding flags, so this onboarding can be marked unshown
     * again.
     */
    suspend fun setShownPostPaymentActiveOrderOnboarding(shown: Boolean) {
        dataStore.edit { preferences ->
            preferences[SHOWN_POST_PAYMENT_ACTIVE_ORDER_ONBOARDING_KEY] = shown
        }
    }

    suspend fun setBaseAnalyticsUrl(url: String) {
        dataStore.edit { preferences ->
            preferences[BASE_ANALYTICS_URL_KEY] = url
        }
    }

    suspend fun setIdleBtnSyncWithDeviceTimeEnabled(enabled: Boolean) {
        dataStore.edit { preferences ->
            preferences[IDLE_BTN_SYNC_WITH_DEVICE_TIME_ENABLED_KEY] = enabled
        }
    }

    suspend fun setNotificationSoundOrderCanceled(soundParams: SoundParams) {
        // Same update as the new-order sound, but it touches only the order-canceled store.
        orderCanceledSoundDataStore.updateData { current ->
            current.toBuilder()
                .setSoundId(soundParams.soundId)
                .setVolume(soundParams.volume)
                .setWithVibration(soundParams.withVibration)
                .build()
        }
    }

    suspend fun setShowedCourierPendingReplenishmentOnboarding() {
        dataStore.edit { preferences ->
            preferences[SHOWED_COURIER_PENDING_REPLENISHMENT_ONBOARDING_KEY] = true
        }
    }

    suspend fun setShownPostPaymentWizardOnboarding() {
        dataStore.edit { preferences ->
            preferences[SHOWN_POST_PAYMENT_WIZARD_ONBOARDING_KEY] = true
        }
    }

    suspend fun setBaseUrl(url: String) {
        dataStore.edit { preferences ->
            preferences[BASE_URL_KEY] = url
        }
    }

    suspend fun setIsRecaptchaEnabled(enabled: Boolean) {
        dataStore.edit { preferences ->
            preferences[IS_RECAPTCHA_ENABLED_KEY] = enabled
        }
    }

    suspend fun setNotificationSoundOrderStatusChangeReminder(soundParams: SoundParams) {
        orderStatusChangeReminderSoundDataStore.updateData { current ->
            current.toBuilder()
                .setSoundId(soundParams.soundId)
                .setVolume(soundParams.volume)
                .setWithVibration(soundParams.withVibration)
                .build()
        }
    }
}
