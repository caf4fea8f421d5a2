package app.settings

import app.auth.AccessToken
import app.domain.OrderType
import app.domain.WorkerRole
import app.navigation4.NavigationApp
import app.platform.SoundEffect
import app.platform.SoundParams

/**
 * Contract for accessing application preferences.
 */
interface SettingsStore {
    /**
     * Clears all stored preferences.
     */
    suspend fun resetAll()

    /**
     * Returns whether onboarding is completed.
     */
    suspend fun isOnboardingDone(): Boolean

    /**
     * Returns the theme code that setThemeCode stores.
     */
    suspend fun getVersionCode(): Int

    /**
     * Clears the session state.
     */
    suspend fun clearSession()

    /**
     * Returns whether the promo banner was shown.
     */
    suspend fun isPromoShown(): Boolean

    /**
     * Stores request mode flag.
     */
    suspend fun setRequestMode(isRequest: Boolean)

    /**
     * Controls banner visibility.
     */
    suspend fun setShowBanner(isShow: Boolean)

    /**
     * Returns whether the banner was dismissed.
     */
    suspend fun isBannerDismissed(): Boolean

    /**
     * Clears banner data.
     */
    suspend fun clearBanner()

    /**
     * Stores the hidden price-per-km preference.
     */
    suspend fun setHidePricePerKm(isHidePricePerKm: Boolean)

    /**
     * Stores the push token.
     */
    fun setPushToken(token: String)

    /**
     * Returns the current auth token.
     */
    suspend fun getAuthToken(): AccessToken?

    /**
     * Returns the last used user name.
     */
    suspend fun getUserName(): String?

    /**
     * Returns whether the user is logged in.
     */
    suspend fun isLoggedIn(): Boolean

    /**
     * Returns whether notifications are enabled.
     */
    suspend fun isNotificationsEnabled(): Boolean

    /**
     * Persists region details.
     */
    suspend fun setRegionId(regionId: Int)

    suspend fun getRegionId(): Int?

    /**
     * Stores the city code.
     */
    suspend fun setCityCode(cityCode: String)

    /**
     * Clears region or city selection.
     */
    suspend fun clearRegion()

    /**
     * Returns the last selected region name.
     */
    suspend fun getRegionName(): String?

    /**
     * Controls balance visibility flag.
     */
    suspend fun setBalanceHidden(isHidden: Boolean)

    /**
     * Returns whether the tutorial was viewed.
     */
    suspend fun isTutorialSeen(): Boolean

    /**
     * Returns whether the rate-app prompt was shown.
     */
    suspend fun isRateAppShown(): Boolean

    /**
     * Returns whether ads are enabled.
     */
    suspend fun isAdsEnabled(): Boolean

    /**
     * Updates the ads enabled flag.
     */
    suspend fun setAdsEnabled(isEnabled: Boolean)

    /**
     * Clears order history.
     */
    suspend fun clearOrders()

    /**
     * Returns whether the current user is new.
     */
    suspend fun isNewUser(): Boolean

    /**
     * Marks whether the promo banner was shown.
     */
    suspend fun setPromoShown(isShown: Boolean)

    /**
     * Marks whether the onboarding screen was shown.
     */
    suspend fun setOnboardingShown(isShowed: Boolean)

    /**
     * Returns whether the map hint was displayed.
     */
    suspend fun isMapHintShown(): Boolean

    /**
     * Returns whether the sound is enabled.
     */
    suspend fun isSoundEnabled(): Boolean

    /**
     * Returns whether vibration is enabled.
     */
    suspend fun isVibrationEnabled(): Boolean

    /**
     * Resets the sound and vibration settings.
     */
    suspend fun resetSoundSettings()

    /**
     * Returns the device country.
     */
    suspend fun getDeviceCountry(): String?

    /**
     * Returns whether location services are enabled.
     */
    suspend fun isLocationEnabled(): Boolean

