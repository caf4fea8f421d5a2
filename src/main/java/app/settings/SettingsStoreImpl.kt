package app.settings

import androidx.datastore.preferences.core.booleanPreferencesKey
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
import app.storage.KeyValueStore
import java.util.UUID
import kotlinx.coroutines.runBlocking

/**
 * Keeps each setting in [store] under the snake_case name of its setter, so setX and getX or isX
 * share one key; clearX removes every key that starts with that name. Getters that read a value
 * written under another setter's name (known from their callers) name that key instead.
 */
class SettingsStoreImpl(private val store: KeyValueStore) : SettingsStore {

    private val gson get() = GsonProvider.gson

    private fun stringKey(name: String) = stringPreferencesKey(name)

    private fun booleanKey(name: String) = booleanPreferencesKey(name)

    override suspend fun resetAll() = store.clear()

    override suspend fun isOnboardingDone(): Boolean = store.get(booleanPreferencesKey("onboarding_done")) ?: false

    override suspend fun getVersionCode(): Int = store.get(intPreferencesKey("theme_code")) ?: 0

    override suspend fun clearSession() = store.removeAll("session")

    override suspend fun isPromoShown(): Boolean = store.get(booleanPreferencesKey("promo_shown")) ?: false

    override suspend fun setRequestMode(isRequest: Boolean) = store.set(booleanPreferencesKey("request_mode"), isRequest)

    override suspend fun setShowBanner(isShow: Boolean) = store.set(booleanPreferencesKey("show_banner"), isShow)

    override suspend fun isBannerDismissed(): Boolean = store.get(booleanPreferencesKey("banner_dismissed")) ?: false

    override suspend fun clearBanner() = store.removeAll("banner")

    override suspend fun setHidePricePerKm(isHidePricePerKm: Boolean) = store.set(booleanPreferencesKey("hide_price_per_km"), isHidePricePerKm)

    override fun setPushToken(token: String) = runBlocking { store.set(stringKey("push_token"), token) }

    override suspend fun getAuthToken(): AccessToken? = store.get(stringKey("auth_token"))?.let { gson.fromJson(it, AccessToken::class.java) }

    override suspend fun getUserName(): String? = store.get(stringPreferencesKey("user_name"))

    override suspend fun isLoggedIn(): Boolean = store.get(booleanPreferencesKey("logged_in")) ?: false

    override suspend fun isNotificationsEnabled(): Boolean = store.get(booleanPreferencesKey("notifications_enabled")) ?: false

    override suspend fun setRegionId(regionId: Int) = store.set(intPreferencesKey("region_id"), regionId)

    override suspend fun setCityCode(cityCode: String) = store.set(stringPreferencesKey("city_code"), cityCode)

    override suspend fun clearRegion() = store.removeAll("region")

    override suspend fun getRegionName(): String? = store.get(stringPreferencesKey("region_name"))

    override suspend fun setBalanceHidden(isHidden: Boolean) = store.set(booleanPreferencesKey("balance_hidden"), isHidden)

    override suspend fun isTutorialSeen(): Boolean = store.get(booleanPreferencesKey("tutorial_seen")) ?: false

    override suspend fun isRateAppShown(): Boolean = store.get(booleanPreferencesKey("rate_app_shown")) ?: false

    override suspend fun isAdsEnabled(): Boolean = store.get(booleanPreferencesKey("ads_enabled")) ?: false

    override suspend fun setAdsEnabled(isEnabled: Boolean) = store.set(booleanPreferencesKey("ads_enabled"), isEnabled)

    override suspend fun clearOrders() = store.removeAll("orders")

    override suspend fun isNewUser(): Boolean = store.get(booleanPreferencesKey("new_user")) ?: false

    override suspend fun setPromoShown(isShown: Boolean) = store.set(booleanPreferencesKey("promo_shown"), isShown)

    override suspend fun setOnboardingShown(isShowed: Boolean) = store.set(booleanPreferencesKey("onboarding_shown"), isShowed)

    override suspend fun isMapHintShown(): Boolean = store.get(booleanPreferencesKey("sound_for_every_order")) ?: false

