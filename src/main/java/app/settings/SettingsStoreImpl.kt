/*
 * Persists the app's settings in a preferences DataStore through three private helpers. get reads
 * one snapshot of the stored data, set writes or removes a single key in its own edit, and
 * removeAll deletes keys by name prefix. Almost every public member is a one-line call to one of
 * these with a typed key. A getter falls back to a default, mostly false, 0 or null, when its key
 * is absent. Several members share a key, so a write through one changes what another reads. Two
 * members block their caller with runBlocking; the rest suspend.
 */
package app.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.auth.AccessToken
import app.domain.OrderType
import app.domain.WorkerRole
import app.gson.GsonProvider
import app.navigation4.NavigationApp
import app.platform.SoundEffect
import app.platform.SoundParams
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Keeps each setting in the preferences [dataStore] under the snake_case name of its setter, so
 * setX and getX or isX share one key; clearX removes every key that starts with that name.
 * Getters that read a value written under another setter's name (known from their callers) name
 * that key instead. The clears that end a one-time onboarding (clearCityPin, clearMap, clearRouteHints,
 * clearNavigation, clearDialogs), the TIN dialogs' hiding (clearTips for verification, clearCamera
 * for info) and the TIN verification plate's being shown (clearDraftCache) store instead the flag that its
 * check reads.
 */
class SettingsStoreImpl(private val dataStore: DataStore<Preferences>) : SettingsStore {

    /**
     * Reads one snapshot: first() takes the currently stored preferences and stops collecting, so
     * each call sees the state left by any finished edit. A missing key yields null, which the
     * callers turn into their own default.
     */
    private suspend fun <T> get(key: Preferences.Key<T>): T? = dataStore.data.first()[key]

    /** A null value removes the key. */
    private suspend fun <T> set(key: Preferences.Key<T>, value: T?) {
        // Each call is one atomic edit. A null value removes the key instead, so the setters that
        // take a nullable value (setAuthToken, setRegionCode, setWalletId, setSearchQuery,
        // setConfigJson, setNavigationTarget) clear their setting when passed null.
        dataStore.edit { if (value == null) it.remove(key) else it[key] = value }
    }

    /**
     * Deletes every key whose name begins with prefix, by plain string match with no separator.
     * For example, "region" removes region_id, region_name and region_code, while "orders" leaves
     * order_history in place because that name does not start with "orders". filter builds a
     * separate list before the first remove, so no key is removed while the keys are still being
     * iterated.
     */
    private suspend fun removeAll(prefix: String) {
        dataStore.edit { prefs -> prefs.asMap().keys.filter { it.name.startsWith(prefix) }.forEach { prefs.remove(it) } }
    }

    /**
     * Wipes every key in one edit, including device_id, auth_token and the per-sound volumes.
     * After this, getDeviceId generates and stores a fresh identifier and isLoggedIn returns
     * false.
     */
    private suspend fun clear() {
        dataStore.edit { it.clear() }
    }

    /**
     * Read on every access, so each JSON conversion uses whatever instance GsonProvider holds at
     * that moment.
     */
    private val gson get() = GsonProvider.gson

    /**
     * stringKey and booleanKey only shorten the library key builders. Preference keys are equal by
     * name, so a key built here and one built directly with the same name address the same stored
     * value.
     */
    private fun stringKey(name: String) = stringPreferencesKey(name)

    private fun booleanKey(name: String) = booleanPreferencesKey(name)

    /**
     * Unlike the prefix-based clears, nothing survives this, including the flags that the one-time
     * onboarding clears set to true.
     */
    override suspend fun resetAll() = clear()

    override suspend fun isOnboardingDone(): Boolean = get(booleanPreferencesKey("onboarding_done")) ?: false

    // With no theme chosen, the app follows the system's (2), as AppCompat does when no mode is set.
    override suspend fun getVersionCode(): Int = get(intPreferencesKey("theme_code")) ?: 2

    /**
     * The prefix match removes session_active and session_expiry, together with any other key
     * whose name starts with session.
     */
    override suspend fun clearSession() = removeAll("session")

    override suspend fun isPromoShown(): Boolean = get(booleanPreferencesKey("promo_shown")) ?: false

    override suspend fun setRequestMode(isRequest: Boolean) = set(booleanPreferencesKey("request_mode"), isRequest)

    override suspend fun setShowBanner(isShow: Boolean) = set(booleanPreferencesKey("show_banner"), isShow)

    override suspend fun isBannerDismissed(): Boolean = get(booleanPreferencesKey("banner_dismissed")) ?: false

    /**
     * Removes banner_dismissed, banner_enabled and banner_cache, so it also undoes clearTips.
     */
    override suspend fun clearBanner() = removeAll("banner")

    override suspend fun setHidePricePerKm(isHidePricePerKm: Boolean) = set(booleanPreferencesKey("hide_price_per_km"), isHidePricePerKm)

    /**
     * Blocks the calling thread with runBlocking until the edit is written, which lets
     * non-suspending code call it.
     */
    override fun setPushToken(token: String) = runBlocking { set(stringKey("push_token"), token) }