    /**
     * Clears stored location data.
     */
    suspend fun clearLocation()

    /**
     * Returns whether comments are enabled.
     */
    suspend fun isCommentsEnabled(): Boolean

    /**
     * Returns the last login's phone number, as [setPhoneNumber] stored it.
     */
    suspend fun getLanguage(): String?

    /**
     * Returns whether the dark theme is enabled.
     */
    suspend fun isDarkTheme(): Boolean

    /**
     * Returns whether payment details are saved.
     */
    suspend fun isPaymentSaved(): Boolean

    /**
     * Clears saved payment details.
     */
    suspend fun clearPayments()

    /**
     * Returns the value stored for an onboarding page.
     */
    suspend fun getOnboardingValue(onboardingName: String): String?

    /**
     * Clears onboarding preferences.
     */
    suspend fun clearOnboarding()

    /**
     * Returns whether onboarding was skipped.
     */
    suspend fun isOnboardingSkipped(): Boolean

    /**
     * Returns whether courier mode is enabled.
     */
    suspend fun isCourierMode(): Boolean

    /**
     * Updates auto-accept flag.
     */
    suspend fun setAutoAccept(isEnabled: Boolean)

    /**
     * Returns whether auto-accept is enabled.
     */
    suspend fun isAutoAcceptEnabled(): Boolean

    /**
     * Returns whether chat is enabled.
     */
    suspend fun isChatEnabled(): Boolean

    /**
     * Returns the last sync timestamp.
     */
    suspend fun getLastSyncTime(): Long

    /**
     * Stores a flag indicating sensitive profile data visibility.
     */
    suspend fun setSensitiveDataHidden(hideSensitiveProfileData: Boolean)

    /**
     * Clears stored profile data.
     */
    suspend fun clearProfile()

    /**
     * Clears cart-related preferences.
     */
    suspend fun clearCart()

    /**
     * Returns whether the profile is complete.
     */
    suspend fun isProfileComplete(): Boolean

    /**
     * Returns whether camera permission was requested.
     */
    suspend fun isCameraPermissionAsked(): Boolean

    /**
     * Updates push notification preference.
     */
    suspend fun setPushEnabled(isEnabled: Boolean)

    /**
     * Returns whether push notifications are enabled.
     */
    suspend fun isPushEnabled(): Boolean

    /**
     * Clears push notification preferences.
     */
    suspend fun clearPushSettings()

    /**
     * Updates location preference flag.
     */
    suspend fun setLocationEnabled(isEnabled: Boolean)

    /**
     * Returns whether route hint was shown.
     */
    suspend fun isRouteHintShown(): Boolean

    /**
     * Saves route hint visibility flag.
     */
    suspend fun setRouteHintShown(isShowed: Boolean)

    /**
     * Keeps the end of the product conditions' first onboarding: isTermsAccepted reads true after it.
     */
    suspend fun clearRouteHints()

    /**
     * Returns the active carrier type.
     */
    suspend fun getCarrier(): WorkerRole?

    /**
     * Clears carrier preference.
     */
    suspend fun clearCarrier()

    /**
     * Clears wallet state.
     */
    suspend fun clearWallet()

    /**
     * Returns whether wallet connection is active.
     */
    suspend fun isWalletConnected(): Boolean

    /**
     * Clears theme preference.
     */
    suspend fun clearTheme()

    /**
     * Enables or disables theme-related UI.
     */
    suspend fun setThemeEnabled(isEnabled: Boolean)

    /**
     * Stores the app GUID.
     */
    suspend fun setAppGuid(appGuid: String)

    /**
     * Returns the app GUID if stored.
     */
    suspend fun getAppGuid(): String?

    /**
     * Returns the last order timestamp.
     */
    suspend fun getLastOrderTime(): Long

    /**
     * Clears order history.
     */
    suspend fun clearOrderHistory()