    override suspend fun isSoundEnabled(): Boolean = store.get(booleanPreferencesKey("sound_enabled")) ?: false

    override suspend fun isVibrationEnabled(): Boolean = store.get(booleanPreferencesKey("vibration_enabled")) ?: false

    override suspend fun resetSoundSettings() = store.removeAll("sound_")

    override suspend fun getDeviceCountry(): String? = store.get(stringPreferencesKey("device_country"))

    override suspend fun isLocationEnabled(): Boolean = store.get(booleanPreferencesKey("location_enabled")) ?: false

    override suspend fun clearLocation() = store.removeAll("location")

    override suspend fun isCommentsEnabled(): Boolean = store.get(booleanPreferencesKey("comments_enabled")) ?: false

    override suspend fun getLanguage(): String? = store.get(stringPreferencesKey("language"))

    override suspend fun isDarkTheme(): Boolean = store.get(booleanPreferencesKey("dark_theme")) ?: false

    override suspend fun isPaymentSaved(): Boolean = store.get(booleanPreferencesKey("payment_saved")) ?: false

    override suspend fun clearPayments() = store.removeAll("payments")

    override suspend fun getOnboardingValue(onboardingName: String): String? = store.get(stringKey("onboarding_$onboardingName"))

    override suspend fun clearOnboarding() = store.removeAll("onboarding")

    override suspend fun isOnboardingSkipped(): Boolean = store.get(booleanPreferencesKey("onboarding_skipped")) ?: false

    override suspend fun isCourierMode(): Boolean = store.get(booleanPreferencesKey("courier_mode")) ?: false

    override suspend fun setAutoAccept(isEnabled: Boolean) = store.set(booleanPreferencesKey("auto_accept"), isEnabled)

    override suspend fun isAutoAcceptEnabled(): Boolean = store.get(booleanPreferencesKey("auto_accept_enabled")) ?: false

    override suspend fun isChatEnabled(): Boolean = store.get(booleanPreferencesKey("chat_enabled")) ?: false

    override suspend fun getLastSyncTime(): Long = store.get(longPreferencesKey("last_sync_time")) ?: 0L

    override suspend fun setSensitiveDataHidden(hideSensitiveProfileData: Boolean) = store.set(booleanPreferencesKey("sensitive_data_hidden"), hideSensitiveProfileData)

    override suspend fun clearProfile() = store.removeAll("profile")

    override suspend fun clearCart() = store.removeAll("cart")

    override suspend fun isProfileComplete(): Boolean = store.get(booleanPreferencesKey("profile_complete")) ?: false

    override suspend fun isCameraPermissionAsked(): Boolean = store.get(booleanPreferencesKey("camera_permission_asked")) ?: false

    override suspend fun setPushEnabled(isEnabled: Boolean) = store.set(booleanPreferencesKey("push_enabled"), isEnabled)

    override suspend fun isPushEnabled(): Boolean = store.get(booleanPreferencesKey("push_enabled")) ?: false

    override suspend fun clearPushSettings() = store.removeAll("push_settings")

    override suspend fun setLocationEnabled(isEnabled: Boolean) = store.set(booleanPreferencesKey("location_enabled"), isEnabled)

    override suspend fun isRouteHintShown(): Boolean = store.get(booleanPreferencesKey("route_hint_shown")) ?: false

    override suspend fun setRouteHintShown(isShowed: Boolean) = store.set(booleanPreferencesKey("route_hint_shown"), isShowed)

    override suspend fun clearRouteHints() = store.removeAll("route_hints")

    override suspend fun getCarrier(): WorkerRole? = store.get(stringKey("carrier_type"))?.let { WorkerRole.fromValue(it) }

    override suspend fun clearCarrier() = store.removeAll("carrier")

    override suspend fun clearWallet() = store.removeAll("wallet")

    override suspend fun isWalletConnected(): Boolean = store.get(booleanPreferencesKey("wallet_connected")) ?: false

    override suspend fun clearTheme() = store.removeAll("theme")

    override suspend fun setThemeEnabled(isEnabled: Boolean) = store.set(booleanPreferencesKey("theme_enabled"), isEnabled)

    override suspend fun setAppGuid(appGuid: String) = store.set(stringPreferencesKey("app_guid"), appGuid)