    /**
     * setAuthToken stores the token as a JSON string. With no stored string the result is null,
     * and a string Gson cannot parse makes fromJson throw.
     */
    override suspend fun getAuthToken(): AccessToken? = get(stringKey("auth_token"))?.let { gson.fromJson(it, AccessToken::class.java) }

    override suspend fun getUserName(): String? = get(stringPreferencesKey("user_name"))

    /** A driver is logged in while a sign-in token is stored; logging out clears it. */
    override suspend fun isLoggedIn(): Boolean = getAuthToken() != null

    override suspend fun isNotificationsEnabled(): Boolean = get(booleanPreferencesKey("notifications_enabled")) ?: false

    /**
     * region_id is an int key. setRegionCode writes a separate string key, region_code, and
     * clearRegion removes both of them.
     */
    override suspend fun setRegionId(regionId: Int) = set(intPreferencesKey("region_id"), regionId)

    override suspend fun getRegionId(): Int? = get(intPreferencesKey("region_id"))

    override suspend fun setCityCode(cityCode: String) = set(stringPreferencesKey("city_code"), cityCode)

    override suspend fun clearRegion() = removeAll("region")

    override suspend fun getRegionName(): String? = get(stringPreferencesKey("region_name"))

    override suspend fun setBalanceHidden(isHidden: Boolean) = set(booleanPreferencesKey("balance_hidden"), isHidden)

    override suspend fun isTutorialSeen(): Boolean = get(booleanPreferencesKey("tutorial_seen")) ?: false

    override suspend fun isRateAppShown(): Boolean = get(booleanPreferencesKey("rate_app_shown")) ?: false

    override suspend fun isAdsEnabled(): Boolean = get(booleanPreferencesKey("ads_enabled")) ?: false

    /**
     * ads_enabled is also set to true by clearMap, so isAdsEnabled reports true after that call
     * even if false was stored here earlier.
     */
    override suspend fun setAdsEnabled(isEnabled: Boolean) = set(booleanPreferencesKey("ads_enabled"), isEnabled)

    override suspend fun clearOrders() = removeAll("orders")

    override suspend fun isNewUser(): Boolean = get(booleanPreferencesKey("new_user")) ?: false

    override suspend fun setPromoShown(isShown: Boolean) = set(booleanPreferencesKey("promo_shown"), isShown)

    override suspend fun setOnboardingShown(isShowed: Boolean) = set(booleanPreferencesKey("onboarding_shown"), isShowed)

    /**
     * Reads sound_for_every_order, the key that setSoundForEveryOrder writes, so it always returns
     * the same value as isSoundForEachEtherOrderEnabled.
     */
    override suspend fun isMapHintShown(): Boolean = get(booleanPreferencesKey("sound_for_every_order")) ?: false

    override suspend fun isSoundEnabled(): Boolean = get(booleanPreferencesKey("sound_enabled")) ?: false

    override suspend fun isVibrationEnabled(): Boolean = get(booleanPreferencesKey("vibration_enabled")) ?: false

    /**
     * The sound_ prefix covers sound_enabled, sound_played, sound_for_every_order and every
     * per-sound sound_<id>_volume and sound_<id>_vibration pair. After this call, loadSound
     * returns null for every sound and isMapHintShown returns false.
     */
    override suspend fun resetSoundSettings() = removeAll("sound_")

    override suspend fun getDeviceCountry(): String? = get(stringPreferencesKey("device_country"))

    override suspend fun isLocationEnabled(): Boolean = get(booleanPreferencesKey("location_enabled")) ?: false

    /**
     * Removes location_enabled and location_permitted. location_permitted is the flag
     * clearDraftCache sets, so this call undoes it.
     */
    override suspend fun clearLocation() = removeAll("location")

    override suspend fun isCommentsEnabled(): Boolean = get(booleanPreferencesKey("comments_enabled")) ?: false

    /**
     * Reads phone_number, the key that setPhoneNumber writes.
     */
    override suspend fun getLanguage(): String? = get(stringPreferencesKey("phone_number"))

    override suspend fun isDarkTheme(): Boolean = get(booleanPreferencesKey("dark_theme")) ?: false

    override suspend fun isPaymentSaved(): Boolean = get(booleanPreferencesKey("payment_saved")) ?: false

    override suspend fun clearPayments() = removeAll("payments")

    /**
     * Shares the onboarding_<name> key with setOnboardingStatus. For example,
     * setOnboardingStatus("map", "done") makes getOnboardingValue("map") return "done".
     */
    override suspend fun getOnboardingValue(onboardingName: String): String? = get(stringKey("onboarding_$onboardingName"))

    /**
     * Besides every onboarding_<name> value, it removes onboarding_done, onboarding_shown and
     * onboarding_skipped, since all of them start with onboarding.
     */
    override suspend fun clearOnboarding() = removeAll("onboarding")

    override suspend fun isOnboardingSkipped(): Boolean = get(booleanPreferencesKey("onboarding_skipped")) ?: false