    /**
     * Clears notification state.
     */
    suspend fun clearNotifications()

    /**
     * Controls "hide status" UI flag.
     */
    suspend fun setHideStatus(isHide: Boolean)

    /**
     * Returns a stored boolean flag.
     */
    suspend fun isFlagEnabled(): Boolean

    /**
     * Stores the server URL.
     */
    suspend fun setServerUrl(url: String)

    /**
     * Returns the stored server URL or null if not set.
     */
    suspend fun getServerUrl(): String?

    /**
     * Returns session expiry timestamp.
     */
    suspend fun getSessionExpiry(): Long

    /**
     * Returns whether the app is running for the first time.
     */
    suspend fun isFirstRun(): Boolean

    /**
     * Returns whether biometric auth is enabled.
     */
    suspend fun isBiometricEnabled(): Boolean

    /**
     * Returns whether debug mode is enabled.
     */
    suspend fun isDebugMode(): Boolean

    /**
     * Returns whether referral flow is enabled.
     */
    suspend fun isReferralEnabled(): Boolean

    /**
     * Updates delivery comment settings.
     */
    suspend fun setDeliveryCommentEnabled(deliveryTypeInCommentEnabled: Boolean)

    /**
     * Clears delivery preferences.
     */
    suspend fun clearDeliveryPrefs()

    /**
     * Updates camera flag.
     */
    suspend fun setCameraEnabled(isEnabled: Boolean)

    /**
     * Hides the TIN info dialog: stores the flag that isPhoneVerified reads.
     */
    suspend fun clearCamera()

    /**
     * Stores onboarding status for a type.
     */
    suspend fun setOnboardingStatus(onboardingType: String, statusKey: String)

    /**
     * Updates map visibility flag.
     */
    suspend fun setMapEnabled(isEnabled: Boolean)

    /**
     * Keeps the end of the main screen's chain-of-orders onboarding: isAdsEnabled reads true after it.
     */
    suspend fun clearMap()

    /**
     * Returns whether map mode is enabled.
     */
    suspend fun isMapEnabled(): Boolean

    /**
     * Returns the preferred city name.
     */
    suspend fun getPreferredCity(): String?

    /**
     * Returns whether city pin is enabled.
     */
    suspend fun isCityPinned(): Boolean

    /**
     * Keeps the end of karma's onboarding: isCommentsEnabled reads true after it.
     */
    suspend fun clearCityPin()

    /**
     * Marks whether the city pin prompt was shown.
     */
    suspend fun setCityPinShown(isShow: Boolean)

    /**
     * Clears favorites flag.
     */
    suspend fun clearFavorites()

    /**
     * Returns whether favorites prompt was shown.
     */
    suspend fun isFavoritesShown(): Boolean

    /**
     * Stores the last order id.
     */
    suspend fun setLastOrderId(orderId: String)

    /**
     * Stores the active order id.
     */
    suspend fun setCurrentOrderId(orderId: String)

    /**
     * Returns the selected currency code.
     */
    suspend fun getCurrency(): String?

    /**
     * Returns whether converted currency is enabled.
     */
    suspend fun isCurrencyConverted(): Boolean

    /**
     * Persists the currency conversion setting.
     */
    suspend fun setCurrencyConverted(isEnabled: Boolean)

    /**
     * Returns the preferred language tag.
     */
    suspend fun getLocaleTag(): String?

    /**
     * Clears locale preference.
     */
    suspend fun clearLocale()

    /**
     * Returns whether the splash screen was seen.
     */
    suspend fun isSplashSeen(): Boolean

    /**
     * Persists splash enabled flag.
     */
    suspend fun setSplashEnabled(isEnabled: Boolean)

    /**
     * Returns the install referrer value if available.
     */
    suspend fun getInstallReferrer(): String?

    /**
     * Returns whether any notification was shown.
     */
    suspend fun isNotificationShown(): Boolean

