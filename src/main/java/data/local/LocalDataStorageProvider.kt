/*
 * Persists app settings, onboarding flags and token data through one preferences DataStore
 * supplied by the caller and three proto DataStores, each holding a VibrationSettings record for
 * one notification sound. The public suspend setters open a transaction with edit or updateData
 * and write one entry. The setter extensions and setter classes each apply one change to a
 * MutablePreferences, VibrationSettings or AuthToken value handed to them, so they can run inside
 * such a transaction. Every preference is addressed by a key from the companion object, and the
 * key's name string is what DataStore writes to disk. The sound stores are created by Context
 * delegates, and each has its own corruption handler that falls back to the default
 * VibrationSettings.
 */
package data.local

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.ixvalor.AuthToken
import app.ixvalor.VibrationSettings
import app.navigation4.NavigationApp
import app.platform.SoundParams
import app.auth.AccessToken
import courier.serialization.NotificationSoundSerializer

/**
 * The preferences store is whatever DataStore the caller passes in, whereas the three sound stores
 * are tied to the file names fixed in the companion object and cannot be swapped through the
 * constructor.
 */
class LocalDataStorageProvider(
    context: Context,
    appDataStore: DataStore<Preferences>,
) {
    /**
     * Every public preferences setter writes through this store; DataStore runs edit calls on one
     * store one after another, so two setters running at once cannot overwrite each other's
     * change.
     */
    private val dataStore = appDataStore
    /**
     * The Context is used only here to resolve the delegated stores and is not kept as a field;
     * since the delegates cache their store, providers built from different Contexts of the same
     * app still write to the same three sound files.
     */
    private val newOrderSoundDataStore = context.newOrderSoundStore
    private val orderCanceledSoundDataStore = context.orderCanceledSoundStore
    private val orderStatusChangeReminderSoundDataStore = context.orderStatusChangeReminderSoundStore


    /**
     * A null id deletes the entry instead of storing a placeholder, so a later read of the key
     * returns null, exactly as before anything was saved.
     */
    private fun MutablePreferences.setDeliveryLastOrderIdDropOffIdleOnboarding(lastOrderId: String?) {
        if(lastOrderId != null) {
            set(deliveryLastOrderIdDropOffIdleOnboardingKey, lastOrderId)
        } else {
            remove(deliveryLastOrderIdDropOffIdleOnboardingKey)
        }
    }

    /**
     * One-way flag: it only writes true, and nothing in this class writes false to this key, so
     * once set it stays set until the data is cleared.
     */
    private fun MutablePreferences.setNewChainSettingsOnboardingWasShown() {
        set(newChainSettingsOnboardingWasShownKey, true)
    }

    /**
     * Unlike the shown-once flags, this badge flag takes its value from the caller, so the same
     * entry can be switched on and back off.
     */
    private fun MutablePreferences.setShowCourierActivityOnboardingBadge(value: Boolean) {
        set(showCourierActivityOnboardingBadgeKey, value)
    }

    private fun MutablePreferences.setShowedWithdrawFundsOnboarding() {
        set(showedWithdrawFundsOnboardingKey, true)
    }

    /**
     * Builder.clear resets every field of the token to its default, so the result equals an empty
     * AuthToken; the argument is not changed, because toBuilder works on a copy and build returns
     * a new message.
     */
    private fun deleteToken(authToken: AuthToken): AuthToken {
        return authToken.toBuilder().clear().build()
    }

    /**
     * Stores the Long exactly as given, with no unit or clock conversion, so a reader must compare
     * it using the same unit the caller wrote.
     */
    private fun MutablePreferences.setUsabillaCampaignClosingFormLastDate(value: Long) {
        set(usabillaCampaignClosingFormLastDateKey, value)
    }

    /**
     * Same null rule as the drop-off variant: null removes the entry, and any non-null id, empty
     * or not, overwrites the previous one.
     */
    private fun MutablePreferences.setDeliveryLastOrderIdPickUpIdleOnboarding(lastOrderId: String?) {
        if(lastOrderId != null) {
            set(deliveryLastOrderIdPickUpIdleOnboardingKey, lastOrderId)
        } else {
            remove(deliveryLastOrderIdPickUpIdleOnboardingKey)
        }
    }

    private fun MutablePreferences.setNewEtherOnboardingShown() {
        set(newEtherOnboardingShownKey, true)
    }

    private fun MutablePreferences.setShowCourierPurchaseInCashOnboardingBadge(value: Boolean) {
        set(showCourierPurchaseInCashOnboardingBadgeKey, value)
    }

    private fun MutablePreferences.setShowedWithdrawMethodsOnboarding() {
        set(showedWithdrawMethodsOnboardingKey, true)
    }

    /**
     * The Boolean is written in both directions, so false is stored as an explicit entry rather
     * than by removing the key.
     */
    private fun MutablePreferences.setVehicleSelectedShown(value: Boolean) {
        set(vehicleSelectedKey, value)
    }

    private fun MutablePreferences.setDeliveryOrderClientInfoEnabled(value: Boolean) {
        set(deliveryOrderClientInfoEnabledKey, value)
    }

    /**
     * Passed to ReplaceFileCorruptionHandler for the new-order sound store; when reading that file
     * throws CorruptionException, DataStore writes the returned default instance over the file, so
     * the saved sound, volume and vibration choice falls back to defaults instead of the read
     * failing.
     */
    private object DefaultInstanceOnCorruption1 : (CorruptionException) -> VibrationSettings {
        override fun invoke(it: CorruptionException): VibrationSettings {
            val defaultInstance = VibrationSettings.getDefaultInstance()
            return defaultInstance
        }
    }

    /**
     * Corruption fallback for the order-canceled sound store; it behaves like the new-order
     * handler, and because each store has its own handler and file, a damaged file resets only
     * that one sound.
     */
    private object DefaultInstanceOnCorruption2 : (CorruptionException) -> VibrationSettings {
        override fun invoke(it: CorruptionException): VibrationSettings {
            val defaultInstance = VibrationSettings.getDefaultInstance()
            return defaultInstance
        }
    }

    /**
     * Corruption fallback for the status-change reminder sound store, returning the same default
     * instance as the other two.
     */
    private object DefaultInstanceOnCorruption3 : (CorruptionException) -> VibrationSettings {
        override fun invoke(it: CorruptionException): VibrationSettings {
            val defaultInstance = VibrationSettings.getDefaultInstance()
            return defaultInstance
        }
    }

    /**
     * The timestamp is kept as a raw Long; this setter neither compares it with the stored value
     * nor reads the clock.
     */
    private fun MutablePreferences.setNewYearsAnimationLastTimeSaw(value: Long) {
        set(newYearsAnimationLastTimeSawKey, value)
    }


    /**
     * Implements the suspend function type that DataStore.edit expects, so an instance can be
     * passed straight to edit, for example dataStore.edit(SetEtherAccentOnAddress(true)).
     */
    private class SetEtherAccentOnAddress(
        private val value: Boolean
    ) : suspend (MutablePreferences) -> Unit {

        override suspend fun invoke(preferences: MutablePreferences) {
            // getEtherAccentOnAddressKey builds a new Key object on each call, but Preferences
            // keys compare by name, so this addresses the same stored entry every time.
            preferences[getEtherAccentOnAddressKey()] = value
        }
    }

    private class SetHideSensitiveProfileData(
        private val value: Boolean
    ) : suspend (MutablePreferences) -> Unit {

        override suspend fun invoke(preferences: MutablePreferences) {
            preferences[getHideSensitiveProfileDataKey()] = value
        }
    }

    private class SetHidePricePerKm(
        private val value: Boolean
    ) : suspend (MutablePreferences) -> Unit {

        override suspend fun invoke(preferences: MutablePreferences) {
            preferences[getHidePricePerKmKey()] = value
        }
    }

    /**
     * Takes no arguments because it only marks the onboarding as shown; there is no matching class
     * here that writes false.
     */
    private class SetShownMainScreenAdditionalLoadOnboarding : suspend (MutablePreferences) -> Unit {
        override suspend fun invoke(preferences: MutablePreferences) {
            preferences[getShownMainScreenAdditionalLoadOnboardingKey()] = true
        }
    }

    private class SetShownForceDeliveryBuyoutOnboarding : suspend (MutablePreferences) -> Unit {
        override suspend fun invoke(preferences: MutablePreferences) {
            preferences[getShownForceDeliveryBuyoutOnboardingKey()] = true
        }
    }

    private class SetShownCourierMainScreenHighDemandAreasOnboarding : suspend (MutablePreferences) -> Unit {
        override suspend fun invoke(preferences: MutablePreferences) {
            preferences[getShownCourierMainScreenHighDemandAreasOnboardingKey()] = true
        }
    }

    private class SetShowedCourierMainScreenOnboarding : suspend (MutablePreferences) -> Unit {
        override suspend fun invoke(preferences: MutablePreferences) {
            preferences[getShowedCourierMainScreenOnboardingKey()] = true
        }
    }

    private class SetShowedBrandingOnboarding : suspend (MutablePreferences) -> Unit {
        override suspend fun invoke(preferences: MutablePreferences) {
            preferences[getShowedBrandingOnboardingKey()] = true
        }
    }

    /**
     * Unlike the other shown-onboarding classes, this one takes its value, so it can also write
     * false to the entry.
     */
    private class SetShowedCourierDropOffIdleOnboarding(
        private val value: Boolean
    ) : suspend (MutablePreferences) -> Unit {

        override suspend fun invoke(preferences: MutablePreferences) {
            preferences[getShowedCourierDropOffIdleOnboardingKey()] = value
        }
    }

    /**
     * Matches the transform type of DataStore.updateData for a VibrationSettings store: it copies
     * three SoundParams fields onto the current record and keeps every other field. For example,
     * current id 3, volume 50, vibration off with params soundId 7, volume 80, withVibration true
     * gives id 7, volume 80, vibration on.
     */
    private class SetNotificationSoundMandatoryOrder(
        private val value: SoundParams
    ) : suspend (VibrationSettings) -> VibrationSettings {

        override suspend fun invoke(settings: VibrationSettings) =
            settings
                .toBuilder()
                .setId(value.soundId)
                .setVolume(value.volume)
                .setIsWithVibration(value.withVibration)
                .build()
    }

    /**
     * Same three-field copy as the mandatory-order transform; the classes differ only in name, so
     * the caller decides which store the result is written to.
     */
    private class SetNotificationSoundDeferredOrderTimeIsUp(
        private val value: SoundParams
    ) : suspend (VibrationSettings) -> VibrationSettings {

        override suspend fun invoke(settings: VibrationSettings) =
            settings
                .toBuilder()
                .setId(value.soundId)
                .setVolume(value.volume)
                .setIsWithVibration(value.withVibration)
                .build()
    }

    /**
     * Same three-field copy again; when applied through updateData it changes only the store it is
     * passed to, never the other sound stores.
     */
    private class SetNotificationSoundNewMessage(
        private val value: SoundParams
    ) : suspend (VibrationSettings) -> VibrationSettings {

        override suspend fun invoke(settings: VibrationSettings) =
            settings
                .toBuilder()
                .setId(value.soundId)
                .setVolume(value.volume)
                .setIsWithVibration(value.withVibration)
                .build()
    }

    /**
     * Unlike RemoveCarrierType, this keeps the key present and overwrites it with an empty string,
     * so a read returns an empty value rather than null and contains still reports the key.
     */
    private class RemoveLastUserLogin : suspend (MutablePreferences) -> Unit {
        override suspend fun invoke(preferences: MutablePreferences) {
            preferences[getLastUserLoginKey()] = ""
        }
    }

    /**
     * Removing the key means a later read of carrierTypeKey returns null; removing a key that is
     * absent changes nothing.
     */
    private class RemoveCarrierType : suspend (MutablePreferences) -> Unit {
        override suspend fun invoke(preferences: MutablePreferences) {
            preferences.remove(carrierTypeKey)
        }
    }

    /**
     * Another handler that discards the exception and returns the default instance; the exception
     * is never logged or rethrown.
     */
    private object DefaultOnCorruption : (CorruptionException) -> VibrationSettings {
        override fun invoke(it: CorruptionException): VibrationSettings {
            return VibrationSettings.getDefaultInstance()
        }
    }


    /**
     * edit runs the block as one atomic read-modify-write on a mutable copy and suspends until the
     * new preferences are written to disk; if writing fails, the exception reaches the caller and
     * the stored data stays as it was.
     */
    suspend fun setShownMainScreenPostPaymentOnboarding() {
        dataStore.edit { preferences ->
            preferences[SHOWN_MAIN_SCREEN_POST_PAYMENT_ONBOARDING_KEY] = true
        }
    }

    /**
     * The string is stored as given, with no trimming or check for emptiness, and replaces any
     * earlier value.
     */
    suspend fun setAppGuid(appGuid: String) {
        dataStore.edit { preferences ->
            preferences[APP_GUID_KEY] = appGuid
        }
    }

    /**
     * Both true and false are written as explicit entries, so after the first call a reader never
     * sees the key as missing.
     */
    suspend fun setHideSortEtherButton(hide: Boolean) {
        dataStore.edit { preferences ->
            preferences[HIDE_SORT_ETHER_BUTTON_KEY] = hide
        }
    }

    // Each notification sound is kept in its own proto data store
    suspend fun setNotificationSoundNewOrder(soundParams: SoundParams) {
        // updateData passes in the current record, or the serializer's default value when the file
        // has nothing yet, then writes the returned record atomically; fields not set here keep
        // their current values.
        newOrderSoundDataStore.updateData { current ->
            current.toBuilder()
                .setId(soundParams.soundId)
                .setVolume(soundParams.volume)
                .setIsWithVibration(soundParams.withVibration)
                .build()
        }
    }

    suspend fun setShowedCourierMainScreenPurchaseInCashOnboarding() {
        dataStore.edit { preferences ->
            preferences[SHOWED_COURIER_MAIN_SCREEN_PURCHASE_IN_CASH_ONBOARDING_KEY] = true
        }
    }

    /**
     * The caller's Boolean is stored, so this onboarding flag can be reset to false, unlike the
     * setters that always write true.
     */
    suspend fun setShownPostPaymentActiveOrderOnboarding(shown: Boolean) {
        dataStore.edit { preferences ->
            preferences[SHOWN_POST_PAYMENT_ACTIVE_ORDER_ONBOARDING_KEY] = shown
        }
    }

    /**
     * Stored verbatim; the URL is not parsed or checked, so a malformed value is saved just as a
     * valid one is.
     */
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

    /**
     * Same three-field update as the new-order setter, but it writes only to the order-canceled
     * store and its own file.
     */
    suspend fun setNotificationSoundOrderCanceled(soundParams: SoundParams) {
        orderCanceledSoundDataStore.updateData { current ->
            current.toBuilder()
                .setId(soundParams.soundId)
                .setVolume(soundParams.volume)
                .setIsWithVibration(soundParams.withVibration)
                .build()
        }
    }

    /**
     * Writes true only; with no other writer for this key in the class, the flag is one-way.
     */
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

    /**
     * Replaces the stored URL as a plain string; nothing here validates it or tells other
     * components that it changed.
     */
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

    /**
     * Writes only to the reminder store; the record keeps any fields other than id, volume and
     * vibration.
     */
    suspend fun setNotificationSoundOrderStatusChangeReminder(soundParams: SoundParams) {
        orderStatusChangeReminderSoundDataStore.updateData { current ->
            current.toBuilder()
                .setId(soundParams.soundId)
                .setVolume(soundParams.volume)
                .setIsWithVibration(soundParams.withVibration)
                .build()
        }
    }

    /**
     * This class has an invoke operator but does not implement a function type, so it cannot be
     * handed to edit directly; a caller wraps it, for example dataStore.edit { SetRegionId(5)(it)
     * }, which stores 5 under region_id.
     */
    class SetRegionId(
        private val value: Int
    ) {
        suspend operator fun invoke(
            preferences: MutablePreferences
        ) {
            // preferences.set with a key behaves the same as the index form preferences[key] =
            // value used elsewhere.
            preferences.set(regionIdKey, value)
        }
    }
    class SetSectorsDataJson(
        private val value: String
    ) {
        suspend operator fun invoke(
            preferences: MutablePreferences
        ) {
            preferences.set(sectorsDataJsonKey, value)
        }
    }
    /**
     * Only the NavigationApp's identifier string is stored, so reading the setting back means
     * mapping that string back to a NavigationApp.
     */
    class SetNavigator(
        private val value: NavigationApp
    ) {
        suspend operator fun invoke(
            preferences: MutablePreferences
        ) {
            preferences.set(navigatorKey, value.identifier)
        }
    }
    /**
     * The flag is written as given, and false is stored as an explicit entry rather than a removed
     * key.
     */
    class SetTicketRouteComplaintEnabled(
        private val value: Boolean
    ) {
        suspend operator fun invoke(
            preferences: MutablePreferences
        ) {
            preferences.set(ticketRouteComplaintEnabledKey, value)
        }
    }
    class SetTicketRouteProlongationEnabled(
        private val value: Boolean
    ) {
        suspend operator fun invoke(
            preferences: MutablePreferences
        ) {
            preferences.set(ticketRouteProlongationEnabledKey, value)
        }
    }
    /**
     * Marks the onboarding as shown by writing true; an empty constructor means every instance
     * does the same thing.
     */
    class SetShowedPurchaseInCashOnboarding() {
        suspend operator fun invoke(
            preferences: MutablePreferences
        ) {
            preferences.set(showedPurchaseInCashOnboardingKey, true)
        }
    }
    class SetShowedProductConditionsPurchaseInCashOnboarding() {
        suspend operator fun invoke(
            preferences: MutablePreferences
        ) {
            preferences.set(showedProductConditionsPurchaseInCashOnboardingKey, true)
        }
    }
    class SetShowedPendingReplenishmentOnboarding() {
        suspend operator fun invoke(
            preferences: MutablePreferences
        ) {
            preferences.set(showedPendingReplenishmentOnboardingKey, true)
        }
    }
    class SetCourierShowMessagesBadge(
        private val value: Boolean
    ) {
        suspend operator fun invoke(
            preferences: MutablePreferences
        ) {
            preferences.set(courierShowMessagesBadgeKey, value)
        }
    }
    /**
     * The Long is written unchanged; no unit or clock conversion is applied before storing.
     */
    class SetCourierLastViewedMessageTimestamp(
        private val value: Long
    ) {
        suspend operator fun invoke(
            preferences: MutablePreferences
        ) {
            preferences.set(courierLastViewedMessageTimestampKey, value)
        }
    }
    /**
     * The Int position is stored as given, with no range check against the available periods, so
     * an out-of-range index is saved too.
     */
    class SetCourierSelectedPaymentHistoryPeriodPosition(
        private val value: Int
    ) {
        suspend operator fun invoke(
            preferences: MutablePreferences
        ) {
            preferences.set(courierSelectedPaymentHistoryPeriodKey, value)
        }
    }
    class SetModifyEtherProductTypeVisibilityEnabled(
        private val value: Boolean
    ) {
        suspend operator fun invoke(
            preferences: MutablePreferences
        ) {
            preferences.set(modifyEtherProductTypeVisibilityEnabledKey, value)
        }
    }
    class SetRequestOverOtherAppsDialog(
        private val value: Boolean
    ) {
        suspend operator fun invoke(
            preferences: MutablePreferences
        ) {
            preferences.set(requestOverOtherAppsDialogKey, value)
        }
    }
    /**
     * The nullable value decides between writing and deleting the entry.
     */
    class SetManualPendingPaymentByWalletId(
        private val value: String?
    ) {
        suspend operator fun invoke(
            preferences: MutablePreferences
        ) {
            // Null removes the key, so readers see it as absent; an empty string is not null and
            // is stored like any other id.
            if (value == null) {
                preferences.remove(manualPendingPaymentByWalletIdKey)
            } else {
                preferences.set(manualPendingPaymentByWalletIdKey, value)
            }
        }
    }

    /**
     * A member extension declared inline, so it can be called only where a
     * LocalDataStorageProvider is in scope as a receiver, such as inside with(provider) within an
     * edit block; being suspend, it also needs a coroutine caller although its body never
     * suspends.
     */
    suspend inline fun MutablePreferences.setTinVerificationPlateWasShown()
    {
        set(verificationPlateWasShownKey, true)
    }

    /**
     * Stores the caller's Boolean, so the passkey screen flag can be set back to false.
     */
    suspend inline fun MutablePreferences.setCreatePasskeyScreenShown(value: Boolean)
    {
        set(createPasskeyScreenShownKey, value)
    }

    suspend inline fun MutablePreferences.setNeedHideTinInfoDialog()
    {
        set(needHideTinDialogKey, true)
    }

    /**
     * Writes the Boolean as given; false is stored explicitly rather than by removing the key.
     */
    suspend inline fun MutablePreferences.setSettingsRemoveOrder(value: Boolean)
    {
        set(settingsRemoveOrderKey, value)
    }

    suspend inline fun MutablePreferences.setShowedVehicleAccessibilityOnboarding()
    {
        set(vehicleAccessibilityOnboardingShownKey, true)
    }

    /**
     * expiresIn, issued and expires are copied as separate values, so they stay consistent only if
     * the AccessToken was; nothing here derives one from another.
     */
    suspend inline fun AuthToken.setToken(value: AccessToken): AuthToken
    {
        // Returns a new AuthToken with every field of the AccessToken and leaves the receiver
        // unchanged.
        return toBuilder()
            .setAccessToken(value.accessToken)
            .setRefreshToken(value.refreshToken)
            .setClientId(value.clientId)
            .setTokenType(value.tokenType)
            .setExpiresIn(value.expiresIn)
            .setIssued(value.issued)
            .setExpires(value.expires)
            .build()
    }

    /**
     * The string is stored without checks, and an empty value replaces any earlier one.
     */
    suspend inline fun MutablePreferences.setDeliveryContactABAnalytics(value: String)
    {
        set(deliveryContactABAnalyticsKey, value)
    }

    suspend inline fun MutablePreferences.setNeedHideTinVerificationDialog()
    {
        set(needHideTinVerificationDialogKey, true)
    }

    /**
     * Like the other value-taking inline setters, it writes the caller's Boolean in either
     * direction.
     */
    suspend inline fun MutablePreferences.setShouldHideSomeCourierData(value: Boolean)
    {
        set(shouldHideSomeCourierDataKey, value)
    }

    suspend inline fun MutablePreferences.setShowedVehicleDetailsOnboarding()
    {
        set(vehicleDetailsOnboardingShownKey, true)
    }

    /**
     * Stores the caller's Boolean as an explicit entry, so false is distinguishable from never
     * set.
     */
    suspend inline fun MutablePreferences.setEvrivelKarmaAbsoluteValueEnabled(value: Boolean)
    {
        set(evrivelKarmaAbsoluteValueEnabledKey, value)
    }

    /**
     * Overwrites any earlier variant with the given string; nothing here checks it against a known
     * set of variants.
     */
    suspend inline fun MutablePreferences.setDeliveryContactVariant(value: String)
    {
        set(deliveryContactVariantKey, value)
    }

    suspend inline fun MutablePreferences.setNeedToShowProductType(value: Boolean)
    {
        set(needToShowProductTypeKey, value)
    }

    suspend inline fun MutablePreferences.setShowAutomaticIdleFeature(value: Boolean)
    {
        set(showAutomaticIdleFeatureKey, value)
    }

    // Falls back to the default instance when the stored data is corrupt.
    object CorruptionDefaultInstanceHandler : (CorruptionException) -> VibrationSettings {
        /**
         * Ignores the exception entirely; whichever store uses this handler gets a fresh default
         * record written over its damaged file.
         */
        override fun invoke(value: CorruptionException): VibrationSettings {
            return VibrationSettings.getDefaultInstance()
        }
    }

    /**
     * Behaves the same as the handler above and returns the same default instance.
     */
    object CorruptionDefaultInstanceHandlerAlt : (CorruptionException) -> VibrationSettings {
        override fun invoke(value: CorruptionException): VibrationSettings {
            return VibrationSettings.getDefaultInstance()
        }
    }

    /**
     * Holds the key definitions and the sound store delegates; because this is a companion object,
     * the delegates exist once per class rather than once per provider.
     */
    companion object {
        // One store per file for the whole process, as DataStore requires.
        private val Context.newOrderSoundStore by dataStore(
            "new_order_sound.pb", NotificationSoundSerializer, ReplaceFileCorruptionHandler(DefaultInstanceOnCorruption1),
        )
        /**
         * Separate file from the other sound stores, so damage to this file resets only the
         * order-canceled sound to defaults.
         */
        private val Context.orderCanceledSoundStore by dataStore(
            "order_canceled_sound.pb", NotificationSoundSerializer, ReplaceFileCorruptionHandler(DefaultInstanceOnCorruption2),
        )
        /**
         * Third sound store, with its own file and its own corruption handler.
         */
        private val Context.orderStatusChangeReminderSoundStore by dataStore(
            "order_status_change_reminder_sound.pb", NotificationSoundSerializer,
            ReplaceFileCorruptionHandler(DefaultInstanceOnCorruption3),
        )

        /**
         * The name string given to each key is what is written to disk; changing one makes
         * existing installs lose that stored value, because the old entry is no longer looked up.
         */
        val APP_GUID_KEY = stringPreferencesKey("app_guid")
        val BASE_ANALYTICS_URL_KEY = stringPreferencesKey("base_analytics_url")
        val BASE_URL_KEY = stringPreferencesKey("base_url")
        val CITY_CODE_KEY = stringPreferencesKey("city_code")
        val COMMISSION_PROGRAMS_ONBOARDING_IS_SHOWN_KEY = booleanPreferencesKey("commission_programs_onboarding_is_shown")
        val COUNTRY_REGION_KEY = stringPreferencesKey("country_region")
        val HIDE_SORT_ETHER_BUTTON_KEY = booleanPreferencesKey("hide_sort_ether_button")
        val IDLE_BTN_SYNC_WITH_DEVICE_TIME_ENABLED_KEY = booleanPreferencesKey("idle_btn_sync_with_device_time_enabled")
        val IS_RECAPTCHA_ENABLED_KEY = booleanPreferencesKey("is_recaptcha_enabled")
        val IS_WAZE_SETTINGS_MIGRATED_KEY = booleanPreferencesKey("is_waze_settings_migrated")
        val LAST_OFFER_DATE_TIME_KEY = longPreferencesKey("last_offer_date_time")
        val NOTIFY_SOUND_DURING_ACTIVE_ORDER_KEY = booleanPreferencesKey("notify_sound_during_active_order")
        val OPEN_ON_STARTUP_KEY = booleanPreferencesKey("open_on_startup")
        val SHOWED_COURIER_MAIN_SCREEN_PURCHASE_IN_CASH_ONBOARDING_KEY = booleanPreferencesKey("showed_courier_main_screen_purchase_in_cash_onboarding")
        val SHOWED_COURIER_PENDING_REPLENISHMENT_ONBOARDING_KEY = booleanPreferencesKey("showed_courier_pending_replenishment_onboarding")
        val SHOWED_COURIER_STATISTICS_ONBOARDING_KEY = booleanPreferencesKey("showed_courier_statistics_onboarding")
        val SHOWED_DELIVERY_DROP_OFF_IDLE_ONBOARDING_KEY = booleanPreferencesKey("showed_delivery_drop_off_idle_onboarding")
        val SHOWED_DELIVERY_PICK_UP_IDLE_ONBOARDING_KEY = booleanPreferencesKey("showed_delivery_pick_up_idle_onboarding")
        val SHOWN_MAIN_SCREEN_POST_PAYMENT_ONBOARDING_KEY = booleanPreferencesKey("shown_main_screen_post_payment_onboarding")
        val SHOWN_POST_PAYMENT_ACTIVE_ORDER_ONBOARDING_KEY = booleanPreferencesKey("shown_post_payment_active_order_onboarding")
        val SHOWN_POST_PAYMENT_WIZARD_ONBOARDING_KEY = booleanPreferencesKey("shown_post_payment_wizard_onboarding")
        val STATUS_CHANGE_REMINDER_ENABLED_KEY = booleanPreferencesKey("status_change_reminder_enabled")
        val SUPPORT_SEND_MESSAGE_FACEBOOK_MESSENGER_ENABLED_KEY = booleanPreferencesKey("support_send_message_facebook_messenger_enabled")
        val SUPPORT_SEND_MESSAGE_TELEGRAM_ENABLED_KEY = booleanPreferencesKey("support_send_message_telegram_enabled")
        /**
         * These camelCase keys work the same as the upper-case ones above; only the Kotlin name
         * differs, and the on-disk identity is still the string argument.
         */
        val cardIoFeatureEnabledKey = booleanPreferencesKey("card_io_feature_enabled")
        val carrierTypeKey = stringPreferencesKey("carrier_type")
        val chainSettingsInformerOnboardingWasShownKey = booleanPreferencesKey("chain_settings_informer_onboarding_was_shown")
        val courierLastOrderIdDropoffIdleOnboardingKey = stringPreferencesKey("courier_last_order_id_dropoff_idle_onboarding")
        val courierLastOrderIdIdleOnboardingKey = stringPreferencesKey("courier_last_order_id_idle_onboarding")
        val courierLastViewedMessageTimestampKey = longPreferencesKey("courier_last_viewed_message_timestamp")
        val courierSelectedPaymentHistoryPeriodKey = intPreferencesKey("courier_selected_payment_history_period")
        val courierShowMessagesBadgeKey = booleanPreferencesKey("courier_show_messages_badge")
        val createPasskeyScreenShownKey = booleanPreferencesKey("create_passkey_screen_shown")
        val deliveryContactABAnalyticsKey = stringPreferencesKey("delivery_contact_a_b_analytics")
        val deliveryContactVariantKey = stringPreferencesKey("delivery_contact_variant")
        val deliveryLastOrderIdDropOffIdleOnboardingKey = stringPreferencesKey("delivery_last_order_id_drop_off_idle_onboarding")
        val deliveryLastOrderIdPickUpIdleOnboardingKey = stringPreferencesKey("delivery_last_order_id_pick_up_idle_onboarding")
        val deliveryOrderClientInfoEnabledKey = booleanPreferencesKey("delivery_order_client_info_enabled")
        val evrivelKarmaAbsoluteValueEnabledKey = booleanPreferencesKey("evrivel_karma_absolute_value_enabled")
        val loginPhoneNumberKey = stringPreferencesKey("login_phone_number")
        val lokaliseUpdatesEnabledKey = booleanPreferencesKey("lokalise_updates_enabled")
        val manualGeoOnboardingWasShownKey = booleanPreferencesKey("manual_geo_onboarding_was_shown")
        val manualPendingPaymentByWalletIdKey = stringPreferencesKey("manual_pending_payment_by_wallet_id")
        val modifyEtherProductTypeVisibilityEnabledKey = booleanPreferencesKey("modify_ether_product_type_visibility_enabled")
        val navigatorKey = stringPreferencesKey("navigator")
        val needHideTinDialogKey = booleanPreferencesKey("need_hide_tin_dialog")
        val needHideTinVerificationDialogKey = booleanPreferencesKey("need_hide_tin_verification_dialog")
        val needToShowProductTypeKey = booleanPreferencesKey("need_to_show_product_type")
        val newChainSettingsOnboardingWasShownKey = booleanPreferencesKey("new_chain_settings_onboarding_was_shown")
        val newEtherOnboardingShownKey = booleanPreferencesKey("new_ether_onboarding_shown")
        val newYearsAnimationLastTimeSawKey = longPreferencesKey("new_years_animation_last_time_saw")
        val orderCancellationByIdleInfoDialogShownKey = booleanPreferencesKey("order_cancellation_by_idle_info_dialog_shown")
        val passkeySettingsOnboardingShownKey = booleanPreferencesKey("passkey_settings_onboarding_shown")
        val quickAccessKey = booleanPreferencesKey("quick_access")
        val regionIdKey = intPreferencesKey("region_id")
        val requestOverOtherAppsDialogKey = booleanPreferencesKey("request_over_other_apps_dialog")
        val screenCaptureRestrictedKey = booleanPreferencesKey("screen_capture_restricted")
        val sectorsDataJsonKey = stringPreferencesKey("sectors_data_json")
        val settingsRemoveOrderKey = booleanPreferencesKey("settings_remove_order")
        val shouldHideSomeCourierDataKey = booleanPreferencesKey("should_hide_some_courier_data")
        val showAutomaticIdleFeatureKey = booleanPreferencesKey("show_automatic_idle_feature")
        val showCourierActivityOnboardingBadgeKey = booleanPreferencesKey("show_courier_activity_onboarding_badge")
        val showCourierPurchaseInCashOnboardingBadgeKey = booleanPreferencesKey("show_courier_purchase_in_cash_onboarding_badge")
        val showedCourierPickUpIdleOnboardingKey = booleanPreferencesKey("showed_courier_pick_up_idle_onboarding")
        val showedCourierPurchaseInCashOnboardingKey = booleanPreferencesKey("showed_courier_purchase_in_cash_onboarding")
        val showedCourierRefillWalletOnboardingKey = booleanPreferencesKey("showed_courier_refill_wallet_onboarding")
        val showedFiltersOnboardingKey = booleanPreferencesKey("showed_filters_onboarding")
        val showedKarmaOnboardingKey = booleanPreferencesKey("showed_karma_onboarding")
        val showedMainScreenPurchaseInCashOnboardingKey = booleanPreferencesKey("showed_main_screen_purchase_in_cash_onboarding")
        val showedPendingReplenishmentOnboardingKey = booleanPreferencesKey("showed_pending_replenishment_onboarding")
        val showedProductConditionsPurchaseInCashOnboardingKey = booleanPreferencesKey("showed_product_conditions_purchase_in_cash_onboarding")
        val showedPurchaseInCashOnboardingKey = booleanPreferencesKey("showed_purchase_in_cash_onboarding")
        val showedWithdrawFundsOnboardingKey = booleanPreferencesKey("showed_withdraw_funds_onboarding")
        val showedWithdrawMethodsOnboardingKey = booleanPreferencesKey("showed_withdraw_methods_onboarding")
        val shownVehiclePostPaymentWizardOnboardingKey = booleanPreferencesKey("shown_vehicle_post_payment_wizard_onboarding")
        val sortEtherTypeKey = stringPreferencesKey("sort_ether_type")
        val soundNotificationFerEveryNewOrderKey = booleanPreferencesKey("sound_notification_fer_every_new_order")
        val supportSendMessageViberEnabledKey = booleanPreferencesKey("support_send_message_viber_enabled")
        val themeCodeKey = intPreferencesKey("theme_code")
        val ticketReportAccidentEnabledKey = booleanPreferencesKey("ticket_report_accident_enabled")
        val ticketRouteComplaintEnabledKey = booleanPreferencesKey("ticket_route_complaint_enabled")
        val ticketRouteProlongationEnabledKey = booleanPreferencesKey("ticket_route_prolongation_enabled")
        val usabillaCampaignClosingFormLastDateKey = longPreferencesKey("usabilla_campaign_closing_form_last_date")
        val vehicleAccessibilityOnboardingShownKey = booleanPreferencesKey("vehicle_accessibility_onboarding_shown")
        val vehicleDetailsOnboardingShownKey = booleanPreferencesKey("vehicle_details_onboarding_shown")
        val vehicleSelectedKey = booleanPreferencesKey("vehicle_selected")
        val verificationPlateWasShownKey = booleanPreferencesKey("verification_plate_was_shown")
        val wazeAutomaticReturnEnabledKey = booleanPreferencesKey("waze_automatic_return_enabled")
        val wazeIntegrationEnabledKey = booleanPreferencesKey("waze_integration_enabled")
        /**
         * Each of these functions returns a new Key on every call, which behaves the same as a
         * stored val because keys compare by name.
         */
        fun getDeliveryTypeInCommentKey() = booleanPreferencesKey("delivery_type_in_comment")
        fun getDriverStateOfflineKey() = booleanPreferencesKey("driver_state_offline")
        fun getDriverUpOnboardingShownKey() = booleanPreferencesKey("driver_up_onboarding_shown")
        fun getEtherAccentOnAddressKey() = booleanPreferencesKey("ether_accent_on_address")
        fun getHidePricePerKmKey() = booleanPreferencesKey("hide_price_per_km")
        fun getHideSensitiveProfileDataKey() = booleanPreferencesKey("hide_sensitive_profile_data")
        fun getLastUserLoginKey() = stringPreferencesKey("last_user_login")
        fun getNoNeedToShowChangeGeoManuallyConfirmDialogKey() = booleanPreferencesKey("no_need_to_show_change_geo_manually_confirm_dialog")
        fun getNoNeedToShowDeactivateGeoConfirmationDialogKey() = booleanPreferencesKey("no_need_to_show_deactivate_geo_confirmation_dialog")
        fun getShowCovid19AlertKey() = booleanPreferencesKey("show_covid19_alert")
        fun getShowNewYearsAnimationKey() = booleanPreferencesKey("show_new_years_animation")
        fun getShowProofOfDeliveryOnboardingDialogKey() = booleanPreferencesKey("show_proof_of_delivery_onboarding_dialog")
        fun getShowPurchaseInCashOnboardingBadgeKey() = booleanPreferencesKey("show_purchase_in_cash_onboarding_badge")
        fun getShowedBrandingOnboardingKey() = booleanPreferencesKey("showed_branding_onboarding")
        fun getShowedCourierDropOffIdleOnboardingKey() = booleanPreferencesKey("showed_courier_drop_off_idle_onboarding")
        fun getShowedCourierMainScreenOnboardingKey() = booleanPreferencesKey("showed_courier_main_screen_onboarding")
        fun getShowedVehiclePerformanceRequirementsOnboardingKey() = booleanPreferencesKey("showed_vehicle_performance_requirements_onboarding")
        fun getShownAdditionalLoadWizardOnboardingKey() = booleanPreferencesKey("shown_additional_load_wizard_onboarding")
        fun getShownCourierActivityOnboardingKey() = booleanPreferencesKey("shown_courier_activity_onboarding")
        fun getShownCourierMainScreenActivityOnboardingKey() = booleanPreferencesKey("shown_courier_main_screen_activity_onboarding")
        fun getShownCourierMainScreenHighDemandAreasOnboardingKey() = booleanPreferencesKey("shown_courier_main_screen_high_demand_areas_onboarding")
        fun getShownForceDeliveryBuyoutOnboardingKey() = booleanPreferencesKey("shown_force_delivery_buyout_onboarding")
        fun getShownMainScreenAdditionalLoadOnboardingKey() = booleanPreferencesKey("shown_main_screen_additional_load_onboarding")
        fun getUpdateBearingFromCoordinateEnabledKey() = booleanPreferencesKey("update_bearing_from_coordinate_enabled")
    }
}