    override suspend fun isCourierMode(): Boolean = get(booleanPreferencesKey("courier_mode")) ?: false

    override suspend fun setAutoAccept(isEnabled: Boolean) = set(booleanPreferencesKey("auto_accept"), isEnabled)

    override suspend fun isAutoAcceptEnabled(): Boolean = get(booleanPreferencesKey("auto_accept_enabled")) ?: false

    override suspend fun isChatEnabled(): Boolean = get(booleanPreferencesKey("chat_enabled")) ?: false

    /**
     * Reads timestamp, the key setTimestamp writes; 0 means no time was ever stored.
     */
    override suspend fun getLastSyncTime(): Long = get(longPreferencesKey("timestamp")) ?: 0L

    override suspend fun setSensitiveDataHidden(hideSensitiveProfileData: Boolean) = set(booleanPreferencesKey("sensitive_data_hidden"), hideSensitiveProfileData)

    override suspend fun clearProfile() = removeAll("profile")

    override suspend fun clearCart() = removeAll("cart")

    override suspend fun isProfileComplete(): Boolean = get(booleanPreferencesKey("profile_complete")) ?: false

    override suspend fun isCameraPermissionAsked(): Boolean = get(booleanPreferencesKey("camera_permission_asked")) ?: false

    override suspend fun setPushEnabled(isEnabled: Boolean) = set(booleanPreferencesKey("push_enabled"), isEnabled)

    override suspend fun isPushEnabled(): Boolean = get(booleanPreferencesKey("push_enabled")) ?: false

    /**
     * The push_settings prefix leaves push_enabled and push_token untouched.
     */
    override suspend fun clearPushSettings() = removeAll("push_settings")

    override suspend fun setLocationEnabled(isEnabled: Boolean) = set(booleanPreferencesKey("location_enabled"), isEnabled)

    override suspend fun isRouteHintShown(): Boolean = get(booleanPreferencesKey("route_hint_shown")) ?: false

    override suspend fun setRouteHintShown(isShowed: Boolean) = set(booleanPreferencesKey("route_hint_shown"), isShowed)

    /**
     * Sets terms_accepted to true. That is the flag isTermsAccepted reads and setTermsAccepted
     * also writes; no route hint key changes.
     */
    override suspend fun clearRouteHints() = set(booleanPreferencesKey("terms_accepted"), true)

    /**
     * setCarrierType stores the role's value string. The result is null when nothing is stored;
     * otherwise it is whatever WorkerRole.fromValue returns for that string.
     */
    override suspend fun getCarrier(): WorkerRole? = get(stringKey("carrier_type"))?.let { WorkerRole.fromValue(it) }

    /**
     * The carrier prefix removes carrier_type and carrier_selected.
     */
    override suspend fun clearCarrier() = removeAll("carrier")

    /**
     * The wallet prefix removes wallet_connected, wallet_linked and wallet_id, and getDraftText
     * reads wallet_id.
     */
    override suspend fun clearWallet() = removeAll("wallet")

    override suspend fun isWalletConnected(): Boolean = get(booleanPreferencesKey("wallet_connected")) ?: false

    /**
     * Removes theme_code and theme_enabled, after which getVersionCode falls back to 2.
     */
    override suspend fun clearTheme() = removeAll("theme")

    override suspend fun setThemeEnabled(isEnabled: Boolean) = set(booleanPreferencesKey("theme_enabled"), isEnabled)

    override suspend fun setAppGuid(appGuid: String) = set(stringPreferencesKey("app_guid"), appGuid)

    override suspend fun getAppGuid(): String? = get(stringPreferencesKey("app_guid"))

    override suspend fun getLastOrderTime(): Long = get(longPreferencesKey("last_order_time")) ?: 0L

    override suspend fun clearOrderHistory() = removeAll("order_history")

    /**
     * Removes notifications_enabled, so isNotificationsEnabled returns false afterwards.
     */
    override suspend fun clearNotifications() = removeAll("notifications")

    override suspend fun setHideStatus(isHide: Boolean) = set(booleanPreferencesKey("hide_status"), isHide)

    override suspend fun isFlagEnabled(): Boolean = get(booleanPreferencesKey("flag_enabled")) ?: false

    override suspend fun setServerUrl(url: String) = set(stringPreferencesKey("server_url"), url)

    /**
     * server_url is also the value getLocaleTag returns.
     */
    override suspend fun getServerUrl(): String? = get(stringPreferencesKey("server_url"))

    override suspend fun getSessionExpiry(): Long = get(longPreferencesKey("session_expiry")) ?: 0L

    override suspend fun isFirstRun(): Boolean = get(booleanPreferencesKey("first_run")) ?: false

    override suspend fun isBiometricEnabled(): Boolean = get(booleanPreferencesKey("biometric_enabled")) ?: false

    override suspend fun isDebugMode(): Boolean = get(booleanPreferencesKey("debug_mode")) ?: false

    override suspend fun isReferralEnabled(): Boolean = get(booleanPreferencesKey("referral_enabled")) ?: false