    /**
     * Returns whether terms were accepted.
     */
    suspend fun isTermsAccepted(): Boolean

    /**
     * Stores terms acceptance.
     */
    suspend fun setTermsAccepted(isEnabled: Boolean)

    /**
     * Returns whether survey was completed.
     */
    suspend fun isSurveyCompleted(): Boolean

    /**
     * Clears all authenticated user data.
     */
    suspend fun clearUserData()

    /**
     * Returns whether the user is registered.
     */
    suspend fun isRegistered(): Boolean

    /**
     * Persists sound parameters for notifications.
     */
    suspend fun setSoundParams(soundParams: SoundParams)

    /**
     * Returns whether notification sound was played.
     */
    suspend fun isSoundPlayed(): Boolean

    /**
     * Returns whether an update is required.
     */
    suspend fun isUpdateRequired(): Boolean

    /** The floating order button (quick access), switched on from the login screens; [isUpdateRequired] reads the same flag. */
    suspend fun setFloatingButtonActivated(activated: Boolean)

    suspend fun isFloatingButtonActivated(): Boolean

    suspend fun setDrawOverlayDialogShown(shown: Boolean)

    suspend fun isDrawOverlayDialogShown(): Boolean

    /**
     * Returns the stored Firebase Cloud Messaging token.
     */
    suspend fun getFcmToken(): String?

    suspend fun setAuthToken(token: AccessToken?)

    /**
     * This is a suspend function, so it must be called from a coroutine or another suspend
     * function. The same holds for every member here except getDeviceId and setPushToken.
     */
    suspend fun setWelcomeShown(shown: Boolean)

    /**
     * The theme is stored as a bare Int code. The interface does not limit its range.
     */
    suspend fun setThemeCode(themeCode: Int)

    suspend fun isAppRated(): Boolean

    suspend fun setHintVisible(isShow: Boolean)

    /**
     * The role is non-null here, but getCarrier returns WorkerRole?, so readers must still handle
     * null even if every write goes through this setter.
     */
    suspend fun setCarrierType(carrierType: WorkerRole)

    /**
     * Null is accepted here, so a caller can pass null through this setter as well as a code. The
     * parameter is a String?, while setRegionId takes a non-null Int.
     */
    suspend fun setRegionCode(regionId: String?)

    suspend fun setAnalyticsEnabled(isEnabled: Boolean)

    suspend fun isAnalyticsEnabled(): Boolean

    /**
     * Unlike almost every other member, this is not a suspend function, so it can be called
     * outside a coroutine. An implementation must therefore return the id without suspending.
     */
    fun getDeviceId(): String

    suspend fun setOverlayShown(isShown: Boolean)

    suspend fun isOverlayShown(): Boolean

    suspend fun setWalletId(walletId: String?)

    suspend fun isWalletLinked(): Boolean

    suspend fun clearHistory()

    /**
     * The sectors data arrives as a JSON string rather than a typed value. Nothing in the
     * signature fixes its format.
     */
    suspend fun setSectorsJson(sectorsDataJson: String)

    suspend fun isSectorsLoaded(): Boolean

    suspend fun clearSectors()

    suspend fun isSectorsEnabled(): Boolean

    suspend fun isAddressSaved(): Boolean

    suspend fun isTipsShown(): Boolean

    suspend fun getLastSearch(): String?

    suspend fun isHistoryEnabled(): Boolean

    suspend fun isAnimationEnabled(): Boolean

    suspend fun clearTips()

    suspend fun clearSearch()

    suspend fun clearAnimation()

    suspend fun isRecentEnabled(): Boolean

    suspend fun isTrackingEnabled(): Boolean

    suspend fun clearTracking()

    suspend fun isBannerEnabled(): Boolean

    suspend fun clearBannerCache()

    /**
     * The count is an Int, so callers comparing it against a threshold work in Int range.
     */
    suspend fun getAppLaunchCount(): Int

