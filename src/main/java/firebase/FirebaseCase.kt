/*
 * Loads Firebase Remote Config for each instance and spreads the values over plain fields,
 * StateFlows, three URL strings, five parsed Google Pay settings and a CompletableDeferred. The
 * constructor starts the fetch. After fetchAndActivate succeeds, the instance is kept for
 * reapplyRemoteConfig. A coroutine on the injected dispatcher then fills the flows, from remote
 * values in non-debug builds and from SettingsStore getters in debug builds. In both build types,
 * several flags and the Google Pay settings are read from remote. Until a fetch succeeds, values
 * keep their ConfigKey defaults or bundled configs, except the base URL read at start and anything
 * pushed through the public update methods.
 */
package firebase

import app.config.RemoteConfigDefaults
import app.domain.ExperimentVariant
import app.driver.events.DriverListener
import app.logging2.Logger2
import app.monitoring.CollectionController
import app.numeric.secondsToMillis
import app.payment.googlepay.GooglePayConfigs
import app.payment.googlepay.GooglePayRemoteSettings
import app.platform.DeviceInfoProvider
import app.resource.createScopeWithDefaults
import app.settings.SettingsStore
import app.util.AppSession
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FirebaseCase(
    dispatcher: CoroutineDispatcher,
    private val appDataProvider: DeviceInfoProvider,
    private val gson: Gson,
    private val localDataProvider: SettingsStore,
    private val analyticsTracker: DriverListener
) {
    private companion object

    /**
     * Every coroutine here runs in this scope on the injected dispatcher. The update methods
     * return the launched Job. Emissions launched by separate calls run in whatever order the
     * dispatcher gives them.
     */
    private val scope = createScopeWithDefaults(dispatcher = dispatcher)
    /**
     * Null until the first successful fetch, and set from the completion listener. Before then,
     * reapplyRemoteConfig does nothing.
     */
    private var remoteConfig: FirebaseRemoteConfig? = null
    /**
     * These three strings change only in non-debug builds: the base URL to the value that an earlier
     * fetch activated as soon as an instance is built, all three after a successful fetch. Debug
     * builds keep the defaults.
     */
    private var _accountVisibilitySetting: String = ConfigKey.BaseProdUrl.defaultValue
    /**
     * Read on each access. A caller that reads before a successful fetch gets the default or the
     * value read at start, and a later read gets the fetched string.
     */
    val accountSettingValue get() = _accountVisibilitySetting
    private var _orderVisibilitySetting: String = ConfigKey.PartnerFleetsProdUrl.defaultValue
    val orderSettingValue get() = _orderVisibilitySetting
    private var _profileVisibilitySetting: String = ConfigKey.PartnerRegistrationProdUrl.defaultValue
    val profileSettingValue get() = _profileVisibilitySetting
    /**
     * Fed from the DeliveryDriverCallsAbTest string through ExperimentVariant.fromLabel, from the
     * stored label in debug builds, or by updateDeliveryContactVariant. newVariantFlow and
     * newCurrentVariant read it.
     */
    private val variantFlowState = MutableStateFlow(ConfigKey.DeliveryDriverCallsAbTest.defaultValue)
    private val ticketRouteComplaintFlowState = MutableStateFlow(ConfigKey.TicketRouteComplaint.defaultValue)
    /**
     * Holds the TicketReportAccident value and is written by updateTicketReportAccident.
     * covidAlertEnabledFlow, isShowScreenCaptureRestricted and isMapViewEnabled all read this same
     * flow.
     */
    private val newYearsAnimationFlowState = MutableStateFlow(ConfigKey.TicketReportAccident.defaultValue)
    private val routeProlongationFlowState = MutableStateFlow(ConfigKey.TicketRouteProlongation.defaultValue)
    private val covidAlertFlowState = MutableStateFlow(ConfigKey.Covid19Alert.defaultValue)
    /**
     * Holds NewYearsAnimationEnabled. Only applyValuesFromRemoteConfig and
     * updateNewYearsAnimationEnabled write it; the debug path through SettingsStore does not.
     */
    private val supportViberFlowState = MutableStateFlow(ConfigKey.NewYearsAnimationEnabled.defaultValue)
    /**
     * Holds SupportSendMessageViber and backs both bearingEnabledFlow and
     * bearingFromCoordinateFlow.
     */
    private val supportTelegramFlowState = MutableStateFlow(ConfigKey.SupportSendMessageViber.defaultValue)
    private val supportFacebookMessengerFlowState = MutableStateFlow(ConfigKey.SupportSendMessageTelegram.defaultValue)
    /**
     * Holds SupportSendMessageFacebookMessenger. cardIoEnabledFlow and newIdleFlow expose this
     * same flow.
     */
    private val idleFlowState = MutableStateFlow(ConfigKey.SupportSendMessageFacebookMessenger.defaultValue)
    /**
     * Holds IdleBtnSyncWithDeviceTime. screenCaptureStateFlow and isDeliveryFlowEnabled read it.
     */
    private val screenCaptureFlowState = MutableStateFlow(ConfigKey.IdleBtnSyncWithDeviceTime.defaultValue)
    private val cardIoEnabledFlowState = MutableStateFlow(ConfigKey.CardIoFeatureEnabled.defaultValue)
    private val bearingEnabledFlowState = MutableStateFlow(ConfigKey.BearingFromCoordinate.defaultValue)
    /**
     * Only the first complete call sets its value, and later calls are ignored.
     * setAnalyticsEnabled and applyValuesFromRemoteConfig both complete it, so whichever runs
     * first decides what awaiting callers of deferredFlow receive.
     */
    private val deferredFlowState: CompletableDeferred<Boolean> = CompletableDeferred()
    private val karmaEnabledFlowState = MutableStateFlow(ConfigKey.KarmaAbsoluteValueEnabled.defaultValue)
    private val recaptchaEnabledFlowState = MutableStateFlow(ConfigKey.IsRecaptchaEnabled.defaultValue)
    /**
     * Holds IsScreenCaptureRestricted and is exposed as screenCaptureRestrictedFlow.
     */
    private val recaptchaFlow = MutableStateFlow(ConfigKey.IsScreenCaptureRestricted.defaultValue)
    /**
     * Holds ShouldHideSomeCourierData. Both shouldHideSomeCourierDataFlow and
     * isRouteProlongationEnabled read it.
     */
    private val cardIoFlow = MutableStateFlow(ConfigKey.ShouldHideSomeCourierData.defaultValue)
    private val hideSomeCourierDataFlowState = MutableStateFlow(ConfigKey.HideSensitiveProfileData.defaultValue)
    private val deliveryOrderClientInfoFlowState = MutableStateFlow(ConfigKey.DeliveryOrderClientInfoEnabled.defaultValue)
    /**
     * Holds CustomLokaliseKeysForUzEnabled. No update method writes it, so in debug builds it
     * keeps its default. Only the private verificationFlowState behind isCovidEnabled reads it.
     */
    private val deliveryTypeInCommentFlowState = MutableStateFlow(ConfigKey.CustomLokaliseKeysForUzEnabled.defaultValue)
    /**
     * Holds DeliveryTypeInCommentEnabled and is written by updateDeliveryTypeInCommentEnabled.
     * deliveryFlowEnabled and isAnalyticsEnabled read it.
     */
    private val deliveryFlowSetFlowState = MutableStateFlow(ConfigKey.DeliveryTypeInCommentEnabled.defaultValue)
    /**
     * Plain fields, not flows, so readers must poll the getters. Both are set from remote after
     * every successful fetch in both build types.
     */
    private var prefilledRiderRatingFlagShow: Boolean = ConfigKey.PrefilledRiderRatingEnabled.defaultValue
    private var prefilledRiderRatingFlagHide: Boolean = ConfigKey.PrefilledRiderRatingExperimentEnabled.defaultValue
    private val modifyEtherProductTypeVisibilityFlowState = MutableStateFlow(ConfigKey.ModifyEtherProductTypeVisibilityEnabled.defaultValue)
    /**
     * Starts at the key's declared default. After a successful non-debug fetch, it holds the
     * fetched value passed through secondsToMillis. newDelayValue exposes it.
     */
    private val delayFlow = MutableStateFlow(ConfigKey.ClearDeletedOrdersTimeout.defaultValue)
    /**
     * Each field starts from a bundled config parsed for the build type, and its matching remote
     * key overwrites it. topupProviderSettings pairs unlimintConfig with
     * GooglePayUnlimintPaymentProvider. featureProviderSettings pairs fondyConfig with
     * GooglePayFondyPaymentProvider. paySettings pairs solidConfig with
     * GooglePaySolidgatePaymentProvider. defaultProviderSettings pairs ipayConfig with
     * GooglePayIPayPaymentProvider. extraSettings pairs monobankConfig with
     * GooglePayMonoPaymentProvider.
     */
    private var topupProviderSettings = loadExtraSettings()
    private var featureProviderSettings = loadTopupSettings()
    private var paySettings = loadDefaultSettings()
    private var defaultProviderSettings = loadFeatureSettings()
    private var extraSettings = loadPaySettings()
    /**
     * The courier-feature and root-traffic-jam flags update after any successful fetch. The
     * in-app-update and tax flags update only in non-debug builds.
     */
    private var isFlagCourierFeatureEnabled = ConfigKey.IsCourierFeatureEnabled.defaultValue
    private var isFlagRootTrafficJamsEnabled: Boolean = ConfigKey.RootTrafficJamsAvailable.defaultValue
    private var isFlagInnAppUpdateEnabled: Boolean = ConfigKey.InnAppUpdate.defaultValue
    private var isFlagTaxIdentificationEnabled: Boolean = ConfigKey.IsTaxIdentificationEnabled.defaultValue

    /**
     * Building an instance starts the fetch at once, so FirebaseRemoteConfig.getInstance runs
     * during construction and needs the default Firebase app to exist by then.
     */
    init {
        fetchRemoteConfig()
    }

    /**
     * Reads the base URL from already activated values, then fetches and activates new ones.
     * Success hands off to fetchRemoteConfigSuccessful.
     */
    private fun fetchRemoteConfig() {
        val firebaseRemoteConfig = createRemoteConfig()
        // Activated values are there before the fetch, so Retrofit, built once at start, gets this one.
        if (!appDataProvider.isDebug()) _accountVisibilitySetting = firebaseRemoteConfig.getString(ConfigKey.BaseProdUrl.keyName)
        // Only a successful task applies values. On failure the listener does nothing, so
        // remoteConfig stays null and reapplyRemoteConfig stays a no-op.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) fetchRemoteConfigSuccessful(firebaseRemoteConfig)
        }
    }

    /**
     * Returns the shared default Remote Config instance with the fetch interval and in-app
     * defaults applied. getString, getBoolean and getLong fall back to
     * RemoteConfigDefaults.DEFAULTS for keys that have no activated value.
     */
    private fun createRemoteConfig(): FirebaseRemoteConfig {
        val configSettings: FirebaseRemoteConfigSettings =
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L)
                .build()

        val firebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        firebaseRemoteConfig.setDefaultsAsync(RemoteConfigDefaults.DEFAULTS)

        return firebaseRemoteConfig
    }

    /**
     * Each loader parses the bundled Google Pay config that GooglePayConfigs picks for debug or
     * release. The result is null when parsing throws.
     */
    private fun loadTopupSettings(): GooglePayRemoteSettings? {
        return mapGooglePaySettings(GooglePayConfigs.fondyConfig(appDataProvider.isDebug()))
    }

    private fun loadFeatureSettings(): GooglePayRemoteSettings? {
        return mapGooglePaySettings(GooglePayConfigs.ipayConfig(appDataProvider.isDebug()))
    }

    private fun loadPaySettings(): GooglePayRemoteSettings? {
        return mapGooglePaySettings(GooglePayConfigs.monobankConfig(appDataProvider.isDebug()))
    }

    private fun loadDefaultSettings(): GooglePayRemoteSettings? {
        return mapGooglePaySettings(GooglePayConfigs.solidConfig(appDataProvider.isDebug()))
    }

    private fun loadExtraSettings(): GooglePayRemoteSettings? {
        return mapGooglePaySettings(GooglePayConfigs.unlimintConfig(appDataProvider.isDebug()))
    }

    /**
     * Stores the config, fills the flows on the scope, then reads the Google Pay settings and the
     * remaining flags right away on the listener's thread.
     */
    private fun fetchRemoteConfigSuccessful(firebaseRemoteConfig: FirebaseRemoteConfig) {
        // Assigned before anything else, so reapplyRemoteConfig works from this point on.
        this.remoteConfig = firebaseRemoteConfig
        scope.launch {
            if (appDataProvider.isDebug()) {
                setConfigValuesFromLocalStorage()
            } else {
                initRemoteConfigWithRemoteValues(firebaseRemoteConfig)
            }
        }
        // These calls run in both build types. So in debug builds the Google Pay settings, the
        // courier and traffic-jam flags, AppSession logging and the rider-rating flags still
        // follow remote values while the flows follow local storage.
        onFlagGooglePaySettingsLoaded(firebaseRemoteConfig)
        onFlagIsCourierFeatureEnabledLoaded(firebaseRemoteConfig)
        onFlagRootTrafficJamsAvailableLoaded(firebaseRemoteConfig)
        onFlagLokaliseUpdatesEnabledLoaded(firebaseRemoteConfig)
        onFlagPrefilledRiderRatingLoaded(firebaseRemoteConfig)
    }

    /**
     * Parses each provider's remote JSON string. A result is assigned only when parsing succeeds.
     */
    private fun onFlagGooglePaySettingsLoaded(firebaseRemoteConfig: FirebaseRemoteConfig){
        firebaseRemoteConfig.getString(ConfigKey.GooglePayUnlimintPaymentProvider.keyName)
            .let { googlePaySettings -> mapGooglePaySettings(googlePaySettings) }?.let {
                topupProviderSettings = it
            }
        firebaseRemoteConfig.getString(ConfigKey.GooglePayFondyPaymentProvider.keyName)
            .let { googlePaySettings -> mapGooglePaySettings(googlePaySettings) }?.let {
                featureProviderSettings = it
            }
        firebaseRemoteConfig.getString(ConfigKey.GooglePaySolidgatePaymentProvider.keyName)
            .let { googlePaySettings -> mapGooglePaySettings(googlePaySettings) }?.let {
                paySettings = it
            }
        firebaseRemoteConfig.getString(ConfigKey.GooglePayIPayPaymentProvider.keyName)
            .let { googlePaySettings -> mapGooglePaySettings(googlePaySettings) }?.let {
                defaultProviderSettings = it
            }
        firebaseRemoteConfig.getString(ConfigKey.GooglePayMonoPaymentProvider.keyName)
            .let { googlePaySettings -> mapGooglePaySettings(googlePaySettings) }?.let {
                extraSettings = it
            }
    }

    /**
     * Runs in both build types. In debug builds it is the only place these two flags change.
     */
    private fun onFlagPrefilledRiderRatingLoaded(firebaseRemoteConfig: FirebaseRemoteConfig) {
        prefilledRiderRatingFlagShow = firebaseRemoteConfig.getBoolean(ConfigKey.PrefilledRiderRatingEnabled.keyName)
        prefilledRiderRatingFlagHide = firebaseRemoteConfig.getBoolean(ConfigKey.PrefilledRiderRatingExperimentEnabled.keyName)
    }

    /**
     * Non-debug path: fills the flows, replaces the three URL strings, pushes the analytics URL,
     * and sets the delay, in-app-update, tax, collection and rider-rating values.
     */
    private fun initRemoteConfigWithRemoteValues(firebaseRemoteConfig: FirebaseRemoteConfig) {
        // This call launches its own coroutine, so the flows may update after the fields below are
        // set.
        applyValuesFromRemoteConfig(firebaseRemoteConfig)
        _accountVisibilitySetting = firebaseRemoteConfig.getString(ConfigKey.BaseProdUrl.keyName)
        _orderVisibilitySetting = firebaseRemoteConfig.getString(ConfigKey.PartnerFleetsProdUrl.keyName)
        _profileVisibilitySetting = firebaseRemoteConfig.getString(ConfigKey.PartnerRegistrationProdUrl.keyName)
        setAnalyticsUrlValue(firebaseRemoteConfig.getString(ConfigKey.AnalyticsUrl.keyName))
        scope.launch {
            // Emitted in its own coroutine after the seconds value is converted by
            // secondsToMillis.
            delayFlow.emit(firebaseRemoteConfig.getLong(ConfigKey.ClearDeletedOrdersTimeout.keyName).secondsToMillis())
        }
        isFlagInnAppUpdateEnabled = firebaseRemoteConfig.getBoolean(ConfigKey.InnAppUpdate.keyName)
        isFlagTaxIdentificationEnabled = firebaseRemoteConfig.getBoolean(ConfigKey.IsTaxIdentificationEnabled.keyName)
        // The key is negated. A PerformanceMonitoringDisabled value of true leads to
        // setCollectionEnabled(false), and false enables collection.
        setCrashlyticsEnabled(!firebaseRemoteConfig.getBoolean(ConfigKey.PerformanceMonitoringDisabled.keyName))
        // onFlagPrefilledRiderRatingLoaded reads the same two keys after this fetch. Both read the
        // activated values, so both set the same result.
        prefilledRiderRatingFlagShow = firebaseRemoteConfig.getBoolean(ConfigKey.PrefilledRiderRatingEnabled.keyName)
        prefilledRiderRatingFlagHide = firebaseRemoteConfig.getBoolean(ConfigKey.PrefilledRiderRatingExperimentEnabled.keyName)
    }

    /**
     * Parses a JSON string into GooglePayRemoteSettings with Gson. Any Throwable is logged at
     * verbose level with the raw string and turned into null, so callers must treat null as "keep
     * the current value".
     */
    private fun mapGooglePaySettings(googlePaySettings: String): GooglePayRemoteSettings? {
        return try {
            val remoteSettingsModel: GooglePayRemoteSettings = gson.fromJson(googlePaySettings, GooglePayRemoteSettings::class.java)
            remoteSettingsModel
        } catch (ex: Throwable) {
            Logger2.instance.logVerbose("${FirebaseCase::class.java.name} mapGooglePaySettings exception: $ex, settings: $googlePaySettings")
            null
        }
    }

    /**
     * Re-emits the activated values into the flows without fetching. It also runs in debug builds,
     * where it replaces the values loaded from local storage. It does not touch the URLs, Google
     * Pay settings or plain flags, and the deferred ignores its second completion.
     */
    fun reapplyRemoteConfig() {
        remoteConfig?.let {
            applyValuesFromRemoteConfig(it)
        }
    }

    /**
     * Emits in a coroutine and returns its Job. The new variant shows up in newVariantFlow once
     * that coroutine runs.
     */
    fun updateDeliveryContactVariant(variant: ExperimentVariant) = scope.launch {
        variantFlowState.emit(variant)
    }

    /**
     * Completes deferredFlow only if nothing completed it before. AppSession.isLoggingEnabled is
     * overwritten on every call.
     */
    fun setAnalyticsEnabled(flag: Boolean) {
        deferredFlowState.complete(flag)
        AppSession.isLoggingEnabled = flag
    }

    /**
     * One coroutine emits all flows in sequence. StateFlow drops an emission equal to the current
     * value, so collectors see only changes.
     */
    private fun applyValuesFromRemoteConfig(firebaseRemoteConfig: FirebaseRemoteConfig) {
        scope.launch {
            val value: String = firebaseRemoteConfig.getString(ConfigKey.DeliveryDriverCallsAbTest.keyName)
            // The raw DeliveryDriverCallsAbTest string is turned into a variant by
            // ExperimentVariant.fromLabel; how an unknown label is handled is up to fromLabel.
            val variant: ExperimentVariant = ExperimentVariant.fromLabel(value)
            variantFlowState.emit(variant)
            routeProlongationFlowState.emit(firebaseRemoteConfig.getBoolean(ConfigKey.TicketRouteProlongation.keyName))
            ticketRouteComplaintFlowState.emit(firebaseRemoteConfig.getBoolean(ConfigKey.TicketRouteComplaint.keyName))
            newYearsAnimationFlowState.emit(firebaseRemoteConfig.getBoolean(ConfigKey.TicketReportAccident.keyName))
            covidAlertFlowState.emit(firebaseRemoteConfig.getBoolean(ConfigKey.Covid19Alert.keyName))
            supportTelegramFlowState.emit(firebaseRemoteConfig.getBoolean(ConfigKey.SupportSendMessageViber.keyName))
            supportFacebookMessengerFlowState.emit(firebaseRemoteConfig.getBoolean(ConfigKey.SupportSendMessageTelegram.keyName))
            idleFlowState.emit(firebaseRemoteConfig.getBoolean(ConfigKey.SupportSendMessageFacebookMessenger.keyName))
            screenCaptureFlowState.emit(firebaseRemoteConfig.getBoolean(ConfigKey.IdleBtnSyncWithDeviceTime.keyName))
            cardIoEnabledFlowState.emit(firebaseRemoteConfig.getBoolean(ConfigKey.CardIoFeatureEnabled.keyName))
            bearingEnabledFlowState.emit(firebaseRemoteConfig.getBoolean(ConfigKey.BearingFromCoordinate.keyName))
            // Completes the deferred with the LokaliseUpdatesEnabled value. If setAnalyticsEnabled
            // ran first, this call has no effect.
            deferredFlowState.complete(firebaseRemoteConfig.getBoolean(ConfigKey.LokaliseUpdatesEnabled.keyName))
            karmaEnabledFlowState.emit(firebaseRemoteConfig.getBoolean(ConfigKey.KarmaAbsoluteValueEnabled.keyName))
            recaptchaEnabledFlowState.emit(firebaseRemoteConfig.getBoolean(ConfigKey.IsRecaptchaEnabled.keyName))
            recaptchaFlow.emit(firebaseRemoteConfig.getBoolean(ConfigKey.IsScreenCaptureRestricted.keyName))
            cardIoFlow.emit(firebaseRemoteConfig.getBoolean(ConfigKey.ShouldHideSomeCourierData.keyName))
            hideSomeCourierDataFlowState.emit(firebaseRemoteConfig.getBoolean(ConfigKey.HideSensitiveProfileData.keyName))
            deliveryOrderClientInfoFlowState.emit(firebaseRemoteConfig.getBoolean(ConfigKey.DeliveryOrderClientInfoEnabled.keyName))
            deliveryTypeInCommentFlowState.emit(firebaseRemoteConfig.getBoolean(ConfigKey.CustomLokaliseKeysForUzEnabled.keyName))
            deliveryFlowSetFlowState.emit(firebaseRemoteConfig.getBoolean(ConfigKey.DeliveryTypeInCommentEnabled.keyName))
            modifyEtherProductTypeVisibilityFlowState.emit(firebaseRemoteConfig.getBoolean(ConfigKey.ModifyEtherProductTypeVisibilityEnabled.keyName))
            supportViberFlowState.emit(firebaseRemoteConfig.getBoolean(ConfigKey.NewYearsAnimationEnabled.keyName))
        }
    }

    /**
     * Debug path: each flow is fed from a SettingsStore getter through the public update methods.
     * supportViberFlowState, deliveryTypeInCommentFlowState, the delay and the URLs are not set
     * here.
     */
    private fun setConfigValuesFromLocalStorage() {
        scope.launch {
            // Each update call launches its own coroutine, so this block only schedules the
            // emissions and does not wait for them.
            updateDeliveryContactVariant(ExperimentVariant.fromLabel(localDataProvider.getLastOrderStatus()))
            updateTicketRouteProlongation(localDataProvider.isBiometricEnabled())
            updateTicketRouteComplaint(localDataProvider.isAutoAcceptEnabled())
            updateTicketReportAccident(localDataProvider.isFirstLaunchDone())
            updateCovid19Alert(localDataProvider.isDarkTheme())
            updateSupportSendMessageViber(localDataProvider.isPromoShown())
            updateSupportSendMessageTelegram(localDataProvider.isWalletConnected())
            updateSupportSendMessageFacebookMessenger(localDataProvider.isDebugMode())
            updateIdleBtnSyncWithDeviceTime(localDataProvider.isSyncPending())
            updateCardIoFeatureEnabled(localDataProvider.isWalletLinked())
            updateBearingFromCoordinate(localDataProvider.isAutoOpenEnabled())
            // Also completes the deferred and sets AppSession logging from isWelcomeSeen. Because
            // this runs in a launched coroutine, it may lose to the
            // onFlagLokaliseUpdatesEnabledLoaded call made right after launch.
            setAnalyticsEnabled(localDataProvider.isWelcomeSeen())
            updateKarmaAbsoluteValueEnabled(localDataProvider.isRouteHintShown())
            updateIsRecaptchaEnabled(localDataProvider.isAnalyticsEnabled())
            updateIsScreenCaptureRestricted(localDataProvider.isLoggedIn())
            updateShouldHideSomeCourierData(localDataProvider.isLocationEnabled())
            updateHideSensitiveProfileData(localDataProvider.isSplashSeen())
            updateDeliveryOrderClientInfoEnabled(localDataProvider.isOfflineMode())
            updateDeliveryTypeInCommentEnabled(localDataProvider.isProfileComplete())
            updateModifyEtherProductTypeVisibilityEnabled(localDataProvider.isAddressSaved())

        }
    }

    /**
     * Stored as a plain field, so isOrderFlowEnabled changes only when polled.
     */
    private fun onFlagIsCourierFeatureEnabledLoaded(firebaseRemoteConfig: FirebaseRemoteConfig) {
        isFlagCourierFeatureEnabled = firebaseRemoteConfig.getBoolean(ConfigKey.IsCourierFeatureEnabled.keyName)
    }

    /**
     * Passes the flag to the shared CollectionController instance for collection in general.
     */
    private fun setCrashlyticsEnabled(flag: Boolean) {
        CollectionController.getInstance().setCollectionEnabled(flag)
    }

    /**
     * Sets AppSession logging straight from remote in both build types and overwrites any value
     * set earlier by setAnalyticsEnabled.
     */
    private fun onFlagLokaliseUpdatesEnabledLoaded(firebaseRemoteConfig: FirebaseRemoteConfig) {
        AppSession.isLoggingEnabled = firebaseRemoteConfig.getBoolean(ConfigKey.LokaliseUpdatesEnabled.keyName)
    }

    private fun onFlagRootTrafficJamsAvailableLoaded(firebaseRemoteConfig: FirebaseRemoteConfig) {
        isFlagRootTrafficJamsEnabled = firebaseRemoteConfig.getBoolean(ConfigKey.RootTrafficJamsAvailable.keyName)
    }

    // Stored too, as the environment screen stores its own: an analytics client created after the
    // fetch applies the stored URL (navigateTo changes only a client that already exists).
    private fun setAnalyticsUrlValue(urlValue: String) {
        // The write runs in a coroutine, so navigateTo below can run before the URL is stored.
        scope.launch { localDataProvider.setServerUrl(urlValue) }
        analyticsTracker.navigateTo(urlValue)
    }

    /**
     * Each update method emits into one flow and returns the launched Job. Which getters see the
     * value depends on the flow in the body: here bearingEnabledFlowState, which
     * screenCaptureEnabledFlow and isSupportTelegramEnabled read.
     */
    fun updateBearingFromCoordinate(ticketRouteComplaint: Boolean) = scope.launch {
        bearingEnabledFlowState.emit(ticketRouteComplaint)
    }

    /**
     * Writes cardIoEnabledFlowState, which isDeliveryEnabled reads.
     */
    fun updateCardIoFeatureEnabled(ticketReportAccident: Boolean) = scope.launch {
        cardIoEnabledFlowState.emit(ticketReportAccident)
    }

    fun updateCovid19Alert(darkTheme: Boolean) = scope.launch {
        covidAlertFlowState.emit(darkTheme)
    }

    fun updateDeliveryOrderClientInfoEnabled(offlineMode: Boolean) = scope.launch {
        deliveryOrderClientInfoFlowState.emit(offlineMode)
    }

    fun updateDeliveryTypeInCommentEnabled(profileComplete: Boolean) = scope.launch {
        deliveryFlowSetFlowState.emit(profileComplete)
    }

    fun updateHideSensitiveProfileData(splashSeen: Boolean) = scope.launch {
        hideSomeCourierDataFlowState.emit(splashSeen)
    }

    fun updateIdleBtnSyncWithDeviceTime(syncPending: Boolean) = scope.launch {
        screenCaptureFlowState.emit(syncPending)
    }

    fun updateIsRecaptchaEnabled(analyticsEnabled: Boolean) = scope.launch {
        recaptchaEnabledFlowState.emit(analyticsEnabled)
    }

    fun updateIsScreenCaptureRestricted(loggedIn: Boolean) = scope.launch {
        recaptchaFlow.emit(loggedIn)
    }

    fun updateModifyEtherProductTypeVisibilityEnabled(addressSaved: Boolean) = scope.launch {
        modifyEtherProductTypeVisibilityFlowState.emit(addressSaved)
    }

    fun updateNewYearsAnimationEnabled(enabled: Boolean) = scope.launch {
        supportViberFlowState.emit(enabled)
    }

    fun updateShouldHideSomeCourierData(locationEnabled: Boolean) = scope.launch {
        cardIoFlow.emit(locationEnabled)
    }

    fun updateSupportSendMessageFacebookMessenger(enabled: Boolean) = scope.launch {
        idleFlowState.emit(enabled)
    }

    /**
     * Writes supportFacebookMessengerFlowState, which supportFacebookEnabledFlow exposes.
     */
    fun updateSupportSendMessageTelegram(walletConnected: Boolean) = scope.launch {
        supportFacebookMessengerFlowState.emit(walletConnected)
    }

    fun updateSupportSendMessageViber(promoShown: Boolean) = scope.launch {
        supportTelegramFlowState.emit(promoShown)
    }

    fun updateTicketReportAccident(firstLaunchDone: Boolean) = scope.launch {
        newYearsAnimationFlowState.emit(firstLaunchDone)
    }

    fun updateTicketRouteComplaint(autoAcceptEnabled: Boolean) = scope.launch {
        ticketRouteComplaintFlowState.emit(autoAcceptEnabled)
    }

    /**
     * Writes routeProlongationFlowState, which routeProlongationFlow and isCompensationEnabled
     * read.
     */
    fun updateTicketRouteProlongation(biometricEnabled: Boolean) = scope.launch {
        routeProlongationFlowState.emit(biometricEnabled)
    }

    fun updateKarmaAbsoluteValueEnabled(routeHintShown: Boolean) = scope.launch {
        karmaEnabledFlowState.emit(routeHintShown)
    }

    /**
     * Each flow getter wraps its MutableStateFlow read-only on every access. The Boolean getters
     * below read .value, so they return the latest emission at call time and never suspend.
     */
    val deliveryFlowEnabled: StateFlow<Boolean> get() = deliveryFlowSetFlowState.asStateFlow()
    private val verificationFlowState: StateFlow<Boolean> get() = deliveryTypeInCommentFlowState.asStateFlow()
    val bearingEnabledFlow: StateFlow<Boolean> get() = supportTelegramFlowState.asStateFlow()
    val screenCaptureEnabledFlow: StateFlow<Boolean> get() = bearingEnabledFlowState.asStateFlow()
    val karmaEnabledFlow: StateFlow<Boolean> get() = karmaEnabledFlowState.asStateFlow()
    val supportFacebookEnabledFlow: StateFlow<Boolean> get() = supportFacebookMessengerFlowState.asStateFlow()
    val bearingFromCoordinateFlow: StateFlow<Boolean> get() = supportTelegramFlowState.asStateFlow()
    val cardIoEnabledFlow: StateFlow<Boolean> get() = idleFlowState.asStateFlow()
    val covidAlertEnabledFlow: StateFlow<Boolean> get() = newYearsAnimationFlowState.asStateFlow()
    val ticketRouteComplaintFlow: StateFlow<Boolean> get() = ticketRouteComplaintFlowState.asStateFlow()
    val routeProlongationFlow: StateFlow<Boolean> get() = routeProlongationFlowState.asStateFlow()
    val screenCaptureRestrictedFlow: StateFlow<Boolean> get() = recaptchaFlow.asStateFlow()
    val recaptchaEnabledFlow: StateFlow<Boolean> get() = recaptchaEnabledFlowState.asStateFlow()
    val shouldHideSomeCourierDataFlow: StateFlow<Boolean> get() = cardIoFlow.asStateFlow()
    val modifyEtherProductTypeVisibilityFlow: StateFlow<Boolean> get() = modifyEtherProductTypeVisibilityFlowState.asStateFlow()
    val supportViberFlow: StateFlow<Boolean> get() = supportViberFlowState.asStateFlow()
    val covid19AlertFlow: StateFlow<Boolean> get() = covidAlertFlowState.asStateFlow()
    val deliveryOrderClientInfoFlow: StateFlow<Boolean> get() = deliveryOrderClientInfoFlowState.asStateFlow()
    val hideSensitiveProfileDataFlow: StateFlow<Boolean> get() = hideSomeCourierDataFlowState.asStateFlow()
    /**
     * Getters are evaluated on each access, so reading newVariantFlow before its declaration is
     * fine.
     */
    val newCurrentVariant: ExperimentVariant get() = newVariantFlow.value
    /**
     * Each Google Pay getter returns null only when its bundled config failed to parse and no
     * remote value for its key has parsed since. newTopupSettingsValue returns the IPay pair,
     * featureSettingsValue Mono, paySettingsValue Fondy, defaultSettingsValue Solidgate and
     * extraSettingsValue Unlimint.
     */
    val newTopupSettingsValue: GooglePayRemoteSettings? get() = defaultProviderSettings
    val featureSettingsValue: GooglePayRemoteSettings? get() = extraSettings
    val paySettingsValue: GooglePayRemoteSettings? get() = featureProviderSettings
    val defaultSettingsValue: GooglePayRemoteSettings? get() = paySettings
    val extraSettingsValue: GooglePayRemoteSettings? get() = topupProviderSettings
    val isSensitiveProfileHidden: Boolean get() = hideSensitiveProfileDataFlow.value
    val isKarmaAbsoluteValueEnabled: Boolean get() = karmaEnabledFlow.value
    /**
     * Returns the InnAppUpdate flag, which changes only after a successful non-debug fetch.
     */
    val isFlowPending: Boolean get() = isFlagInnAppUpdateEnabled
    /**
     * Exposes the deferred itself, so await suspends until its first completion, and a caller
     * could also complete it.
     */
    val deferredFlow: CompletableDeferred<Boolean> get() = deferredFlowState
    val prefilledRiderRatingFlagShouldShow: Boolean get() = prefilledRiderRatingFlagShow
    val prefilledRiderRatingFlagShouldHide: Boolean get() = prefilledRiderRatingFlagHide
    val isAnalyticsEnabled: Boolean get() = deliveryFlowEnabled.value
    val isCovidEnabled: Boolean get() = verificationFlowState.value
    val isDeliveryFlowEnabled: Boolean get() = screenCaptureStateFlow.value
    val isSupportTelegramEnabled: Boolean get() = screenCaptureEnabledFlow.value
    val isSupportViberEnabled: Boolean get() = supportViberFlow.value
    val isTicketRouteComplaintEnabled: Boolean get() = ticketRouteComplaintFlow.value
    val isRouteProlongationEnabled: Boolean get() = shouldHideSomeCourierDataFlow.value
    val isOrderFlowEnabled: Boolean get() = isFlagCourierFeatureEnabled
    val isRootTrafficJamsEnabled: Boolean get() = isFlagRootTrafficJamsEnabled
    fun isTaxIdentificationEnabled(): Boolean = isFlagTaxIdentificationEnabled
    fun isCompensationEnabled(): Boolean = routeProlongationFlowState.value
    fun isMapViewEnabled(): Boolean = newYearsAnimationFlowState.value
    val isDeliveryEnabled: Boolean get() = cardIoEnabledFlowState.value
    val isShowScreenCaptureRestricted: Boolean get() = covidAlertEnabledFlow.value
    val isCovid19AlertEnabled: Boolean get() = covid19AlertFlow.value
    val isDeliveryOrderClientInfoEnabled: Boolean get() = deliveryOrderClientInfoFlow.value
    val isModifyEtherProductTypeVisibilityEnabled: Boolean get() = modifyEtherProductTypeVisibilityFlowState.value
    val newDelayValue: StateFlow<Long> get() = delayFlow.asStateFlow()
    val newVariantFlow: StateFlow<ExperimentVariant> get() = variantFlowState.asStateFlow()
    val newIdleFlow: StateFlow<Boolean> get() = idleFlowState.asStateFlow()
    val screenCaptureStateFlow: StateFlow<Boolean> get() = screenCaptureFlowState.asStateFlow()
}