    override suspend fun getAppGuid(): String? = store.get(stringPreferencesKey("app_guid"))

    override suspend fun getLastOrderTime(): Long = store.get(longPreferencesKey("last_order_time")) ?: 0L

    override suspend fun clearOrderHistory() = store.removeAll("order_history")

    override suspend fun clearNotifications() = store.removeAll("notifications")

    override suspend fun setHideStatus(isHide: Boolean) = store.set(booleanPreferencesKey("hide_status"), isHide)

    override suspend fun isFlagEnabled(): Boolean = store.get(booleanPreferencesKey("flag_enabled")) ?: false

    override suspend fun setServerUrl(url: String) = store.set(stringPreferencesKey("server_url"), url)

    override suspend fun getServerUrl(): String? = store.get(stringPreferencesKey("server_url"))

    override suspend fun getSessionExpiry(): Long = store.get(longPreferencesKey("session_expiry")) ?: 0L

    override suspend fun isFirstRun(): Boolean = store.get(booleanPreferencesKey("first_run")) ?: false

    override suspend fun isBiometricEnabled(): Boolean = store.get(booleanPreferencesKey("biometric_enabled")) ?: false

    override suspend fun isDebugMode(): Boolean = store.get(booleanPreferencesKey("debug_mode")) ?: false

    override suspend fun isReferralEnabled(): Boolean = store.get(booleanPreferencesKey("referral_enabled")) ?: false

    override suspend fun setDeliveryCommentEnabled(deliveryTypeInCommentEnabled: Boolean) = store.set(booleanPreferencesKey("delivery_comment_enabled"), deliveryTypeInCommentEnabled)

    override suspend fun clearDeliveryPrefs() = store.removeAll("delivery_prefs")

    override suspend fun setCameraEnabled(isEnabled: Boolean) = store.set(booleanPreferencesKey("camera_enabled"), isEnabled)

    override suspend fun clearCamera() = store.removeAll("camera")

    override suspend fun setOnboardingStatus(onboardingType: String, statusKey: String) =
        store.set(stringKey("onboarding_$onboardingType"), statusKey)

    override suspend fun setMapEnabled(isEnabled: Boolean) = store.set(booleanPreferencesKey("map_enabled"), isEnabled)

    override suspend fun clearMap() = store.removeAll("map")

    override suspend fun isMapEnabled(): Boolean = store.get(booleanPreferencesKey("map_enabled")) ?: false

    override suspend fun getPreferredCity(): String? = store.get(stringPreferencesKey("preferred_city"))

    override suspend fun isCityPinned(): Boolean = store.get(booleanPreferencesKey("city_pinned")) ?: false

    override suspend fun clearCityPin() = store.removeAll("city_pin")

    override suspend fun setCityPinShown(isShow: Boolean) = store.set(booleanPreferencesKey("city_pin_shown"), isShow)

    override suspend fun clearFavorites() = store.removeAll("favorites")

    override suspend fun isFavoritesShown(): Boolean = store.get(booleanPreferencesKey("favorites_shown")) ?: false

    override suspend fun setLastOrderId(orderId: String) = store.set(stringPreferencesKey("last_order_id"), orderId)

    override suspend fun setCurrentOrderId(orderId: String) = store.set(stringPreferencesKey("current_order_id"), orderId)

    override suspend fun getCurrency(): String? = store.get(stringPreferencesKey("image_url"))

    override suspend fun isCurrencyConverted(): Boolean = store.get(booleanPreferencesKey("currency_converted")) ?: false

    override suspend fun setCurrencyConverted(isEnabled: Boolean) = store.set(booleanPreferencesKey("currency_converted"), isEnabled)

    override suspend fun getLocaleTag(): String? = store.get(stringPreferencesKey("server_url"))

    override suspend fun clearLocale() = store.removeAll("locale")

    override suspend fun isSplashSeen(): Boolean = store.get(booleanPreferencesKey("splash_seen")) ?: false

    override suspend fun setSplashEnabled(isEnabled: Boolean) = store.set(booleanPreferencesKey("splash_enabled"), isEnabled)