    override suspend fun setDeliveryCommentEnabled(deliveryTypeInCommentEnabled: Boolean) = set(booleanPreferencesKey("delivery_comment_enabled"), deliveryTypeInCommentEnabled)

    override suspend fun clearDeliveryPrefs() = removeAll("delivery_prefs")

    override suspend fun setCameraEnabled(isEnabled: Boolean) = set(booleanPreferencesKey("camera_enabled"), isEnabled)

    /**
     * Sets phone_verified to true, the flag isPhoneVerified reads; no camera key changes.
     */
    override suspend fun clearCamera() = set(booleanPreferencesKey("phone_verified"), true)

    override suspend fun setOnboardingStatus(onboardingType: String, statusKey: String) =
        set(stringKey("onboarding_$onboardingType"), statusKey)

    override suspend fun setMapEnabled(isEnabled: Boolean) = set(booleanPreferencesKey("map_enabled"), isEnabled)

    /**
     * Sets ads_enabled to true, the same key that setAdsEnabled and isAdsEnabled use.
     */
    override suspend fun clearMap() = set(booleanPreferencesKey("ads_enabled"), true)

    override suspend fun isMapEnabled(): Boolean = get(booleanPreferencesKey("map_enabled")) ?: false

    /**
     * Returns the raw string that setConfigJson stored under config_json, unparsed.
     */
    override suspend fun getPreferredCity(): String? = get(stringPreferencesKey("config_json"))

    override suspend fun isCityPinned(): Boolean = get(booleanPreferencesKey("city_pinned")) ?: false

    /**
     * Sets comments_enabled to true, the flag isCommentsEnabled reads.
     */
    override suspend fun clearCityPin() = set(booleanPreferencesKey("comments_enabled"), true)

    override suspend fun setCityPinShown(isShow: Boolean) = set(booleanPreferencesKey("city_pin_shown"), isShow)

    /**
     * The favorites prefix removes favorites_shown.
     */
    override suspend fun clearFavorites() = removeAll("favorites")

    override suspend fun isFavoritesShown(): Boolean = get(booleanPreferencesKey("favorites_shown")) ?: false

    override suspend fun setLastOrderId(orderId: String) = set(stringPreferencesKey("last_order_id"), orderId)

    override suspend fun setCurrentOrderId(orderId: String) = set(stringPreferencesKey("current_order_id"), orderId)

    /**
     * Returns the string that setImageUrl stored under image_url.
     */
    override suspend fun getCurrency(): String? = get(stringPreferencesKey("image_url"))

    override suspend fun isCurrencyConverted(): Boolean = get(booleanPreferencesKey("currency_converted")) ?: false

    override suspend fun setCurrencyConverted(isEnabled: Boolean) = set(booleanPreferencesKey("currency_converted"), isEnabled)

    /**
     * Returns the string that setServerUrl stored.
     */
    override suspend fun getLocaleTag(): String? = get(stringPreferencesKey("server_url"))

    override suspend fun clearLocale() = removeAll("locale")

    override suspend fun isSplashSeen(): Boolean = get(booleanPreferencesKey("splash_seen")) ?: false

    override suspend fun setSplashEnabled(isEnabled: Boolean) = set(booleanPreferencesKey("splash_enabled"), isEnabled)

    override suspend fun getInstallReferrer(): String? = get(stringPreferencesKey("install_referrer"))

    /**
     * Reads data_migrated, so it follows setDataMigrated and always matches isDataMigrated.
     */
    override suspend fun isNotificationShown(): Boolean = get(booleanPreferencesKey("data_migrated")) ?: false

    override suspend fun isTermsAccepted(): Boolean = get(booleanPreferencesKey("terms_accepted")) ?: false

    override suspend fun setTermsAccepted(isEnabled: Boolean) = set(booleanPreferencesKey("terms_accepted"), isEnabled)

    override suspend fun isSurveyCompleted(): Boolean = get(booleanPreferencesKey("survey_completed")) ?: false

    override suspend fun clearUserData() = removeAll("user_data")

    override suspend fun isRegistered(): Boolean = get(booleanPreferencesKey("registered")) ?: false

    /**
     * Writes two keys named after the sound id, in two separate edits. For soundId 3 they are
     * sound_3_volume and sound_3_vibration. loadSound reads the same pair, and resetSoundSettings
     * removes them through the sound_ prefix.
     */
    override suspend fun setSoundParams(soundParams: SoundParams) {
        set(floatPreferencesKey("sound_${soundParams.soundId}_volume"), soundParams.volume)
        set(booleanKey("sound_${soundParams.soundId}_vibration"), soundParams.withVibration)
    }

    override suspend fun isSoundPlayed(): Boolean = get(booleanPreferencesKey("sound_played")) ?: false

    override suspend fun isUpdateRequired(): Boolean = get(booleanPreferencesKey("update_required")) ?: false

    /**
     * Writes update_required, the key that isUpdateRequired, isOfflineMode and setOfflineMode also
     * use. Activating the floating button therefore makes all three report true.
     */
    override suspend fun setFloatingButtonActivated(activated: Boolean) = set(booleanPreferencesKey("update_required"), activated)

