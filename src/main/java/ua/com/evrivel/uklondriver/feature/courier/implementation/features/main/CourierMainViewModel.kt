/*
 * Drives the courier main screen: it keeps one MenuViewState in a StateFlow, and every handler
 * changes it through update with copy, while one-off navigation and passkey events go out through
 * shared flows. Construction starts long-running collectors for active orders, location,
 * dispatcher state, offers, profile and drawer badges, and also runs the onboarding chooser. UI
 * callbacks rewrite the dialog state, track a screen view, or launch a coroutine that emits a
 * MainNavigationEvent. The high-demand-areas overlay and the SOS request each keep a Job field, so
 * starting a new run cancels the one before it.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.main

import app.courier2.ConfigurationValueHolder
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.viewModelScope
import app.resource.emitWhenCollected
import appicon.ChangeAppIconUseCase
import base.BaseViewModel
import app.courier.usecase.GetCourierActiveOrderIdUseCase
import app.courier.usecase.GetCourierCityNameUseCase
import app.courier.usecase.GetCourierCountryCodeUseCase
import app.courier.usecase.GetCourierHighDemandAreasUseCase
import app.courier.usecase.GetCourierWalletNavigationTypeUseCase
import app.courier.usecase.ObserveCourierActiveOrdersUseCase
import app.courier.usecase.ObserveCourierBalanceOnFirstFleetUseCase
import app.courier.usecase.ObserveCourierOfferOrderUseCase
import miridor.FiltersStatus
import miridor.ObserveMiriDorStateUseCase
import miridor.UpdateMiriDorStateUseCase
import app.errors.DocumentException
import firebase.FirebaseCase
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import app.main.state.ContactMethod
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging2.Logger2
import app.main.state.ActivitiesItem
import app.main.state.DeliveryTypeItem
import app.main.state.MainOnboardingState
import app.main.state.MainScreenEvent
import app.main.state.MenuViewState
import app.main.state.MessagesState
import app.main.state.OnboardingStep
import app.main.state.OverlaysState
import app.main.state.ProgressState
import app.main.state.ScreenActionItem
import app.main.state.hasNext
import courier2.DrawerItemParams
import courier2.PasskeyEvent
import app.courier.messages2.HasUnreadMessagesUseCase
import app.onboarding4.ShouldShowHighDemandAreasOnboardingUseCase
import app.auth.passkey.GetPasskeySettingsOnboardingShownUseCase
import app.auth.passkey.SessionCheck
import permissions.CheckPermissionsUseCase
import app.platform.DeviceInfoProvider
import app.platform.LocationSource
import app.platform.TrackingService
import app.driver2.DriverApi
import session.AuthRepository
import app.settings.SettingsStore
import app.courier.contacts.GetCourierContactsUseCase
import app.courier.contacts.GetMiriDorInfoUseCase

/**
 * Two dependencies share the type GetMiriDorInfoUseCase. getContactResourcesUseCase serves the
 * onboarding video lookup, and getCourierContactResourcesUseCase serves the activity and
 * high-demand-areas onboarding lookups.
 */
class CourierMainViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val appDataProvider: DeviceInfoProvider,
    private val localDataProvider: SettingsStore,
    private val locationProvider: LocationSource,
    private val getContactResourcesUseCase: GetMiriDorInfoUseCase,
    private val getMiriDorStateUseCase: FiltersStatus,
    private val getCourierCityNameUseCase: GetCourierCityNameUseCase,
    private val getCourierWalletNavigationTypeUseCase: GetCourierWalletNavigationTypeUseCase,
    private val getCourierActiveOrderIdUseCase: GetCourierActiveOrderIdUseCase,
    private val hasUnreadMessagesUseCase: HasUnreadMessagesUseCase,
    private val updateMiriDorStateUseCase: UpdateMiriDorStateUseCase,
    private val observeMiriDorStateUseCase: ObserveMiriDorStateUseCase,
    private val observeCourierBalanceOnFirstFleetUseCase: ObserveCourierBalanceOnFirstFleetUseCase,
    private val observeActiveOrdersUseCase: ObserveCourierActiveOrdersUseCase,
    private val observeCourierOfferOrderUseCase: ObserveCourierOfferOrderUseCase,
    private val logoutUseCase: AuthRepository,
    private val getCourierCountryCodeUseCase: GetCourierCountryCodeUseCase,
    private val changeAppIconUseCase: ChangeAppIconUseCase,
    private val getContactsUseCase: GetCourierContactsUseCase,
    private val firebaseCase: FirebaseCase,
    private val evrivelAnalyticsSection: TrackingService,
    private val profileInfoSection: DriverApi.ProfileInfoApi2,
    private val messagesSection: DriverApi.MessagesApi,
    private val sosSection: DriverApi.OrderAssignmentApi,
    private val courierRestrictionsSection: DriverApi.DriverTariffsApi,
    private val courierConfigurationSection: DriverApi.DriverStatusApi,
    private val isAllPermissionsGrantedUseCase: CheckPermissionsUseCase,
    private val getActivitySettingsUseCase: ConfigurationValueHolder,
    private val getCourierContactResourcesUseCase: GetMiriDorInfoUseCase,
    private val getCourierHighDemandAreasUseCase: GetCourierHighDemandAreasUseCase,
    private val shouldShowHighDemandAreasOnboardingUseCase: ShouldShowHighDemandAreasOnboardingUseCase,
    private val showPasskeyCreatedPseudoPushUseCase: SessionCheck,
    private val getPasskeySettingsOnboardingShownUseCase: GetPasskeySettingsOnboardingShownUseCase
) : BaseViewModel(), LifecycleObserver {

    // This is the single source of screen state. It is internal rather than private, so code
    // elsewhere in the module can write to it as well.
    internal val mutableUiState = MutableStateFlow(MenuViewState())
    val uiState = mutableUiState.asStateFlow()

    // Holds the running overlay collection. startHighDemandAreas cancels it before replacing it,
    // and stopHighDemandAreas, cancelHighDemandAreas and onOrderClosed also cancel it.
    private var highDemandAreasJob: Job? = null
    // Only the latest SOS request runs, because a second confirm cancels the first.
    private var sosJob: Job? = null

    // No replay and no buffer. With subscribers present, emit suspends until each one has taken
    // the event. With no subscriber, the event is dropped.
    private val mutableEvents = MutableSharedFlow<MainNavigationEvent>()
    val events = mutableEvents.asSharedFlow()

    // handlePasskeyCreated sends on this flow through emitWhenCollected instead of a plain emit.
    private val mutablePasskeyEvents = MutableSharedFlow<PasskeyEvent>()
    val passkeyEvents = mutablePasskeyEvents.asSharedFlow()

    // The passkey check runs synchronously. The rest launch independent
    // coroutines in viewModelScope, all cancelled when the ViewModel is cleared.
    init {
        // Each of these launches its own coroutine in viewModelScope, so a suspension in one does
        // not hold back the others.
        loadActiveOrdersInfo()
        observeLocationUpdates()
        loadProfileInfo()
        observeDispatchingState()
        subscribeOfferOrders()
        handleOnboarding()
        handleBadges()
        handlePasskeyCreated()
    }

    private fun handlePasskeyCreated() {
        // The check runs once, at construction, and the event is sent only when consumeSessionFlag
        // returns true.
        if (showPasskeyCreatedPseudoPushUseCase.consumeSessionFlag()) {
            viewModelScope.launch {
                mutablePasskeyEvents.emitWhenCollected(PasskeyEvent.PASSKEY_CREATED)
            }
        }
    }

    private suspend fun getCityName(): String {
        // Any failure of the city lookup is logged and becomes an empty string, so loadProfileInfo
        // still builds the drawer.
        return runCatching { getCourierCityNameUseCase.execute() }
            .onFailure {
                Logger2.instance.logWarningWithTag(
                    "${this::class.java.name}.getCityName",
                    it.localizedMessage
                )
            }
            .getOrDefault("")
    }

    private fun observeLocationUpdates() {
        viewModelScope.launch {
            // collectLatest drops an unfinished update when a newer location arrives. Only
            // mapState.location changes; other map fields are kept.
            locationProvider.locationStateFlow.collectLatest { location ->
                mutableUiState.update {
                    var mapState = it.mapState
                    mapState = mapState.copy(location = location)
                    it.copy(mapState = mapState)
                }
            }
        }
    }

    private fun observeDispatchingState() {
        viewModelScope.launch {
            // Each emission is reduced to three flags, and hasActiveRestriction is passed in as
            // isBlocked.
            observeMiriDorStateUseCase.execute().collectLatest { dispatcherState ->
                handleDispatchingState(dispatcherState.hasActiveRestriction, dispatcherState.isRunning, dispatcherState.hasRestrictions)
            }
        }
    }

    private fun handleBadges() {
        // The delivery-type and activity badges come from local settings. The messages badge first
        // waits for a messages load and then follows the unread flow.
        handleDeliveryTypeOnboardingBadges()
        handleActivityOnboardingBadges()
        handleMessages()
    }

    private fun handleDeliveryTypeOnboardingBadges() {
        viewModelScope.launch {
            // The badge is shown when isReferralEnabled returns true, and handleDeliveryTypeBadge
            // applies it to the drawer item.
            val showDeliveryTypeBadge = localDataProvider.isReferralEnabled()
            handleDeliveryTypeBadge(showDeliveryTypeBadge)
        }
    }

    private fun handleActivityOnboardingBadges() {
        viewModelScope.launch {
            // The badge is shown when isNewOrderSoundOn returns true, and handleActivitiesBadge
            // applies it to the drawer item.
            val showActivityBadge = localDataProvider.isNewOrderSoundOn()
            handleActivitiesBadge(showActivityBadge)
        }
    }

    private fun removeDeliveryTypeOnboardingBadges() {
        viewModelScope.launch {
            // The setting is written first, and then the badge is recomputed from
            // isReferralEnabled in a new coroutine.
            localDataProvider.setDialogShown(false)
            handleDeliveryTypeOnboardingBadges()
        }
    }

    private fun removeActivitiesOnboardingBadges() {
        viewModelScope.launch {
            // The setting is written first, and then the badge is recomputed from
            // isNewOrderSoundOn in a new coroutine.
            localDataProvider.setDraftsShown(false)
            handleActivityOnboardingBadges()
        }
    }

    private fun updateMessagesBadge(hasUnreadMessages: Boolean) {
        // Only MessagesState entries change, and the list keeps its order. If no item matches, the
        // drawer is copied with the same contents.
        mutableUiState.update {
            val menuList = it.drawerState.items.map { menuItem ->
                if (menuItem is MessagesState) {
                    menuItem.withHasBadge(hasUnreadMessages)
                } else {
                    menuItem
                }
            }
            val drawerState = it.drawerState
            val updatedDrawerState = drawerState.copy(items = menuList)
            it.copy(drawerState = updatedDrawerState)
        }
    }

    private fun handleMessages() {
        viewModelScope.launch {
            runCatching {
                // getMessages runs on ioDispatcher, and its result is not used. It only gates
                // handleUnreadMessages, so the unread flow is observed only after one successful
                // load. handleMessages runs once, from init, so after a failure the messages badge
                // is not observed for the rest of this ViewModel's life.
                withContext(ioDispatcher) { messagesSection.getMessages() }
            }.onSuccess {
                // Starts a separate long-running coroutine; this outer one then finishes.
                handleUnreadMessages()
            }.onFailure { throwable ->
                Logger2.instance.logWarningWithTag(
                    "${this::class.java.name}.handleMessages -> courierMessagesRepository.getMessages",
                    throwable.localizedMessage
                )
            }
        }
    }

    private fun handleActivitiesBadge(enable: Boolean) {
        // Same pattern as updateMessagesBadge, applied to ActivitiesItem entries. If the drawer
        // has no such item yet, nothing changes, and loadProfileInfo reads the same setting when
        // it builds the items.
        mutableUiState.update {
            val menuList = it.drawerState.items.map { menuItem ->
                if (menuItem is ActivitiesItem) {
                    menuItem.withHasBadge(enable)
                } else {
                    menuItem
                }
            }
            val drawerState = it.drawerState
            val updatedDrawerState = drawerState.copy(items = menuList)
            it.copy(drawerState = updatedDrawerState)
        }
    }

    private fun handleDeliveryTypeBadge(enable: Boolean) {
        // Same pattern, applied to DeliveryTypeItem entries. Before the drawer is built, the
        // update leaves the list as it is.
        mutableUiState.update {
            val menuList = it.drawerState.items.map { menuItem ->
                if (menuItem is DeliveryTypeItem) {
                    menuItem.withHasBadge(enable)
                } else {
                    menuItem
                }
            }
            val drawerState = it.drawerState
            val updatedDrawerState = drawerState.copy(items = menuList)
            it.copy(drawerState = updatedDrawerState)
        }
    }

    private fun handleUnreadMessages() {
        viewModelScope.launch {
            // Each new unread value is written to the drawer badge. collectLatest drops a pending
            // update when a newer value arrives.
            messagesSection.unreadMessagesFlow().collectLatest { hasUnreadMessages ->
                updateMessagesBadge(hasUnreadMessages)
            }
        }
    }

    // Only the first true branch runs, so each construction shows at most one onboarding, in this
    // priority: main-screen tour, purchase-in-cash dialog, activity dialog, high-demand-areas
    // dialog. Callers inside this class ignore the returned Job.
    private fun handleOnboarding(): Job = viewModelScope.launch {
        when {
            !localDataProvider.isTutorialSeen() -> {
                // Starts the step tour at Dispatching. setOnboarding fills in next as Orders and
                // previous as null.
                setOnboarding(OnboardingStep.Dispatching)
            }

            !localDataProvider.isPinSet() -> {
                handlePurchaseInCashOnboarding()
            }

            // This branch may suspend for a local read and a configuration read before the
            // high-demand branch is checked.
            needToShowActivityOnboarding() -> {
                handleActivityOnboarding()
            }

            shouldShowHighDemandAreasOnboardingUseCase.shouldShow() -> {
                handleHighDemandAreasOnboarding()
            }
        }
    }

    private suspend fun needToShowActivityOnboarding(): Boolean {
        // Returns false as soon as the local flag says the onboarding was shown, so the
        // configuration is read only when needed.
        val isActivityOnboardingShown = localDataProvider.isActivityOnboardingShown()
        if (isActivityOnboardingShown) {
            return false
        }

        val settings = getActivitySettingsUseCase.getConfigurationValue()
        // A null configuration counts as inactive.
        return settings?.isActive == true
    }

    private fun handlePurchaseInCashOnboarding() {
        // Runs in its own coroutine, separate from handleOnboarding. The dialog is set before the
        // flag is stored, and then the delivery-type badge is recomputed.
        viewModelScope.launch {
            mutableUiState.update {
                it.copy(dialogState = MainScreenEvent.PurchaseInCashOnboarding)
            }
            localDataProvider.setDialogShown(true)
            handleDeliveryTypeOnboardingBadges()
        }
    }

    private suspend fun handleActivityOnboarding() {
        // A null knowledge base or a missing link gives a null url. The dialog is still shown, and
        // onActivityDetailsClicked then opens no browser.
        val url = withContext(ioDispatcher) {
            getCourierContactResourcesUseCase
                .getDispatcherInfo()
                .knowledgeBase?.courierActivity
        }
        mutableUiState.update {
            it.copy(dialogState = MainScreenEvent.ActivityOnboarding(url))
        }
        // After the dialog is shown, the flag is stored and the activity badge is recomputed from
        // settings.
        localDataProvider.setDraftsShown(true)
        handleActivityOnboardingBadges()
    }

    private suspend fun handleHighDemandAreasOnboarding() {
        // Same lookup as handleActivityOnboarding, but for the high-demand-areas link. Nothing is
        // stored here; the OK and details handlers call clearOnboarding.
        val url = withContext(ioDispatcher) {
            getCourierContactResourcesUseCase
                .getDispatcherInfo()
                .knowledgeBase?.courierHighDemandAreas
        }
        mutableUiState.update {
            it.copy(dialogState = MainScreenEvent.HighDemandAreasOnboarding(url))
        }
    }

    // The "later" and "stay" buttons both just close the dialog and differ only in the tracked
    // screen name. onboardingState is left as it was.
    fun onOnboardingLaterClicked() {
        evrivelAnalyticsSection.trackScreenView("courier_onbording_popup_later")
        mutableUiState.update { it.copy(dialogState = MainScreenEvent.None) }
    }

    fun onStayOnOnboardingClicked() {
        evrivelAnalyticsSection.trackScreenView("courier_stay_onbording_popup")
        mutableUiState.update { it.copy(dialogState = MainScreenEvent.None) }
    }

    private fun loadActiveOrdersInfo() {
        viewModelScope.launch {
            // Each successful Result sets the active-orders badge to whether the list is
            // non-empty, so an empty list clears the badge.
            observeActiveOrdersUseCase.observeActiveOrders()
                .collect { result ->
                    // A failed load leaves the badge as it was.
                    val activeOrders = result.getOrNull() ?: return@collect
                    mutableUiState.update { viewState ->
                        var actionsState = viewState.actionsState
                        actionsState = actionsState.copy(hasActiveOrdersBadge = activeOrders.isNotEmpty())
                        viewState.copy(actionsState = actionsState)
                    }
                }
        }
    }

    private fun subscribeOfferOrders() {
        viewModelScope.launch {
            // Every offer becomes an OpenOrderOffer event. With no subscriber, that event is
            // dropped.
            observeCourierOfferOrderUseCase.observeOffers().collect { offerOrder ->
                mutableEvents.emit(MainNavigationEvent.OpenOrderOffer(offerOrder.orderId))
            }
        }
    }

    fun updateCurrentLocation() {
        // Does nothing when no current location is known. Otherwise it turns on follow mode and
        // moves the map in one update, so observers never see one change without the other.
        locationProvider.getCurrentLocation()?.let { location ->
            mutableUiState.update { viewState ->
                var fabsState = viewState.fabsState
                var mapState = viewState.mapState
                fabsState = fabsState.copy(followMyLocation = true)
                mapState = mapState.copy(location = location)
                viewState.copy(fabsState = fabsState, mapState = mapState)
            }
        }
    }

    private fun syncConfigurationState() {
        // Reads the enabled flag synchronously and stores it before the overlay decision below
        // reads it back.
        val isHighDemandAresEnabled = courierConfigurationSection.isEnabled()
        mutableUiState.update {
            var fabsState = it.fabsState
            fabsState = fabsState.copy(isHighDemandAresEnable = isHighDemandAresEnabled)
            it.copy(fabsState = fabsState)
        }
        /** IF HIGH DEMAND ARE ENABLE */
        if (mutableUiState.value.fabsState.isHighDemandAresEnable) {
            if (mutableUiState.value.fabsState.overlaysState is OverlaysState.HighDemandAres) {
                startHighDemandAreas()
            } else if (mutableUiState.value.fabsState.overlaysState is OverlaysState.None) {
                stopHighDemandAreas()
            }
        } else {
            stopHighDemandAreas()
        }
    }

    fun toggleHighDemandAreas() {
        // The overlay becomes HighDemandAres only when the first area result arrives. A second tap
        // before then still sees None, so it restarts the collection instead of stopping it.
        if (mutableUiState.value.fabsState.overlaysState is OverlaysState.HighDemandAres) {
            stopHighDemandAreas()
        } else if (mutableUiState.value.fabsState.overlaysState is OverlaysState.None) {
            startHighDemandAreas()
        }
    }

    fun onConfigurationChanged() {
        // Delegates to syncConfigurationState, which reads the enabled flag again on every call.
        syncConfigurationState()
    }

    fun onHighDemandAreasDetailsClicked(url: String?) {
        // The dialog closes at once. clearOnboarding and the browser event follow in a coroutine,
        // and a null url opens nothing.
        resetDialogState()
        viewModelScope.launch {
            localDataProvider.clearOnboarding()
            if (url != null) {
                mutableEvents.emit(MainNavigationEvent.OpenBrowser(url))
            }
        }
    }

    fun onHighDemandAreasOkClicked() {
        // The dialog closes at once, and the stored onboarding state is cleared in a coroutine.
        evrivelAnalyticsSection.trackScreenView("courier_onboarding_popup_increased_demand_areas")
        resetDialogState()
        viewModelScope.launch {
            localDataProvider.clearOnboarding()
        }
    }

    fun onExitButtonClicked() {
        evrivelAnalyticsSection.trackScreenView("courier_exit_button")
        logout()
    }

    private fun logout() {
        // The steps run in order inside one runCatching. The country code is read before the
        // session is cleared, then stored as the region code, then used as the icon name. If any
        // step throws, the later ones are skipped, the failure is only logged, and no OpenLogin
        // event is sent.
        viewModelScope.launch {
            runCatching {
                val countryCode = getCourierCountryCodeUseCase.execute()
                logoutUseCase.clearSession()
                localDataProvider.setRegionCode(countryCode)
                handleChangeAppIconAndLogout(countryCode)
            }.onFailure {
                Logger2.instance.logWarningWithTag(
                    "${this::class.java.name}.logout",
                    it.message
                )
            }
        }
    }

    fun onActivityDetailsClicked(url: String?) {
        // Here the dialog is reset inside the coroutine, after clearNotifications returns. The
        // high-demand handlers reset it before launching.
        viewModelScope.launch {
            localDataProvider.clearNotifications()
            resetDialogState()
            if (url != null) {
                mutableEvents.emit(MainNavigationEvent.OpenBrowser(url))
            }
        }
    }

    fun onActivityInfoOkClicked() {
        // The dialog is reset before the stored notification state is cleared, both inside the
        // same coroutine.
        evrivelAnalyticsSection.trackScreenView("couriers_onboarding_popup_activity")
        viewModelScope.launch {
            resetDialogState()
            localDataProvider.clearNotifications()
        }
    }

    fun onOrdersClicked() {
        evrivelAnalyticsSection.trackScreenView("courier_my_deliveries")
        viewModelScope.launch {
            mutableEvents.emit(MainNavigationEvent.OpenOrdersHistory)
        }
    }

    private fun startHighDemandAreas() {
        // Cancelling first means at most one overlay collection runs at a time.
        highDemandAreasJob?.cancel()
        highDemandAreasJob = viewModelScope.launch {
            runCatching {
                // collectLatest restarts the area stream whenever the profile changes. A null
                // profile or region id leaves the previous areas on screen.
                profileInfoSection.profileInfoFlow.collectLatest { profileInfo ->
                    val regionId = profileInfo?.regionId ?: return@collectLatest
                    getCourierHighDemandAreasUseCase(regionId).collect { result ->
                        val highDemandAreas = result.getOrThrow()
                        mutableUiState.update { viewState ->
                            var fabsState = viewState.fabsState
                            fabsState = fabsState.copy(
                                overlaysState = OverlaysState.HighDemandAres(highDemandAreas)
                            )
                            viewState.copy(fabsState = fabsState)
                        }
                    }
                }
            }
        }
    }

    private fun stopHighDemandAreas() {
        // Unlike cancelHighDemandAreas, this also resets the overlay to None, so the map drops the
        // areas.
        highDemandAreasJob?.cancel()
        mutableUiState.update {
            it.copy(
                fabsState = it.fabsState.copy(
                    overlaysState = OverlaysState.None
                )
            )
        }
    }

    private fun handleChangeAppIconAndLogout(iconName: String) {
        // The icon change runs in the caller's coroutine before the login event is emitted from a
        // coroutine of its own.
        changeAppIconUseCase.execute(iconName)
        viewModelScope.launch {
            mutableEvents.emit(MainNavigationEvent.OpenLogin)
        }
    }

    fun onRestrictionsClicked() {
        // Analytics are sent before navigation: one screen view for each current restriction whose
        // reason maps to a key. Reasons without a key are skipped.
        trackRestrictionsAnalytics()
        viewModelScope.launch {
            mutableEvents.emit(MainNavigationEvent.OpenRestrictions)
        }
    }

    private fun trackRestrictionsAnalytics() {
        courierRestrictionsSection.getCurrentRestrictions().forEach { restriction ->
            restriction.restrictionReason.toRestrictionAnalyticsKey()?.let {
                evrivelAnalyticsSection.trackScreenView(it)
            }
        }
    }

    fun onMessagesSeen() {
        // Sets the dialog to MainScreenEvent.Sos.
        mutableUiState.update { it.copy(dialogState = MainScreenEvent.Sos) }
    }

    fun onDialogDismissed() {
        resetDialogState()
    }

    fun onCloseMainScreenOnboardingClicked() {
        // Does not close the dialog; it switches to the skip dialog.
        // onMainScreenOnboardingSkipClicked then resets the tour.
        mutableUiState.update { it.copy(dialogState = MainScreenEvent.MainScreenOnboardingSkip) }
    }

    fun onBottomSheetItemClick(contactMethod: ContactMethod) {
        // The contact method chooses its own navigation event.
        viewModelScope.launch { mutableEvents.emit(contactMethod.toNavigationEvent()) }
    }

    // Only the collection stops; the overlay state stays, so onConfigurationChanged restarts it.
    fun cancelHighDemandAreas() {
        highDemandAreasJob?.cancel()
    }

    private fun resetDialogState() {
        mutableUiState.update { it.copy(dialogState = MainScreenEvent.None) }
    }

    fun onOrderClosed() {
        // Same as cancelHighDemandAreas: the collection stops, and the overlay state stays.
        highDemandAreasJob?.cancel()
    }

    fun onSosDialogConfirmClicked() {
        sosJob?.cancel()
        sosJob = viewModelScope.launch {
            runCatching {
                // A missing region id aborts before any request with an IllegalArgumentException,
                // which ends in the generic SosError dialog. When there is no active order, an
                // empty order id is sent.
                val regionId = profileInfoSection.regionId
                    ?: throw IllegalArgumentException("Invalid regionId!")
                val orderId = getCourierActiveOrderIdUseCase.execute().orEmpty()
                withContext(ioDispatcher) {
                    // The SOS request runs on ioDispatcher; the dialog updates after it run on the
                    // launching context.
                    sosSection.sendSos(regionId, orderId)
                }
            }.onSuccess {
                mutableUiState.update { it.copy(dialogState = MainScreenEvent.SosSuccess) }
                Logger2.instance.logVerbose("Send SOS request OK")
            }.onFailure { ex ->
                if (ex is DocumentException) {
                    mutableUiState.update { it.copy(dialogState = MainScreenEvent.SosAlreadySentError) }
                    Logger2.instance.logWarning("${this::class.java.name}.sendSos Send SOS error TicketIsBeingProcessedException: ${ex.localizedMessage}")
                } else {
                    mutableUiState.update { it.copy(dialogState = MainScreenEvent.SosError) }
                    Logger2.instance.logWarning("${this::class.java.name}.sendSos Send SOS error: ${ex.localizedMessage}")
                }
            }
        }
    }

    private fun setFastSearchStatus(progressState: ProgressState) {
        // isFastSearchStateLoaded is cleared here and set back to true by handleDispatchingState
        // on the next dispatcher emission.
        mutableUiState.update {
            var actionsState = it.actionsState
            actionsState = actionsState.copy(
                isFastSearchStateLoaded = false,
                fastSearchProgressState = progressState
            )
            it.copy(actionsState = actionsState)
        }
    }

    // Maps dispatcher state to the button: blocked gives DISABLED, active gives IN_PROGRESS,
    // otherwise DEFAULT. A blocked courier who is still active is also sent an update with false
    // so the dispatcher side matches the disabled button. Any restriction listed shows the warning button.
    private fun handleDispatchingState(isBlocked: Boolean, isActive: Boolean, hasRestrictions: Boolean) {
        val progressState = if (isBlocked) {
            if (isActive) {
                // This request has no callback. The button is DISABLED at once, and a failed
                // request only shows DefaultError.
                updateFastSearchState(false)
            }
            ProgressState.DISABLED
        } else {
            if (isActive) ProgressState.IN_PROGRESS else ProgressState.DEFAULT
        }
        // isFastSearchStateLoaded becomes true on every dispatcher emission, whatever the state.
        mutableUiState.update {
            var actionsState = it.actionsState
            actionsState = actionsState.copy(
                hasRestrictions = hasRestrictions,
                isFastSearchStateLoaded = true,
                fastSearchProgressState = progressState
            )
            it.copy(actionsState = actionsState)
        }
    }

    fun onSearchPopupDismissed() {
        mutableUiState.update { it.copy(dialogState = MainScreenEvent.None) }
    }

    fun onSearchPopupShown() {
        // Shows the stop confirmation without tracking a screen view; onFastSearchClicked tracks
        // one for the same dialog.
        mutableUiState.update { it.copy(dialogState = MainScreenEvent.ExitFastSearchConfirmation) }
    }

    fun onStopSearchingClicked() {
        evrivelAnalyticsSection.trackScreenView("courier_popup_stop_searching")
        // Sends the negation of the current enabled flag, so while searching is on this asks to
        // stop. The callback runs on ioDispatcher after success, and update can be called there
        // because it retries with compareAndSet.
        updateFastSearchState(
            isCourierActive = !getMiriDorStateUseCase.isEnabled()
        ) {
            mutableUiState.update {
                it.copy(
                    dialogState = MainScreenEvent.None,
                    actionsState = it.actionsState.copy(fastSearchProgressState = ProgressState.DEFAULT)
                )
            }
        }
    }

    fun onStopSearchingDeclined() {
        evrivelAnalyticsSection.trackScreenView("courier_popup_decline_stop_searching")
        // Closes the confirmation; the dispatcher state is not changed.
        resetDialogState()
    }

    fun onPurchaseInCashDetailsDetailsClicked() {
        viewModelScope.launch {
            // The store's resetAll runs before the dialog closes and the help page event is
            // emitted.
            localDataProvider.resetAll()
            resetDialogState()
            mutableEvents.emit(
                MainNavigationEvent.OpenBrowser("https://driver-help.example/purchase-in-cash/")
            )
        }
    }

    fun onPurchaseInCashInfoOkClicked() {
        viewModelScope.launch {
            // Same two steps as the details handler but in the other order, and no page is opened.
            resetDialogState()
            localDataProvider.resetAll()
        }
    }

    fun logOnboardingAnalytics() {
        // Tracks only when a step is current, using the key that the step supplies.
        uiState.value.onboardingState.current?.let {
            evrivelAnalyticsSection.trackScreenView(it.onboardingKey())
        }
    }

    // The dialog closes before the lookup. A lookup failure or an empty link opens nothing and
    // tracks nothing. A caller can join the returned Job to wait for the event.
    fun onMainScreenOnboardingShowVideoClicked(): Job = viewModelScope.launch {
        mutableUiState.update { it.copy(dialogState = MainScreenEvent.None) }
        val url = runCatching {
            withContext(ioDispatcher) {
                getContactResourcesUseCase.getDispatcherInfo().knowledgeBase?.courierOnboardingVideo
            }
        }.getOrNull()
        if (!url.isNullOrEmpty()) {
            evrivelAnalyticsSection.trackScreenView("courier_onbording_popup_review")
            mutableEvents.emit(MainNavigationEvent.OpenBrowser(url))
        }
    }

    fun onMainScreenOnboardingSkipClicked() {
        // Ends the tour by calling clearWallet and then replacing current, next and previous with
        // a fresh MainOnboardingState.
        viewModelScope.launch {
            evrivelAnalyticsSection.trackScreenView("courier_skip_onbording_popup")
            localDataProvider.clearWallet()
            mutableUiState.update {
                it.copy(
                    dialogState = MainScreenEvent.None, onboardingState = MainOnboardingState()
                )
            }
        }
    }

    fun onNavigableDrawerItemClicked(item: ScreenActionItem) {
        // Items without a key skip analytics and key-based badge clearing. The delivery-type key
        // clears that badge through the store. The messages key clears the messages badge only in
        // state, so the unread flow can set it again with its next value.
        item.menuItemKey()?.let {
            when (it) {
                DELIVERY_TYPE_ANALYTICS_KEY -> removeDeliveryTypeOnboardingBadges()
                MESSAGE_ANALYTICS_KEY -> updateMessagesBadge(false)
            }
            evrivelAnalyticsSection.trackScreenView(it)
        }
        // The ActivitiesItem badge is cleared by type, whatever its key.
        if (item is ActivitiesItem) removeActivitiesOnboardingBadges()
        viewModelScope.launch {
            // Every item emits its destination event, with or without a key.
            mutableEvents.emit(MainNavigationEvent.OpenItemDestination(item))
        }
    }

    fun onNextMainScreenOnboardingClicked() {
        // The state is read once here. Both paths pass the next step read here to setOnboarding,
        // and on a middle step only that call runs.
        val onboardingState = uiState.value.onboardingState
        // On the last step the flow completes and the state is reset. next is then
        // null, so setOnboarding below clears the current step too.
        if (!onboardingState.hasNext) {
            viewModelScope.launch {
                localDataProvider.clearWallet()
                mutableUiState.update {
                    it.copy(
                        dialogState = MainScreenEvent.MainScreenOnboardingCompleted,
                        onboardingState = MainOnboardingState()
                    )
                }
            }
        }
        setOnboarding(onboardingState.next)
    }

    fun onBackMainScreenOnboardingClicked() {
        // On the first step previous is null, so going back clears the tour.
        setOnboarding(uiState.value.onboardingState.previous)
    }

    // Both neighbours are derived from the new step. For example, Orders gives prev Dispatching
    // and next Menu, and null clears all three.
    private fun setOnboarding(currentOnboarding: OnboardingStep?) {
        mutableUiState.update {
            var mainOnboardingState = it.onboardingState
            mainOnboardingState = mainOnboardingState.copy(
                current = currentOnboarding,
                next = currentOnboarding?.let { current -> getNextOnboarding(current) },
                previous = currentOnboarding?.let { current ->
                    getPreviousOnboarding(current)
                }
            )
            it.copy(onboardingState = mainOnboardingState)
        }
    }

    fun clearFastSearchFlag() {
        // Only followMyLocation changes, the flag that updateCurrentLocation turns on.
        mutableUiState.update {
            it.copy(
                fabsState = it.fabsState.copy(
                    followMyLocation = false,
                )
            )

        }
    }

    private fun updateFastSearchState(
        isCourierActive: Boolean,
        getCourierManifest: () -> Unit = {}
    ) {
        // Runs on ioDispatcher. On success the callback runs there. On any failure the callback is
        // skipped, progress is hidden and DefaultError is shown.
        viewModelScope.launch(ioDispatcher) {
            runCatching {
                updateMiriDorStateUseCase.execute(isCourierActive)
            }.onSuccess {
                getCourierManifest()
            }.onFailure {
                mutableUiState.update { viewState ->
                    viewState.copy(
                        showProgress = false,
                        dialogState = MainScreenEvent.DefaultError
                    )
                }
            }
        }
    }

    private fun loadProfileInfo() {
        viewModelScope.launch {
            // If the profile load fails, the coroutine ends, so the drawer is not built and the
            // balance is not observed.
            val profileInfo = runCatching {
                profileInfoSection.getProfileInfo()
            }.getOrElse { return@launch }

            // Each input is read in turn before the single update, so the drawer appears only once
            // all reads finish.
            val isDeliveryTypeBadgeVisible = localDataProvider.isReferralEnabled()

            val isActivityBadgeVisible = localDataProvider.isNewOrderSoundOn()

            val hasUnreadMessages = hasUnreadMessages()

            val activitySettings = getActivitySettingsUseCase.getConfigurationValue()

            // Only a single-wallet navigation yields a wallet id; it is null when every fleet is private.
            val walletUrl = (getCourierWalletNavigationTypeUseCase.execute()
                as? GetCourierWalletNavigationTypeUseCase.WalletNavigationType.SingleWallet)?.walletId

            val cityName = getCityName()

            // The passkey badge shows until the settings onboarding is recorded as shown.
            val isPasskeyBadgeVisible = !getPasskeySettingsOnboardingShownUseCase.execute()

            mutableUiState.update { viewState ->
                val isDebug = appDataProvider.isDebug()
                val activityValue = profileInfo.activities?.value
                // A null activity configuration counts as disabled. activityValue is null when the
                // profile has no activities.
                val isActivityEnabled = activitySettings?.isActive == true

                var drawerState = viewState.drawerState
                drawerState = drawerState.copy(
                    items = profileInfo.buildMenuItems(
                        DrawerItemParams(
                            cityName,
                            isDebug,
                            isDeliveryTypeBadgeVisible,
                            isActivityBadgeVisible,
                            isPasskeyBadgeVisible,
                            hasUnreadMessages,
                            walletUrl,
                            isActivityEnabled,
                            activityValue
                        )
                    )
                )
                viewState.copy(drawerState = drawerState)
            }
            // The wallet row is in the drawer now: the balance of the first fleet's wallet fills it
            // and follows its changes.
            observeCourierBalanceOnFirstFleetUseCase.execute().collect(StateCollector(this@CourierMainViewModel))
        }
    }

    // The order is Dispatching, Orders, Menu, HighDemandAreas; the last step has no next.
    private fun getNextOnboarding(onboardingStep: OnboardingStep): OnboardingStep? {
        return when (onboardingStep) {
            OnboardingStep.Dispatching -> OnboardingStep.Orders
            OnboardingStep.Orders -> OnboardingStep.Menu
            OnboardingStep.Menu -> OnboardingStep.HighDemandAreas
            OnboardingStep.HighDemandAreas -> null
        }
    }

    private fun getPreviousOnboarding(onboardingStep: OnboardingStep): OnboardingStep? {
        // Mirror of getNextOnboarding; Dispatching has no previous step.
        return when (onboardingStep) {
            OnboardingStep.Dispatching -> null
            OnboardingStep.Orders -> OnboardingStep.Dispatching
            OnboardingStep.Menu -> OnboardingStep.Orders
            OnboardingStep.HighDemandAreas -> OnboardingStep.Menu
        }
    }

    private suspend fun hasUnreadMessages(): Boolean {
        // Failures are logged and read as "no unread messages".
        return runCatching {
            hasUnreadMessagesUseCase.execute()
        }.getOrElse { throwable ->
            Logger2.instance.logWarningWithTag(
                "${this::class.java.name}.hasUnreadMessages",
                throwable.localizedMessage
            )
            false
        }
    }

    fun onFastSearchClicked() {
        // When searching is on, this asks the user to confirm stopping. When it is off,
        // permissions are checked first. Only when all are granted does it track the tap, show
        // progress and request the active state. On success the callback hides progress and sets
        // IN_PROGRESS; on failure updateFastSearchState hides progress and shows DefaultError.
        if (getMiriDorStateUseCase.isEnabled()) {
            evrivelAnalyticsSection.trackScreenView("courier_stop_searching_tap")
            mutableUiState.update { viewState ->
                viewState.copy(dialogState = MainScreenEvent.ExitFastSearchConfirmation)
            }
        } else {
            viewModelScope.launch {
                val isPermissionsEnabled = isAllPermissionsGrantedUseCase.execute()

                if (!isPermissionsEnabled) {
                    mutableEvents.emit(MainNavigationEvent.OpenPermissions)
                } else {
                    evrivelAnalyticsSection.trackScreenView("courier_start_working_tap")

                    mutableUiState.update { viewState ->
                        viewState.copy(showProgress = true)
                    }

                    updateFastSearchState(isCourierActive = true) {
                        mutableUiState.update { viewState -> viewState.copy(showProgress = false) }
                        setFastSearchStatus(ProgressState.IN_PROGRESS)
                    }
                }
            }
        }
    }

    fun logActivityResultError(
        exception: IllegalStateException,
        methodName: String
    ) {
        // Sends a developer event tagged with this class name, the caller-supplied method name and
        // the exception.
        evrivelAnalyticsSection.trackEventWithParams(
            event = "devlog_register_activity_for_result",
            properties = mapOf(
                "class_name" to CourierMainViewModel::class.java.name,
                "method_name" to methodName,
                "throwable_message" to exception
            )
        )
    }

    private fun getCancellationFilter(): (Throwable) -> Boolean {
        return { throwable -> throwable !is CancellationException }
    }

    fun onTechSupportClicked() {
        // Tracks every tap, but loads contacts only while the sheet list is empty. Once it is
        // filled, later taps reuse it.
        evrivelAnalyticsSection.trackScreenView("courier_support_button")
        viewModelScope.launch {
            if (mutableUiState.value.bottomSheetState.items.isNotEmpty()) {
                return@launch
            }
            // getCourierContacts is called inside the inline update lambda, so it runs again if
            // update has to retry.
            mutableUiState.update {
                var bottomSheetState = it.bottomSheetState
                bottomSheetState = bottomSheetState.copy(
                    items = getContactsUseCase.getCourierContacts().toContactLinks()
                )
                it.copy(bottomSheetState = bottomSheetState)
            }
        }
    }

    companion object {
        /**
         * These keys are compared with menuItemKey() in onNavigableDrawerItemClicked to pick which
         * badge to clear.
         */
        private const val DELIVERY_TYPE_ANALYTICS_KEY = "courier_delivery_type"
        private const val MESSAGE_ANALYTICS_KEY = "courier_message_button"
    }
}