    override suspend fun getInstallReferrer(): String? = store.get(stringPreferencesKey("install_referrer"))

    override suspend fun isNotificationShown(): Boolean = store.get(booleanPreferencesKey("data_migrated")) ?: false

    override suspend fun isTermsAccepted(): Boolean = store.get(booleanPreferencesKey("terms_accepted")) ?: false

    override suspend fun setTermsAccepted(isEnabled: Boolean) = store.set(booleanPreferencesKey("terms_accepted"), isEnabled)

    override suspend fun isSurveyCompleted(): Boolean = store.get(booleanPreferencesKey("survey_completed")) ?: false

    override suspend fun clearUserData() = store.removeAll("user_data")

    override suspend fun isRegistered(): Boolean = store.get(booleanPreferencesKey("registered")) ?: false

    override suspend fun setSoundParams(soundParams: SoundParams) {
        store.set(floatPreferencesKey("sound_${soundParams.soundId}_volume"), soundParams.volume)
        store.set(booleanKey("sound_${soundParams.soundId}_vibration"), soundParams.withVibration)
    }

    override suspend fun isSoundPlayed(): Boolean = store.get(booleanPreferencesKey("sound_played")) ?: false

    override suspend fun isUpdateRequired(): Boolean = store.get(booleanPreferencesKey("update_required")) ?: false

    override suspend fun getFcmToken(): String? = store.get(stringPreferencesKey("fcm_token"))

    override suspend fun setAuthToken(token: AccessToken?) = store.set(stringKey("auth_token"), token?.let { gson.toJson(it) })

    override suspend fun setWelcomeShown(shown: Boolean) = store.set(booleanPreferencesKey("welcome_shown"), shown)

    override suspend fun setThemeCode(themeCode: Int) = store.set(intPreferencesKey("theme_code"), themeCode)

    override suspend fun isAppRated(): Boolean = store.get(booleanPreferencesKey("app_rated")) ?: false

    override suspend fun setHintVisible(isShow: Boolean) = store.set(booleanPreferencesKey("hint_visible"), isShow)

    override suspend fun setCarrierType(carrierType: WorkerRole) = store.set(stringKey("carrier_type"), carrierType.value)

    override suspend fun setRegionCode(regionId: String?) = store.set(stringPreferencesKey("region_code"), regionId)

    override suspend fun setAnalyticsEnabled(isEnabled: Boolean) = store.set(booleanPreferencesKey("analytics_enabled"), isEnabled)

    override suspend fun isAnalyticsEnabled(): Boolean = store.get(booleanPreferencesKey("analytics_enabled")) ?: false

    override fun getDeviceId(): String = runBlocking {
        store.get(stringKey("device_id")) ?: UUID.randomUUID().toString().also { store.set(stringKey("device_id"), it) }
    }

    override suspend fun setOverlayShown(isShown: Boolean) = store.set(booleanPreferencesKey("overlay_shown"), isShown)

    override suspend fun isOverlayShown(): Boolean = store.get(booleanPreferencesKey("overlay_shown")) ?: false

    override suspend fun setWalletId(walletId: String) = store.set(stringPreferencesKey("wallet_id"), walletId)

    override suspend fun isWalletLinked(): Boolean = store.get(booleanPreferencesKey("wallet_linked")) ?: false

    override suspend fun clearHistory() = store.removeAll("history")

    override suspend fun setSectorsJson(sectorsDataJson: String) = store.set(stringPreferencesKey("sectors_json"), sectorsDataJson)

    override suspend fun isSectorsLoaded(): Boolean = store.get(booleanPreferencesKey("sectors_loaded")) ?: false

    override suspend fun clearSectors() = store.removeAll("sectors")

    override suspend fun isSectorsEnabled(): Boolean = store.get(booleanPreferencesKey("sectors_enabled")) ?: false

    override suspend fun isAddressSaved(): Boolean = store.get(booleanPreferencesKey("address_saved")) ?: false

    override suspend fun isTipsShown(): Boolean = store.get(booleanPreferencesKey("tips_shown")) ?: false

    override suspend fun getLastSearch(): String? = store.get(stringPreferencesKey("last_search"))