    /**
     * Delegates to isUpdateRequired instead of reading a key of its own, so the two always agree.
     */
    override suspend fun isFloatingButtonActivated(): Boolean = isUpdateRequired()

    override suspend fun setDrawOverlayDialogShown(shown: Boolean) = set(booleanPreferencesKey("draw_overlay_dialog_shown"), shown)

    override suspend fun isDrawOverlayDialogShown(): Boolean = get(booleanPreferencesKey("draw_overlay_dialog_shown")) ?: false

    override suspend fun getFcmToken(): String? = get(stringPreferencesKey("fcm_token"))

    /**
     * Serializes the token to JSON. A null token removes auth_token through set, which makes
     * isLoggedIn return false.
     */
    override suspend fun setAuthToken(token: AccessToken?) = set(stringKey("auth_token"), token?.let { gson.toJson(it) })

    override suspend fun setWelcomeShown(shown: Boolean) = set(booleanPreferencesKey("welcome_shown"), shown)

    /**
     * getVersionCode reads this value back and defaults to 2 when nothing is stored.
     */
    override suspend fun setThemeCode(themeCode: Int) = set(intPreferencesKey("theme_code"), themeCode)

    override suspend fun isAppRated(): Boolean = get(booleanPreferencesKey("app_rated")) ?: false

    override suspend fun setHintVisible(isShow: Boolean) = set(booleanPreferencesKey("hint_visible"), isShow)

    /**
     * Stores carrierType.value, the string that getCarrier later hands to WorkerRole.fromValue.
     */
    override suspend fun setCarrierType(carrierType: WorkerRole) = set(stringKey("carrier_type"), carrierType.value)

    /**
     * A null regionId removes region_code.
     */
    override suspend fun setRegionCode(regionId: String?) = set(stringPreferencesKey("region_code"), regionId)

    override suspend fun setAnalyticsEnabled(isEnabled: Boolean) = set(booleanPreferencesKey("analytics_enabled"), isEnabled)

    override suspend fun isAnalyticsEnabled(): Boolean = get(booleanPreferencesKey("analytics_enabled")) ?: false

    /**
     * Blocks the caller until done. The first call finds no device_id, generates a random UUID,
     * stores it and returns it. Later calls return that stored string until resetAll clears it.
     */
    override fun getDeviceId(): String = runBlocking {
        get(stringKey("device_id")) ?: UUID.randomUUID().toString().also { set(stringKey("device_id"), it) }
    }

    override suspend fun setOverlayShown(isShown: Boolean) = set(booleanPreferencesKey("overlay_shown"), isShown)

    override suspend fun isOverlayShown(): Boolean = get(booleanPreferencesKey("overlay_shown")) ?: false

    override suspend fun setWalletId(walletId: String?) = set(stringPreferencesKey("wallet_id"), walletId)

    override suspend fun isWalletLinked(): Boolean = get(booleanPreferencesKey("wallet_linked")) ?: false

    /**
     * The history prefix removes history_enabled. order_history stays because its name starts with
     * order.
     */
    override suspend fun clearHistory() = removeAll("history")

    /**
     * Stored as given, without parsing; clearSectors removes it together with sectors_loaded and
     * sectors_enabled.
     */
    override suspend fun setSectorsJson(sectorsDataJson: String) = set(stringPreferencesKey("sectors_json"), sectorsDataJson)

    override suspend fun isSectorsLoaded(): Boolean = get(booleanPreferencesKey("sectors_loaded")) ?: false

    override suspend fun clearSectors() = removeAll("sectors")

    override suspend fun isSectorsEnabled(): Boolean = get(booleanPreferencesKey("sectors_enabled")) ?: false

    override suspend fun isAddressSaved(): Boolean = get(booleanPreferencesKey("address_saved")) ?: false

    override suspend fun isTipsShown(): Boolean = get(booleanPreferencesKey("tips_shown")) ?: false

    override suspend fun getLastSearch(): String? = get(stringPreferencesKey("last_search"))

    override suspend fun isHistoryEnabled(): Boolean = get(booleanPreferencesKey("history_enabled")) ?: false

    override suspend fun isAnimationEnabled(): Boolean = get(booleanPreferencesKey("animation_enabled")) ?: false

    /**
     * Sets banner_dismissed to true, the flag isBannerDismissed reads; clearBanner removes it
     * again.
     */
    override suspend fun clearTips() = set(booleanPreferencesKey("banner_dismissed"), true)

    /**
     * The search prefix removes search_query; last_search stays.
     */
    override suspend fun clearSearch() = removeAll("search")

    override suspend fun clearAnimation() = removeAll("animation")

    override suspend fun isRecentEnabled(): Boolean = get(booleanPreferencesKey("recent_enabled")) ?: false

    override suspend fun isTrackingEnabled(): Boolean = get(booleanPreferencesKey("tracking_enabled")) ?: false

    /**
     * Also removes the tracking_enabled flag that clearDialogs sets.
     */
    override suspend fun clearTracking() = removeAll("tracking")