    suspend fun setDeliveryType(type: OrderType)

    /**
     * The return type is non-null, so every implementation must return some OrderType even when
     * setDeliveryType has never been called. Callers cannot use null to tell "never set" apart
     * from a stored value.
     */
    suspend fun getDeliveryType(): OrderType

    /**
     * This takes one Boolean, named deliveryOrderClientInfoEnabled, for the stored flag.
     */
    suspend fun setClientInfoEnabled(deliveryOrderClientInfoEnabled: Boolean)

    /**
     * The URL is a non-null String. The signature does not check its format.
     */
    suspend fun setImageUrl(url: String)

    suspend fun clearImageCache()

    suspend fun setRatingShown(isShow: Boolean)

    /**
     * Null is accepted, so a caller can pass null as well as a NavigationApp. getNavigationTarget
     * also returns NavigationApp?, so readers must handle null either way.
     */
    suspend fun setNavigationTarget(navigator: NavigationApp?)

    suspend fun isNavigationSaved(): Boolean

    /**
     * The period is a bare Int. The interface does not limit its range.
     */
    suspend fun setSelectedPeriod(selectedPeriod: Int)

    suspend fun getSelectedPeriod(): Int

    suspend fun setNewEtherOnboardingShown()

    /** The value setSoundForEveryOrder writes. */
    suspend fun isSoundForEachEtherOrderEnabled(): Boolean

    /** The driver's own switch for order status change reminders; on until set otherwise. */
    suspend fun isStatusChangeReminderEnabled(): Boolean

    suspend fun setVehicleSelectionRequired(isRequired: Boolean)

    /**
     * Null is accepted as the query value, so the setter must handle null as well as a string.
     */
    suspend fun setSearchQuery(value: String?)

    /**
     * The JSON is passed as a raw, nullable String. The signature does not check that it is
     * well-formed, so callers cannot rely on the type to validate it.
     */
    suspend fun setConfigJson(json: String?)

    suspend fun setNotifyEnabled(isNotify: Boolean)

    /**
     * The time is a Long. Its unit is not stated in this signature, so writers and readers of the
     * same value must agree on it.
     */
    suspend fun setLastUpdateTime(time: Long)

    suspend fun isUpdateNotified(): Boolean

    suspend fun clearUpdateState()

    suspend fun setTutorialEnabled(isEnabled: Boolean)

    suspend fun isSupportChatOpen(): Boolean

    suspend fun clearSupport()

    suspend fun isDataMigrated(): Boolean

    suspend fun setDataMigrated(isMigrated: Boolean)

    /**
     * The order is chosen by its String id. Nothing in the signature says what happens when the id
     * is not stored.
     */
    suspend fun removeOrder(orderId: String)

    suspend fun clearCache()

    suspend fun isCacheValid(): Boolean

    suspend fun isSessionActive(): Boolean

    suspend fun isPhoneVerified(): Boolean

    suspend fun setEmailNotifications(isEnabled: Boolean)

    suspend fun isPrivacyAccepted(): Boolean

    suspend fun isCookiesAccepted(): Boolean

    suspend fun isLocationPermitted(): Boolean

    suspend fun isContactsPermitted(): Boolean

    suspend fun isStoragePermitted(): Boolean

    suspend fun setTipShown(isShowed: Boolean)

    /**
     * The timestamp is a Long. Its unit is not stated in this signature.
     */
    suspend fun setLastViewedMessageTime(lastViewedMessageTimestamp: Long)

    suspend fun setMessageBadgeShown(isShow: Boolean)

    suspend fun clearMessages()

    /**
     * The phone number is a non-null String. The signature sets no format on it.
     */
    suspend fun setPhoneNumber(phoneNumber: String)

    suspend fun isCarrierSelected(): Boolean

    suspend fun isAddressConfirmed(): Boolean

    suspend fun isPinEnabled(): Boolean