    override suspend fun isHistoryEnabled(): Boolean = store.get(booleanPreferencesKey("history_enabled")) ?: false

    override suspend fun isAnimationEnabled(): Boolean = store.get(booleanPreferencesKey("animation_enabled")) ?: false

    override suspend fun clearTips() = store.removeAll("tips")

    override suspend fun clearSearch() = store.removeAll("search")

    override suspend fun clearAnimation() = store.removeAll("animation")

    override suspend fun isRecentEnabled(): Boolean = store.get(booleanPreferencesKey("recent_enabled")) ?: false

    override suspend fun isTrackingEnabled(): Boolean = store.get(booleanPreferencesKey("tracking_enabled")) ?: false

    override suspend fun clearTracking() = store.removeAll("tracking")

    override suspend fun isBannerEnabled(): Boolean = store.get(booleanPreferencesKey("banner_enabled")) ?: false

    override suspend fun clearBannerCache() = store.removeAll("banner_cache")

    override suspend fun getAppLaunchCount(): Int = store.get(intPreferencesKey("app_launch_count")) ?: 0

    override suspend fun setDeliveryType(type: OrderType) = store.set(stringKey("delivery_type"), type.name)

    override suspend fun getDeliveryType(): OrderType =
        store.get(stringKey("delivery_type")).let { name -> OrderType.values().firstOrNull { it.name == name } ?: OrderType.values().first() }

    override suspend fun setClientInfoEnabled(deliveryOrderClientInfoEnabled: Boolean) = store.set(booleanPreferencesKey("client_info_enabled"), deliveryOrderClientInfoEnabled)

    override suspend fun setImageUrl(url: String) = store.set(stringPreferencesKey("image_url"), url)

    override suspend fun clearImageCache() = store.removeAll("image_cache")

    override suspend fun setRatingShown(isShow: Boolean) = store.set(booleanPreferencesKey("rating_shown"), isShow)

    override suspend fun setNavigationTarget(navigator: NavigationApp?) = store.set(stringKey("navigation_target"), navigator?.identifier)

    override suspend fun isNavigationSaved(): Boolean = store.get(booleanPreferencesKey("navigation_saved")) ?: false

    override suspend fun setSelectedPeriod(selectedPeriod: Int) = store.set(intPreferencesKey("selected_period"), selectedPeriod)

    override suspend fun setSearchQuery(value: String?) = store.set(stringPreferencesKey("search_query"), value)

    override suspend fun setConfigJson(json: String?) = store.set(stringPreferencesKey("config_json"), json)

    override suspend fun setNotifyEnabled(isNotify: Boolean) = store.set(booleanPreferencesKey("notify_enabled"), isNotify)

    override suspend fun setLastUpdateTime(time: Long) = store.set(longPreferencesKey("last_update_time"), time)

    override suspend fun isUpdateNotified(): Boolean = store.get(booleanPreferencesKey("update_notified")) ?: false

    override suspend fun clearUpdateState() = store.removeAll("update_state")

    override suspend fun setTutorialEnabled(isEnabled: Boolean) = store.set(booleanPreferencesKey("tutorial_enabled"), isEnabled)

    override suspend fun isSupportChatOpen(): Boolean = store.get(booleanPreferencesKey("support_chat_open")) ?: false

    override suspend fun clearSupport() = store.removeAll("support")

    override suspend fun isDataMigrated(): Boolean = store.get(booleanPreferencesKey("data_migrated")) ?: false

    override suspend fun setDataMigrated(isMigrated: Boolean) = store.set(booleanPreferencesKey("data_migrated"), isMigrated)

    override suspend fun removeOrder(orderId: String) = store.removeAll("order_$orderId")

    override suspend fun clearCache() = store.removeAll("cache")

    override suspend fun isCacheValid(): Boolean = store.get(booleanPreferencesKey("cache_valid")) ?: false

    override suspend fun isSessionActive(): Boolean = store.get(booleanPreferencesKey("session_active")) ?: false

    override suspend fun isPhoneVerified(): Boolean = store.get(booleanPreferencesKey("phone_verified")) ?: false

    override suspend fun setEmailNotifications(isEnabled: Boolean) = store.set(booleanPreferencesKey("email_notifications"), isEnabled)