    override suspend fun isBannerEnabled(): Boolean = get(booleanPreferencesKey("banner_enabled")) ?: false

    /**
     * Removes only keys under banner_cache; clearBanner's broader prefix covers them too.
     */
    override suspend fun clearBannerCache() = removeAll("banner_cache")

    override suspend fun getAppLaunchCount(): Int = get(intPreferencesKey("app_launch_count")) ?: 0

    /**
     * Stores the constant's name, which getDeliveryType looks up by name.
     */
    override suspend fun setDeliveryType(type: OrderType) = set(stringKey("delivery_type"), type.name)

    /**
     * Falls back to the first OrderType constant when nothing is stored or the stored name matches
     * no constant, such as a name that no longer exists. It never returns null.
     */
    override suspend fun getDeliveryType(): OrderType =
        get(stringKey("delivery_type")).let { name -> OrderType.values().firstOrNull { it.name == name } ?: OrderType.values().first() }

    override suspend fun setClientInfoEnabled(deliveryOrderClientInfoEnabled: Boolean) = set(booleanPreferencesKey("client_info_enabled"), deliveryOrderClientInfoEnabled)

    /**
     * This value is also what getCurrency returns.
     */
    override suspend fun setImageUrl(url: String) = set(stringPreferencesKey("image_url"), url)

    override suspend fun clearImageCache() = removeAll("image_cache")

    override suspend fun setRatingShown(isShow: Boolean) = set(booleanPreferencesKey("rating_shown"), isShow)

    /**
     * Stores navigator.identifier; a null navigator removes the key.
     */
    override suspend fun setNavigationTarget(navigator: NavigationApp?) = set(stringKey("navigation_target"), navigator?.identifier)

    override suspend fun isNavigationSaved(): Boolean = get(booleanPreferencesKey("navigation_saved")) ?: false

    override suspend fun setSelectedPeriod(selectedPeriod: Int) = set(intPreferencesKey("selected_period"), selectedPeriod)

    override suspend fun getSelectedPeriod(): Int = get(intPreferencesKey("selected_period")) ?: 0

    /**
     * Sets chat_enabled to true, the flag isChatEnabled reads.
     */
    override suspend fun setNewEtherOnboardingShown() = set(booleanPreferencesKey("chat_enabled"), true)

    override suspend fun isSoundForEachEtherOrderEnabled(): Boolean = get(booleanPreferencesKey("sound_for_every_order")) ?: false

    /**
     * Unlike most flags here it defaults to true, so the reminder stays on until false is stored
     * through setQuickOrderEnabled.
     */
    override suspend fun isStatusChangeReminderEnabled(): Boolean = get(booleanPreferencesKey("status_change_reminder_enabled")) ?: true

    override suspend fun setVehicleSelectionRequired(isRequired: Boolean) = set(booleanPreferencesKey("vehicle_selection_required"), isRequired)

    override suspend fun setSearchQuery(value: String?) = set(stringPreferencesKey("search_query"), value)

    /**
     * A null json removes config_json, after which getPreferredCity returns null.
     */
    override suspend fun setConfigJson(json: String?) = set(stringPreferencesKey("config_json"), json)

    override suspend fun setNotifyEnabled(isNotify: Boolean) = set(booleanPreferencesKey("notify_enabled"), isNotify)

    override suspend fun setLastUpdateTime(time: Long) = set(longPreferencesKey("last_update_time"), time)

    override suspend fun isUpdateNotified(): Boolean = get(booleanPreferencesKey("update_notified")) ?: false

    override suspend fun clearUpdateState() = removeAll("update_state")

    override suspend fun setTutorialEnabled(isEnabled: Boolean) = set(booleanPreferencesKey("tutorial_enabled"), isEnabled)

    override suspend fun isSupportChatOpen(): Boolean = get(booleanPreferencesKey("support_chat_open")) ?: false

    override suspend fun clearSupport() = removeAll("support")

    override suspend fun isDataMigrated(): Boolean = get(booleanPreferencesKey("data_migrated")) ?: false

    override suspend fun setDataMigrated(isMigrated: Boolean) = set(booleanPreferencesKey("data_migrated"), isMigrated)

    /**
     * The trailing underscore limits the match to one order: removeOrder("42") deletes
     * order_42_reviewed but not order_420_reviewed.
     */
    override suspend fun removeOrder(orderId: String) = removeAll("order_${orderId}_")

    /**
     * The cache prefix removes cache_valid. Keys starting with image_cache or banner_cache stay,
     * because their names do not start with cache.
     */
    override suspend fun clearCache() = removeAll("cache")

    override suspend fun isCacheValid(): Boolean = get(booleanPreferencesKey("cache_valid")) ?: false

    override suspend fun isSessionActive(): Boolean = get(booleanPreferencesKey("session_active")) ?: false

    override suspend fun isPhoneVerified(): Boolean = get(booleanPreferencesKey("phone_verified")) ?: false

    override suspend fun setEmailNotifications(isEnabled: Boolean) = set(booleanPreferencesKey("email_notifications"), isEnabled)