    suspend fun isPinSet(): Boolean

    suspend fun isQuickOrderEnabled(): Boolean

    suspend fun isGeoTracked(): Boolean

    suspend fun clearGeoData()

    suspend fun clearLastSession()

    /**
     * The parameter name and the method name differ, but both refer to the single Boolean passed
     * in.
     */
    suspend fun setSoundForEveryOrder(isSetSoundForEveryNewOrder: Boolean)

    suspend fun setQuickOrderEnabled(isEnabled: Boolean)

    suspend fun setGeoTracking(isEnabled: Boolean)

    /**
     * The value is a Long named dateTime. Its unit is not stated in this signature.
     */
    suspend fun setLastDate(dateTime: Long)

    suspend fun getLastDate(): Long?

    suspend fun setDialogShown(isShow: Boolean)

    suspend fun clearDialogs()

    suspend fun setSupportShown(isShowed: Boolean)

    suspend fun getUnreadCount(): Int

    suspend fun isNewOrderSoundOn(): Boolean

    suspend fun isSilentMode(): Boolean

    suspend fun getLastVersion(): String?

    suspend fun isFirstLaunchDone(): Boolean

    suspend fun getLastSeenTime(): Long

    suspend fun setBadgeShown(isShow: Boolean)

    suspend fun isBadgeShown(): Boolean

    suspend fun setRestricted(isRestricted: Boolean)

    suspend fun getLastOrderStatus(): String?

    suspend fun getNavigationTarget(): NavigationApp?

    suspend fun clearNavigation()

    suspend fun isNavigationAllowed(): Boolean

    /**
     * The result is nullable, unlike the other is-checks, so null is a third state separate from
     * true and false. A check written as `== true` treats null the same as false, and `!= false`
     * treats null the same as true, so callers must pick one on purpose.
     */
    suspend fun isTrackingAllowed(): Boolean?

    suspend fun setTimestamp(timestampMillis: Long)

    suspend fun clearDrafts()

    suspend fun setDraftsShown(isShow: Boolean)

    /** Whether the courier activity onboarding was shown; setDraftsShown stores it. */
    suspend fun isActivityOnboardingShown(): Boolean

    /**
     * Records that the TIN verification plate was shown: stores the flag that isLocationPermitted reads.
     */
    suspend fun clearDraftCache()

    suspend fun isDraftSaved(): Boolean

    suspend fun getDraftText(): String?

    suspend fun isWelcomeSeen(): Boolean

    suspend fun isOfflineMode(): Boolean

    suspend fun setOfflineMode(isEnabled: Boolean)

    suspend fun isSyncPending(): Boolean

    suspend fun isUpgradeNeeded(): Boolean

    /**
     * The result is nullable, so callers must handle a SoundEffect that has no SoundParams. The
     * parameter type here is SoundEffect, while setSoundParams takes only SoundParams and no
     * effect.
     */
    suspend fun loadSound(sound: SoundEffect): SoundParams?

    suspend fun setSoundEnabled(isEnabled: Boolean)

    suspend fun setOpenOnStartup(isOpenedOnStartup: Boolean)

    suspend fun isAutoOpenEnabled(): Boolean

    suspend fun isCrashReportingEnabled(): Boolean

    suspend fun setNeedToShow(isNeedToShow: Boolean)

    suspend fun isInstallDone(): Boolean

    /**
     * The order is chosen by its String id. The same id type is used by setLastOrderId,
     * setCurrentOrderId and removeOrder.
     */
    suspend fun setOrderReviewed(orderId: String)

    suspend fun setReviewEnabled(isEnabled: Boolean)

    suspend fun setNewsEnabled(isEnabled: Boolean)

    suspend fun clearNews()

    suspend fun isNewsRead(): Boolean

    suspend fun isReviewDone(): Boolean

    suspend fun isOrderRated(): Boolean

    suspend fun isSurveyShown(): Boolean
}