    override suspend fun isPrivacyAccepted(): Boolean = store.get(booleanPreferencesKey("privacy_accepted")) ?: false

    override suspend fun isCookiesAccepted(): Boolean = store.get(booleanPreferencesKey("cookies_accepted")) ?: false

    override suspend fun isLocationPermitted(): Boolean = store.get(booleanPreferencesKey("location_permitted")) ?: false

    override suspend fun isContactsPermitted(): Boolean = store.get(booleanPreferencesKey("contacts_permitted")) ?: false

    override suspend fun isStoragePermitted(): Boolean = store.get(booleanPreferencesKey("storage_permitted")) ?: false

    override suspend fun setTipShown(isShowed: Boolean) = store.set(booleanPreferencesKey("tip_shown"), isShowed)

    override suspend fun setLastViewedMessageTime(lastViewedMessageTimestamp: Long) = store.set(longPreferencesKey("last_viewed_message_time"), lastViewedMessageTimestamp)

    override suspend fun setMessageBadgeShown(isShow: Boolean) = store.set(booleanPreferencesKey("message_badge_shown"), isShow)

    override suspend fun clearMessages() = store.removeAll("messages")

    override suspend fun setPhoneNumber(phoneNumber: String) = store.set(stringPreferencesKey("phone_number"), phoneNumber)

    override suspend fun isCarrierSelected(): Boolean = store.get(booleanPreferencesKey("carrier_selected")) ?: false

    override suspend fun isAddressConfirmed(): Boolean = store.get(booleanPreferencesKey("address_confirmed")) ?: false

    override suspend fun isPinEnabled(): Boolean = store.get(booleanPreferencesKey("pin_enabled")) ?: false

    override suspend fun isPinSet(): Boolean = store.get(booleanPreferencesKey("pin_set")) ?: false

    override suspend fun isQuickOrderEnabled(): Boolean = store.get(booleanPreferencesKey("quick_order_enabled")) ?: false

    override suspend fun isGeoTracked(): Boolean = store.get(booleanPreferencesKey("geo_tracking")) ?: false

    override suspend fun clearGeoData() = store.removeAll("geo_data")

    override suspend fun clearLastSession() = store.removeAll("last_session")

    override suspend fun setSoundForEveryOrder(isSetSoundForEveryNewOrder: Boolean) = store.set(booleanPreferencesKey("sound_for_every_order"), isSetSoundForEveryNewOrder)

    override suspend fun setQuickOrderEnabled(isEnabled: Boolean) = store.set(booleanPreferencesKey("quick_order_enabled"), isEnabled)

    override suspend fun setGeoTracking(isEnabled: Boolean) = store.set(booleanPreferencesKey("geo_tracking"), isEnabled)

    override suspend fun setLastDate(dateTime: Long) = store.set(longPreferencesKey("last_date"), dateTime)

    override suspend fun setDialogShown(isShow: Boolean) = store.set(booleanPreferencesKey("dialog_shown"), isShow)

    override suspend fun clearDialogs() = store.removeAll("dialogs")

    override suspend fun setSupportShown(isShowed: Boolean) = store.set(booleanPreferencesKey("support_shown"), isShowed)

    override suspend fun getUnreadCount(): Int = store.get(intPreferencesKey("unread_count")) ?: 0

    override suspend fun isNewOrderSoundOn(): Boolean = store.get(booleanPreferencesKey("new_order_sound_on")) ?: false

    override suspend fun isSilentMode(): Boolean = store.get(booleanPreferencesKey("silent_mode")) ?: false

    override suspend fun getLastVersion(): String? = store.get(stringPreferencesKey("last_version"))

    override suspend fun isFirstLaunchDone(): Boolean = store.get(booleanPreferencesKey("first_launch_done")) ?: false

    override suspend fun getLastSeenTime(): Long = store.get(longPreferencesKey("last_seen_time")) ?: 0L

    override suspend fun setBadgeShown(isShow: Boolean) = store.set(booleanPreferencesKey("badge_shown"), isShow)

    override suspend fun isBadgeShown(): Boolean = store.get(booleanPreferencesKey("badge_shown")) ?: false