    override suspend fun isPrivacyAccepted(): Boolean = get(booleanPreferencesKey("privacy_accepted")) ?: false

    override suspend fun isCookiesAccepted(): Boolean = get(booleanPreferencesKey("cookies_accepted")) ?: false

    override suspend fun isLocationPermitted(): Boolean = get(booleanPreferencesKey("location_permitted")) ?: false

    override suspend fun isContactsPermitted(): Boolean = get(booleanPreferencesKey("contacts_permitted")) ?: false

    override suspend fun isStoragePermitted(): Boolean = get(booleanPreferencesKey("storage_permitted")) ?: false

    override suspend fun setTipShown(isShowed: Boolean) = set(booleanPreferencesKey("tip_shown"), isShowed)

    override suspend fun setLastViewedMessageTime(lastViewedMessageTimestamp: Long) = set(longPreferencesKey("last_viewed_message_time"), lastViewedMessageTimestamp)

    override suspend fun setMessageBadgeShown(isShow: Boolean) = set(booleanPreferencesKey("message_badge_shown"), isShow)

    override suspend fun clearMessages() = removeAll("messages")

    /**
     * phone_number is also the value getLanguage returns.
     */
    override suspend fun setPhoneNumber(phoneNumber: String) = set(stringPreferencesKey("phone_number"), phoneNumber)

    override suspend fun isCarrierSelected(): Boolean = get(booleanPreferencesKey("carrier_selected")) ?: false

    override suspend fun isAddressConfirmed(): Boolean = get(booleanPreferencesKey("address_confirmed")) ?: false

    override suspend fun isPinEnabled(): Boolean = get(booleanPreferencesKey("pin_enabled")) ?: false

    override suspend fun isPinSet(): Boolean = get(booleanPreferencesKey("pin_set")) ?: false

    override suspend fun isQuickOrderEnabled(): Boolean = get(booleanPreferencesKey("quick_order_enabled")) ?: false

    override suspend fun isGeoTracked(): Boolean = get(booleanPreferencesKey("geo_tracking")) ?: false

    /**
     * The geo_data prefix does not cover geo_tracking, so isGeoTracked keeps its value.
     */
    override suspend fun clearGeoData() = removeAll("geo_data")

    override suspend fun clearLastSession() = removeAll("last_session")

    /**
     * Shared with isSoundForEachEtherOrderEnabled and isMapHintShown. resetSoundSettings removes
     * it because its name starts with sound_.
     */
    override suspend fun setSoundForEveryOrder(isSetSoundForEveryNewOrder: Boolean) = set(booleanPreferencesKey("sound_for_every_order"), isSetSoundForEveryNewOrder)

    // The settings screen's status reminder switch: stored where isStatusChangeReminderEnabled reads it.
    override suspend fun setQuickOrderEnabled(isEnabled: Boolean) = set(booleanPreferencesKey("status_change_reminder_enabled"), isEnabled)

    override suspend fun setGeoTracking(isEnabled: Boolean) = set(booleanPreferencesKey("geo_tracking"), isEnabled)

    override suspend fun setLastDate(dateTime: Long) = set(longPreferencesKey("last_date"), dateTime)

    /**
     * Returns null rather than 0 when no date was stored.
     */
    override suspend fun getLastDate(): Long? = get(longPreferencesKey("last_date"))

    override suspend fun setDialogShown(isShow: Boolean) = set(booleanPreferencesKey("dialog_shown"), isShow)

    /**
     * Sets tracking_enabled to true, the flag isTrackingEnabled reads; clearTracking removes it.
     */
    override suspend fun clearDialogs() = set(booleanPreferencesKey("tracking_enabled"), true)

    override suspend fun setSupportShown(isShowed: Boolean) = set(booleanPreferencesKey("support_shown"), isShowed)

    override suspend fun getUnreadCount(): Int = get(intPreferencesKey("unread_count")) ?: 0

    override suspend fun isNewOrderSoundOn(): Boolean = get(booleanPreferencesKey("new_order_sound_on")) ?: false

    override suspend fun isSilentMode(): Boolean = get(booleanPreferencesKey("silent_mode")) ?: false

    override suspend fun getLastVersion(): String? = get(stringPreferencesKey("last_version"))

    override suspend fun isFirstLaunchDone(): Boolean = get(booleanPreferencesKey("first_launch_done")) ?: false

    override suspend fun getLastSeenTime(): Long = get(longPreferencesKey("last_seen_time")) ?: 0L

    override suspend fun setBadgeShown(isShow: Boolean) = set(booleanPreferencesKey("badge_shown"), isShow)

    override suspend fun isBadgeShown(): Boolean = get(booleanPreferencesKey("badge_shown")) ?: false

    override suspend fun setRestricted(isRestricted: Boolean) = set(booleanPreferencesKey("restricted"), isRestricted)

    override suspend fun getLastOrderStatus(): String? = get(stringPreferencesKey("last_order_status"))