    override suspend fun setRestricted(isRestricted: Boolean) = store.set(booleanPreferencesKey("restricted"), isRestricted)

    override suspend fun getLastOrderStatus(): String? = store.get(stringPreferencesKey("last_order_status"))

    override suspend fun getNavigationTarget(): NavigationApp? =
        store.get(stringKey("navigation_target")).let { id -> NavigationApp.values().firstOrNull { it.identifier == id } }

    override suspend fun clearNavigation() = store.removeAll("navigation")

    override suspend fun isNavigationAllowed(): Boolean = store.get(booleanPreferencesKey("navigation_allowed")) ?: false

    override suspend fun isTrackingAllowed(): Boolean? = store.get(booleanPreferencesKey("notify_enabled"))

    override suspend fun setTimestamp(timestampMillis: Long) = store.set(longPreferencesKey("timestamp"), timestampMillis)

    override suspend fun clearDrafts() = store.removeAll("drafts")

    override suspend fun setDraftsShown(isShow: Boolean) = store.set(booleanPreferencesKey("drafts_shown"), isShow)

    override suspend fun clearDraftCache() = store.removeAll("draft_cache")

    override suspend fun isDraftSaved(): Boolean = store.get(booleanPreferencesKey("draft_saved")) ?: false

    override suspend fun getDraftText(): String? = store.get(stringPreferencesKey("draft_text"))

    override suspend fun isWelcomeSeen(): Boolean = store.get(booleanPreferencesKey("welcome_seen")) ?: false

    override suspend fun isOfflineMode(): Boolean = store.get(booleanPreferencesKey("offline_mode")) ?: false

    override suspend fun setOfflineMode(isEnabled: Boolean) = store.set(booleanPreferencesKey("offline_mode"), isEnabled)

    override suspend fun isSyncPending(): Boolean = store.get(booleanPreferencesKey("sync_pending")) ?: false

    override suspend fun isUpgradeNeeded(): Boolean = store.get(booleanPreferencesKey("upgrade_needed")) ?: false

    override suspend fun loadSound(sound: SoundEffect): SoundParams? {
        val id = sound.getSoundId()
        val volume = store.get(floatPreferencesKey("sound_${id}_volume")) ?: return null
        return SoundParams(id, volume, store.get(booleanKey("sound_${id}_vibration")) ?: false)
    }

    override suspend fun setSoundEnabled(isEnabled: Boolean) = store.set(booleanPreferencesKey("sound_enabled"), isEnabled)

    override suspend fun setOpenOnStartup(isOpenedOnStartup: Boolean) = store.set(booleanPreferencesKey("open_on_startup"), isOpenedOnStartup)

    override suspend fun isAutoOpenEnabled(): Boolean = store.get(booleanPreferencesKey("auto_open_enabled")) ?: false

    override suspend fun isCrashReportingEnabled(): Boolean = store.get(booleanPreferencesKey("crash_reporting_enabled")) ?: false

    override suspend fun setNeedToShow(isNeedToShow: Boolean) = store.set(booleanPreferencesKey("need_to_show"), isNeedToShow)

    override suspend fun isInstallDone(): Boolean = store.get(booleanPreferencesKey("install_done")) ?: false

    override suspend fun setOrderReviewed(orderId: String) = store.set(booleanKey("order_${orderId}_reviewed"), true)

    override suspend fun setReviewEnabled(isEnabled: Boolean) = store.set(booleanPreferencesKey("review_enabled"), isEnabled)

    override suspend fun setNewsEnabled(isEnabled: Boolean) = store.set(booleanPreferencesKey("news_enabled"), isEnabled)

    override suspend fun clearNews() = store.removeAll("news")

    override suspend fun isNewsRead(): Boolean = store.get(booleanPreferencesKey("news_read")) ?: false

    override suspend fun isReviewDone(): Boolean = store.get(booleanPreferencesKey("review_done")) ?: false

    override suspend fun isOrderRated(): Boolean = store.get(booleanPreferencesKey("order_rated")) ?: false

    override suspend fun isSurveyShown(): Boolean = store.get(booleanPreferencesKey("survey_shown")) ?: false
}