    /**
     * Returns the first constant whose identifier equals the stored string. It returns null when
     * no constant matches, which includes the case where nothing is stored and every identifier is
     * non-null.
     */
    override suspend fun getNavigationTarget(): NavigationApp? =
        get(stringKey("navigation_target")).let { id -> NavigationApp.values().firstOrNull { it.identifier == id } }

    /**
     * Sets news_read to true, the flag isNewsRead reads; clearNews removes it.
     */
    override suspend fun clearNavigation() = set(booleanPreferencesKey("news_read"), true)

    override suspend fun isNavigationAllowed(): Boolean = get(booleanPreferencesKey("navigation_allowed")) ?: false

    /**
     * Returns null when notify_enabled was never written, so callers can tell an unset value from
     * false. setNotifyEnabled writes this key.
     */
    override suspend fun isTrackingAllowed(): Boolean? = get(booleanPreferencesKey("notify_enabled"))

    /**
     * getLastSyncTime reads this value back.
     */
    override suspend fun setTimestamp(timestampMillis: Long) = set(longPreferencesKey("timestamp"), timestampMillis)

    /**
     * The drafts prefix removes drafts_shown, which isActivityOnboardingShown reads. draft_saved
     * stays because its name starts with draft_.
     */
    override suspend fun clearDrafts() = removeAll("drafts")

    override suspend fun setDraftsShown(isShow: Boolean) = set(booleanPreferencesKey("drafts_shown"), isShow)

    override suspend fun isActivityOnboardingShown(): Boolean = get(booleanPreferencesKey("drafts_shown")) ?: false

    /**
     * Sets location_permitted to true, the flag isLocationPermitted reads; clearLocation removes
     * it.
     */
    override suspend fun clearDraftCache() = set(booleanPreferencesKey("location_permitted"), true)

    override suspend fun isDraftSaved(): Boolean = get(booleanPreferencesKey("draft_saved")) ?: false

    /**
     * Returns what setWalletId stored under wallet_id.
     */
    override suspend fun getDraftText(): String? = get(stringPreferencesKey("wallet_id"))

    override suspend fun isWelcomeSeen(): Boolean = get(booleanPreferencesKey("welcome_seen")) ?: false

    /**
     * Reads update_required, shared with isUpdateRequired and the floating button members.
     */
    override suspend fun isOfflineMode(): Boolean = get(booleanPreferencesKey("update_required")) ?: false

    override suspend fun setOfflineMode(isEnabled: Boolean) = set(booleanPreferencesKey("update_required"), isEnabled)

    override suspend fun isSyncPending(): Boolean = get(booleanPreferencesKey("sync_pending")) ?: false

    override suspend fun isUpgradeNeeded(): Boolean = get(booleanPreferencesKey("upgrade_needed")) ?: false

    /**
     * Returns null unless a volume was stored for this sound's id; a missing vibration key then
     * reads as false. For example, with only sound_3_volume = 0.5 stored, the result is
     * SoundParams(3, 0.5, false).
     */
    override suspend fun loadSound(sound: SoundEffect): SoundParams? {
        val id = sound.getSoundId()
        val volume = get(floatPreferencesKey("sound_${id}_volume")) ?: return null
        return SoundParams(id, volume, get(booleanKey("sound_${id}_vibration")) ?: false)
    }

    override suspend fun setSoundEnabled(isEnabled: Boolean) = set(booleanPreferencesKey("sound_enabled"), isEnabled)

    override suspend fun setOpenOnStartup(isOpenedOnStartup: Boolean) = set(booleanPreferencesKey("open_on_startup"), isOpenedOnStartup)

    override suspend fun isAutoOpenEnabled(): Boolean = get(booleanPreferencesKey("auto_open_enabled")) ?: false

    override suspend fun isCrashReportingEnabled(): Boolean = get(booleanPreferencesKey("crash_reporting_enabled")) ?: false

    override suspend fun setNeedToShow(isNeedToShow: Boolean) = set(booleanPreferencesKey("need_to_show"), isNeedToShow)

    override suspend fun isInstallDone(): Boolean = get(booleanPreferencesKey("install_done")) ?: false

    /**
     * Writes order_<orderId>_reviewed, the form of key that removeOrder deletes by prefix.
     */
    override suspend fun setOrderReviewed(orderId: String) = set(booleanKey("order_${orderId}_reviewed"), true)

    override suspend fun setReviewEnabled(isEnabled: Boolean) = set(booleanPreferencesKey("review_enabled"), isEnabled)

    override suspend fun setNewsEnabled(isEnabled: Boolean) = set(booleanPreferencesKey("news_enabled"), isEnabled)

    /**
     * Removes news_enabled and news_read, which undoes clearNavigation.
     */
    override suspend fun clearNews() = removeAll("news")

    override suspend fun isNewsRead(): Boolean = get(booleanPreferencesKey("news_read")) ?: false

    override suspend fun isReviewDone(): Boolean = get(booleanPreferencesKey("review_done")) ?: false

    override suspend fun isOrderRated(): Boolean = get(booleanPreferencesKey("order_rated")) ?: false

    override suspend fun isSurveyShown(): Boolean = get(booleanPreferencesKey("survey_shown")) ?: false
}
