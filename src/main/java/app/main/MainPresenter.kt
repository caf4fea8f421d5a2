/*
 * Drives the main driver screen. When the view attaches, it starts coroutines in the presenter's
 * scope that collect driver, queue, vehicle, filter, restriction, onboarding and badge streams,
 * and it pushes each emission to MainView. The public on… methods answer view events by logging to
 * trackingService, running fetches on ioDispatcher and navigating through router. Several values
 * are shared between these paths: badgeState and vehicleSelectionState decide in
 * refreshProductView whether the ether box and filters show, cachedCity holds the open photo
 * control ticket for the toolbar icon, and knowledgePlate keeps the last knowledge base URLs. The
 * visibility flags are folded by combine into overlaysVisible, which isMainScreenActive reads, and
 * the badge flags are folded into the toolbar burger badge. Five long-running collections are kept
 * in activeJobs so that logout can cancel them before the session data is cleared.
 */
package app.main

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.auth.passkey.SessionCheck
import app.auth.passkey.ShouldShowPasskeySettingsOnboardingUseCase
import app.commission.ProgramState
import app.courier.usecase.CurrencyFormatUseCase
import app.dialog.ColoredDialogFragment
import app.domain.DraftStatus
import app.domain.OnboardingStatus
import app.domain.OnboardingType
import app.domain.RestrictionReason
import app.domain.filters.DisableAllOrderOfferFiltersUseCase
import app.domain.filters.GetChainOfOrdersFilterStateUseCase
import app.domain.filters.GetEnabledOfferFiltersCountUseCase
import app.domain.filters.ObserveEnabledEtherFiltersStateUseCase
import app.domain.filters.ObserveEnabledOfferFiltersStateUseCase
import app.domain.filters.UpdateChainOfOrdersFilterStateUseCase
import app.driver2.DriverApi.OrderFiltersApi
import app.driver2.DriverApi.OrderStoreApi
import app.driver2.DriverApi.ProfileApi
import app.driver2.DriverApi.ReviewsApi
import app.driver2.DriverApi.SectorsApi2
import app.driver2.DriverApi.SupportApi
import app.eligibility.ExtraWeightCheck
import app.eligibility.NotRepurchaseCheck
import app.eligibility.PostpaymentCheck
import app.eligibility.RepurchaseCheck
import app.errors.NetworkError
import app.errors.NetworkUnavailableException
import app.errors.ServerError
import app.errors.isExpectedError
import app.util.createEventFlow
import app.format.formatSigned
import app.links.LinkType
import app.logging2.Logger2
import app.money.toDisplayString
import app.network.base.NetworkAwarePresenter
import app.numeric.ifNotEmpty
import app.support2.toOnOff
import app.numeric.isNegative
import app.onboarding3.ObserveCurrentMainScreenOnboardingUseCase
import app.order.usecase.MakeDemoOrderInitialLoadUseCase
import app.platform.BooleanSupplier
import app.platform.DeviceInfoProvider
import app.platform.LocationSource
import app.platform.TrackingService
import app.profile.IsNeedShowTinInfoDialogUseCase
import app.profile.IsNeedShowTinVerificationBadgeUseCase
import app.profile.IsNeedShowTinVerificationDialogUseCase
import app.profile.SetNeedHideTinInfoDialogUseCase
import app.profile.SetNeedHideTinVerificationDialogUseCase
import app.region.GetRegionStringResUseCase
import app.resource.Resource
import app.sections.MessagesRefresher
import app.sections.ProposalsSource
import app.sectors.SectorsListProvider
import app.settings.SettingsStore
import app.status.ActivityStatus
import app.profile.transfer.ToggleState
import app.usecase.commissionprograms.ActiveValtaVanCounter
import app.usecase.commissionprograms.InactiveValtaVanCounter
import app.usecase.commissionprograms.ObserveCommissionProgramsUseCase
import app.usecase.contacts.GetAboutServiceVisibleUseCase
import app.usecase.contacts.GetContactsUseCase
import app.usecase.contacts.GetDriverClubUseCase
import app.contacts3.ContactResources
import app.usecase.contacts.GetKnowledgeBaseUrlsUseCase
import app.usecase2.ChangeDriverStateUseCase
import app.usecase2.DeactivateManualGeoUseCase
import app.usecase2.GetCityNameUseCase
import app.usecase2.GetCurrencySymbolUseCase
import app.usecase2.GetDispatchingInfoUseCase
import app.usecase2.GetDriverRestrictionsUseCase2
import app.usecase2.GetOrderStatisticsUseCase
import app.usecase2.GetProfileValueUseCase
import app.usecase2.GetSectorNameUseCase
import app.usecase2.GetVehicleEventUseCase
import app.usecase2.GetVehicleEventUseCase.VehicleTabEvent
import app.usecase2.GetVehicleUseCase
import app.usecase2.GetWalletIdUseCase
import app.usecase2.GetWalletNavigationTypeUseCase
import app.usecase2.IsNeedToShowManualGeoNewFeatureUseCase
import app.usecase2.IsNeedToShowNewEtherOnboardingUseCase
import app.usecase2.IsNeedToShowNewYearGraphicsUseCase
import app.usecase2.LastActivityTimeUpdater
import app.usecase2.MockGeoReporter
import app.usecase2.ObserveActiveOrdersUseCase
import app.usecase2.ObserveActiveRestrictionsUseCase
import app.usecase2.ObserveDriverBalanceOnVehicleSelectedUseCase
import app.usecase2.ObserveDriverStateUseCase
import app.usecase2.ObserveManualGeoStateUseCase
import app.usecase2.ObserveOfferOrderUseCase
import app.usecase2.ObservePaymentStateUseCase
import app.usecase2.ObserveVehicleSelectionUseCase
import app.usecase2.SendSosUseCase
import app.usecase2.TrackNewYearAnimationUseCase
import app.wallet.Balance
import branding.Branding
import chain.ObserveChainOfOrdersStateUseCase
import driver.queue.DriverQueueState
import driver.queue.QueueEventReason
import driver.queue.QueueMembershipState
import driver.restriction.DriverRestriction
import driver.restriction.RestrictionEventType
import driver.restriction.restrictionReasons
import errors.TicketIsBeingProcessedException
import firebase.FirebaseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import notifications.UnreadNotifications
import onboarding.CancelOnboardingUseCase
import onboarding.CompleteOnboardingUseCase
import onboarding.ObserveDriverOnboardingHighlightNeededUseCase
import onboarding.ShouldShowAdditionalLoadWizardOnboardingUseCase
import onboarding.ShouldShowPostPaymentWizardOnboardingUseCase
import onboarding.SkipOnboardingUseCase
import queue.SectorQueueEnqueuer
import queue.SectorQueueLeaver
import session.AuthRepository
import ua.com.evrivel.uklondriver.base.model.driverstate.DriverState
import ua.com.evrivel.uklondriver.base.model.filters.ChainOfOrdersFilter
import ua.com.evrivel.uklondriver.base.model.vehicle.Vehicle
import ua.com.evrivel.uklondriver.data.pojo.filters.ChainOfOrdersViewState
import ua.com.evrivel.uklondriver.features.profile.account.taxidentification.ChangeTaxIdentificationNumberActivity
import ua.com.evrivel.uklondriver.features.profile.transfer.withdrawfundsoptions.WithdrawFundsOptionsViewModel
import ua.com.evrivel.uklondriver.features.web.WebActivity
import vehicle.GetPhotoControlUrlUseCase
import vehicle.ObserveSelectedVehiclePhotoControlTicketChangedUseCase
import vehicle.UpdateDeliveryProductStateUseCase
import vehicle.presentation.BrandType

/**
 * mainDispatcher and isNetworkAvailable go only to NetworkAwarePresenter and are not stored. The
 * other dependencies are kept as properties. Those marked internal are visible to other code in
 * the module, including the helper objects that receive this presenter as an argument.
 */
class MainPresenter(
    mainDispatcher: CoroutineDispatcher,
    isNetworkAvailable: BooleanSupplier,
    private val observeDriverStateUseCase: ObserveDriverStateUseCase,
    internal val changeDriverStateUseCase: ChangeDriverStateUseCase,
    private val reviewsApi: ReviewsApi,
    private val trackingService: TrackingService,
    private val ioDispatcher: CoroutineDispatcher,
    private val firebaseCase: FirebaseCase,
    private val locationProvider: LocationSource,
    internal val updateChainOfOrdersFilterStateUseCase: UpdateChainOfOrdersFilterStateUseCase,
    private val getChainOfOrdersFilterStateUseCase: GetChainOfOrdersFilterStateUseCase,
    private val getEnabledOfferFiltersCountUseCase: GetEnabledOfferFiltersCountUseCase,
    private val observeEnabledEtherFiltersStateUseCase: ObserveEnabledEtherFiltersStateUseCase,
    private val observeEnabledOfferFiltersStateUseCase: ObserveEnabledOfferFiltersStateUseCase,
    private val orderStoreApi: OrderStoreApi,
    private val profileApi: ProfileApi,
    private val getCityNameUseCase: GetCityNameUseCase,
    internal val getCurrencySymbolUseCase: GetCurrencySymbolUseCase,
    private val sectorsListProvider: SectorsListProvider,
    private val sectorsApi2: SectorsApi2,
    private val getSectorNameUseCase: GetSectorNameUseCase,
    private val observeActiveOrdersUseCase: ObserveActiveOrdersUseCase,
    private val supportApi: SupportApi,
    private val proposalsSource: ProposalsSource,
    private val observeDriverBalanceOnVehicleSelectedUseCase: ObserveDriverBalanceOnVehicleSelectedUseCase,
    private val orderFiltersApi: OrderFiltersApi,
    private val sendSosUseCase: SendSosUseCase,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val observeActiveRestrictionsUseCase: ObserveActiveRestrictionsUseCase,
    private val observeCommissionProgramsUseCase: ObserveCommissionProgramsUseCase,
    private val activeValtaVanCounter: ActiveValtaVanCounter,
    private val inactiveValtaVanCounter: InactiveValtaVanCounter,
    private val observeChainOfOrdersStateUseCase: ObserveChainOfOrdersStateUseCase,
    internal val settingsStore: SettingsStore,
    private val getVehicleEventUseCase: GetVehicleEventUseCase,
    private val observeVehicleSelectionUseCase: ObserveVehicleSelectionUseCase,
    private val getDispatchingInfoUseCase: GetDispatchingInfoUseCase,
    private val observeOfferOrderUseCase: ObserveOfferOrderUseCase,
    private val authRepository: AuthRepository,
    internal val getContactsUseCase: GetContactsUseCase,
    internal val getWalletNavigationTypeUseCase: GetWalletNavigationTypeUseCase,
    private val sectorQueueLeaver: SectorQueueLeaver,
    private val sectorQueueEnqueuer: SectorQueueEnqueuer,
    internal val getKnowledgeBaseUrlsUseCase: GetKnowledgeBaseUrlsUseCase,
    internal val getDriverClubUseCase: GetDriverClubUseCase,
    private val getAboutServiceVisibleUseCase: GetAboutServiceVisibleUseCase,
    private val getProfileValueUseCase: GetProfileValueUseCase,
    private val branding: Branding,
    private val getVehicleUseCase: GetVehicleUseCase,
    internal val getWalletIdUseCase: GetWalletIdUseCase,
    private val observeSelectedVehiclePhotoControlTicketChangedUseCase: ObserveSelectedVehiclePhotoControlTicketChangedUseCase,
    internal val getOrderStatisticsUseCase: GetOrderStatisticsUseCase,
    private val getPhotoControlUrlUseCase: GetPhotoControlUrlUseCase,
    private val getDriverRestrictionsUseCase2: GetDriverRestrictionsUseCase2,
    private val isNeedShowTinInfoDialogUseCase: IsNeedShowTinInfoDialogUseCase,
    private val isNeedShowTinVerificationDialogUseCase: IsNeedShowTinVerificationDialogUseCase,
    private val setNeedHideTinInfoDialogUseCase: SetNeedHideTinInfoDialogUseCase,
    private val setNeedHideTinVerificationDialogUseCase: SetNeedHideTinVerificationDialogUseCase,
    private val notRepurchaseCheck: NotRepurchaseCheck,
    internal val isNeedShowTinVerificationBadgeUseCase: IsNeedShowTinVerificationBadgeUseCase,
    private val observeManualGeoStateUseCase: ObserveManualGeoStateUseCase,
    private val deactivateManualGeoUseCase: DeactivateManualGeoUseCase,
    private val isNeedToShowManualGeoNewFeatureUseCase: IsNeedToShowManualGeoNewFeatureUseCase,
    private val isNeedToShowNewEtherOnboardingUseCase: IsNeedToShowNewEtherOnboardingUseCase,
    private val mockGeoReporter: MockGeoReporter,
    private val extraWeightCheck: ExtraWeightCheck,
    private val postpaymentCheck: PostpaymentCheck,
    private val updateDeliveryProductStateUseCase: UpdateDeliveryProductStateUseCase,
    internal val currencyFormatUseCase: CurrencyFormatUseCase,
    private val shouldShowAdditionalLoadWizardOnboardingUseCase: ShouldShowAdditionalLoadWizardOnboardingUseCase,
    private val shouldShowPostPaymentWizardOnboardingUseCase: ShouldShowPostPaymentWizardOnboardingUseCase,
    private val messagesRefresher: MessagesRefresher,
    private val observePaymentStateUseCase: ObservePaymentStateUseCase,
    private val observeDriverOnboardingHighlightNeededUseCase: ObserveDriverOnboardingHighlightNeededUseCase,
    internal val makeDemoOrderInitialLoadUseCase: MakeDemoOrderInitialLoadUseCase,
    private val cancelOnboardingUseCase: CancelOnboardingUseCase,
    private val skipOnboardingUseCase: SkipOnboardingUseCase,
    private val completeOnboardingUseCase: CompleteOnboardingUseCase,
    private val observeCurrentMainScreenOnboardingUseCase: ObserveCurrentMainScreenOnboardingUseCase,
    private val disableAllOrderOfferFiltersUseCase: DisableAllOrderOfferFiltersUseCase,
    private val repurchaseCheck: RepurchaseCheck,
    private val sessionCheck: SessionCheck,
    private val shouldShowPasskeySettingsOnboardingUseCase: ShouldShowPasskeySettingsOnboardingUseCase,
    internal val getRegionStringResUseCase: GetRegionStringResUseCase,
    private val isNeedToShowNewYearGraphicsUseCase: IsNeedToShowNewYearGraphicsUseCase,
    private val lastActivityTimeUpdater: LastActivityTimeUpdater,
    private val trackNewYearAnimationUseCase: TrackNewYearAnimationUseCase,
) : NetworkAwarePresenter<MainView, MainNavigation>(mainDispatcher, isNetworkAvailable) {

    // Holds the jobs of handleDriverState, handleOfferFilterCount, handleBroadcastFilterCount,
    // handleVehicleSelection and handleChainOfOrders. logout cancels all of them before it clears
    // the session. Coroutines launched elsewhere in the class are not added here, so logout leaves
    // them running.
    private val activeJobs: MutableList<Job> = ArrayList()
    private var isFirstLoad = true

    // Visibility flags for the kinds of UI that can cover the main screen. Each starts false. The
    // combine chains below fold them into overlaysVisible, which isMainScreenActive reads to
    // decide whether the one-time vehicle overlay may appear.
    private val dialogVisible = MutableStateFlow(false)
    private val bottomSheetVisible = MutableStateFlow(false)
    private val onboardingVisible = MutableStateFlow(false)
    private val popupVisible = MutableStateFlow(false)
    private val bannerVisible = MutableStateFlow(false)
    private val tooltipVisible = MutableStateFlow(false)
    private val hintVisible = MutableStateFlow(false)
    private val fullscreenVisible = MutableStateFlow(false)

    private val overlayEvents: MutableSharedFlow<Boolean> = createEventFlow<Boolean>().also { events ->
        // the flow returned here is not used
        events.catch { _ -> Unit }
    }

    // Kept apart from overlaysVisible. isMainScreenActive reads its current value directly, and
    // anyOverlayVisible also combines it.
    private val panelVisible = MutableStateFlow(false)

    // combine waits for a first value from every source. Each source is a StateFlow and has a
    // value at once, so this flow emits as soon as it is collected. After that it emits again on
    // each change of any of the four flags.
    private val smallOverlaysVisible: Flow<Boolean> =
        combine(tooltipVisible, hintVisible, bannerVisible, popupVisible) { tooltip, hint, banner, popup ->
            tooltip || hint || banner || popup
        }

    // The small overlays are already merged into one input, which keeps this combine at five
    // sources. For example, with only tooltipVisible true, smallOverlaysVisible is true, this flow
    // is true, and isMainScreenActive returns false.
    private val overlaysVisible: Flow<Boolean> =
        combine(
            dialogVisible,
            bottomSheetVisible,
            onboardingVisible,
            smallOverlaysVisible,
            fullscreenVisible,
        ) { dialog, bottomSheet, onboarding, smallOverlays, fullscreen ->
            dialog || bottomSheet || onboarding || smallOverlays || fullscreen
        }

    // true while anything covers the main screen
    private val anyOverlayVisible: Flow<Boolean> =
        combine(overlaysVisible, overlayEvents, panelVisible) { overlays, event, panel ->
            overlays || event || panel
        }

    private var screenState: ScreenState = ScreenState.initial()
    private var toggleState: ToggleState = ToggleState.DISABLED
    private var isFirstAttach = true
    internal var currentOnboardingScreen: ObserveCurrentMainScreenOnboardingUseCase.OnboardingScreen =
        ObserveCurrentMainScreenOnboardingUseCase.OnboardingScreen.NoneScreen

    internal var demoModeAccepted: Boolean = false

    // Shared state read by refreshProductView and showSelectedVehicle. handleUnreadMessages and
    // showDriverSignal replace only their own field of info through copy, so each writer keeps the
    // value set by the other.
    internal var badgeState = DisableElementsByRestrictionsState.createDefault()

    private val brandingFlow = MutableStateFlow(false)

    // Set when the current-location button is tapped and cleared when the popup closes.
    internal var currentLocationRequested = false
    private val isPremiumFlow = MutableStateFlow(false)
    private val brandingFlow2 = MutableStateFlow(true)

    // Read by onMockGeoTapped. ACTIVE opens the mock geo screen, ENABLED turns mock geo off
    // through the router, and null or any other status does nothing.
    internal var dialogController: ActivityStatus? = null

    // The job of the running demo onboarding. onFirstDemoOnboardingTargetClicked cancels it before
    // it starts a new one.
    private var bringFriendFlow: Job? = null

    // Written by both setPendingDecision and onActionChoiceChanged, so the last call wins.
    // handleAdditionalLoadOnboarding passes it to showSectorPrice.
    private var activePurchaseFlag = false
    private var isCashOnboardingShown: Boolean = false

    // The running SOS request. sendSos cancels it before it starts another one.
    private var selectedItem: Job? = null

    private var dispatchingEnabled = false
    // The latest value seen by handleVehicleSelection. It is null until the first emission, and
    // refreshProductView treats null like any state that is not Blocked.
    private var vehicleSelectionState: ObserveVehicleSelectionUseCase.VehicleSelectionState? = null

    // ── State ────────────────────────────────────────────────────────────────
    private var cachedCity: String? = null
    private val activeState = MutableStateFlow(false)
    private val isLoading = MutableStateFlow(false)
    // The job of the latest driver state change request, cancelled by onDriverStateChanged before
    // it starts the next one.
    private var additionalLoadJob: Job? = null
    private val chainFiltersEnabled = MutableStateFlow(false)

    private val jobs: MutableList<Job> = mutableListOf()

    private val hasEthersFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val hasOffersFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val hasAvailableBonusesFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    // Written by handleVehicleOnboardingBadges from the post-payment wizard check, and set back to
    // false by finishVerificationFlow.
    private val hasCashlessSectorFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)


    private var currentOnboarding: ObserveCurrentMainScreenOnboardingUseCase.OnboardingScreen? = null
    private var etherOnboardingResult: Boolean? = null
    private var isPopupShown: Boolean = false

    private val isViewReady = MutableStateFlow(false)
    private val isStatusLoaded = MutableStateFlow(false)
    private val isVehicleLoaded = MutableStateFlow(false)
    // true only while all three sources are true at once. combine re-evaluates on each change. For
    // example, with the view ready and the status loaded but the vehicle not loaded, the result is
    // false.
    private val isReadyToShowInfoMessages: Flow<Boolean> = combine(
        isViewReady,
        isStatusLoaded,
        isVehicleLoaded
    ) { viewReady, statusLoaded, vehicleLoaded ->
        viewReady && statusLoaded && vehicleLoaded
    }
    private var proposalsType: UnreadNotifications? = null

    private var cachedText: String? = null

    private var _dispatchingEnabled = false

    private val _cashOnboardingState = MutableStateFlow(false)
    // A MutableSharedFlow created with no replay and no buffer, so emit suspends until every
    // current collector has received the value, and a value emitted with no collector is lost.
    private val cashOnboardingState: MutableSharedFlow<Boolean> = MutableSharedFlow()

    private var activityStatus: ActivityStatus? = null

    private var isDriverLevelEnable: Boolean = false
    private var karmaBadgeJob: Job? = null
    private var lastOfferOrderState: app.order5.Order? = null
    private var isToolbarBurgerBadgeHidden: Boolean = false

    // burgerBadgeFlow, brandingBadgeFlow, activeOrdersFlow and vehicleBadgeFlow feed the toolbar
    // burger badge through isNeedToShowBurgerBadgePartOneFlow. Several methods write
    // burgerBadgeFlow, and as a StateFlow it keeps only the last value written.
    private val brandingBadgeFlow = MutableStateFlow(false)
    private val aboutServiceFlow = MutableStateFlow(false)
    private val burgerBadgeFlow = MutableStateFlow(false)
    private val activeOrdersFlow = MutableStateFlow(false)
    private val chainOfOrderOnboardingShow = MutableStateFlow(false)
    private val karmaBadgeFlow = MutableStateFlow(false)
    private val vehicleBadgeFlow = MutableStateFlow(false)
    // Replays the latest value, so a value emitted before handleAboutServiceBadge starts
    // collecting still reaches it.
    internal val unlockFlow = MutableSharedFlow<Boolean>(replay = 1)
    // Exposes the base presenter's view to code that holds a reference to this presenter.
    val currentView: MainView get() = view
    private var pendingJob: Job? = null
    private var locationListener: ObserveCurrentMainScreenOnboardingUseCase.OnboardingScreen? = null
    private val isDelivery = MutableStateFlow(false)
    internal var cachedLocation: ObserveVehicleSelectionUseCase.VehicleSelectionState? = null

    private var demoModeActive: Boolean = false

    private val _brandingFlow = MutableStateFlow(false)
    private var observeJob: Job? = null
    private var loadJob: Job? = null
    private var updateJob: Job? = null
    private var vehicleSelection: ObserveVehicleSelectionUseCase.VehicleSelectionState? = null
    private var initialized: Boolean = false
    private var pendingAction: PendingAction? = null

    // Expected errors are dropped, everything else is logged
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        if (!throwable.isExpectedError()) {
            Logger2.logError(throwable, throwable.localizedMessage.orEmpty())
        }
    }


    // The order of the calls matters. The base class is attached before view or scope is used. The
    // queue snapshot is shown before its stream is subscribed. The navigation menu is set up
    // before it is filled.
    override fun onViewAttached(view: MainView) {
        super.onViewAttached(view)
        view.setUpViews()
        view.setUpListeners()
        chainFiltersEnabled.value = false
        super<NetworkAwarePresenter>.onViewAttached(view)
        handleNewEtherOnboarding()
        handleTrafficButtonVisibility()
        handleToolbarBurgerBadge()
        handleManualPendingPayments()
        handleWalletBadge()
        // The balance of the selected vehicle's wallet, with each change the TCP pushes (57), in the toolbar.
        scope?.launch { observeDriverBalanceOnVehicleSelectedUseCase.execute().collect(RouteCollector(this@MainPresenter)) }
        handleMenuVehicleBadge()
        // The current queue state is taken once from a synchronous snapshot, so the status shows
        // before handleDriverQueue subscribes to the state and event streams.
        handleQueueStatus(supportApi.getDriverQueueState())
        handleDriverState()
        handleLocationUpdates()
        handleEtherOrdersCount()
        handleBroadcastFilterCount()
        handleOfferFilterCount()
        handleUnverifiedAccount()
        handleVehicleSelection()
        handleActiveOrders()
        // The menu views must exist before prepareNavigationView fills in the profile, the rating,
        // the dispatching info and the cashback badge.
        view.setupNavigationMenu()
        prepareNavigationView()
        handleChainOfOrders()
        handleFilterRestrictions()
        handleFirstOnboarding()
        // Subscribes to the queue streams after handleChainOfOrders has started.
        // handleChainOfOrders calls handleDriverQueue again on each chain state, and each call
        // replaces the previous pair of collectors.
        handleDriverQueue()
        handleUnreadMessages()
        handleVehicleOnboardingBadges()
        handleCommissionPrograms()
        handleDisabilityElements()
        subscribeOfferOrders()
        handleAboutServiceBadge()
        handleKnowledgePlates()
        handlePhotoControlTicket()
        handleManualGeo()
        handleManualGeoNewFeature()
        handleDriverOnboardingsHighlights()
        handleSettingsBadge()
        // The debug menu is offered only when deviceInfoProvider reports a debug build.
        if (deviceInfoProvider.isDebug()) view.showDebugMenu()
    }


    override fun onRouterAttached(router: MainNavigation) {
        super.onRouterAttached(router)
        // Runs only once the router is attached, so navigation that follows can use router.
        view.onNavigationReady()
    }


    fun onMenuOpened() {
        view.closeNavigationDrawer()
        router.openMenuScreen()
    }


    fun onProfileClicked() {
        view.closeNavigationDrawer()
        view.openProfile()
    }


    fun onSettingsClicked() {
        trackingService.logInfo("settings_screen")
        view.closeNavigationDrawer()
        router.openSettings()
    }


    fun onCommissionProgramsClicked() {
        view.closeNavigationDrawer()
        trackingService.logInfo("sidebar_commission_programs_item_tap")
        router.openCommissionPrograms(false)
    }


    // Commission plates open the programs screen, and only a planned program passes true. The two
    // bonus program kinds open the bonus program screen and log their kind as guarantee or
    // individual. MultipleActiveProgram logs an empty program id because it stands for more than
    // one program. Any other item type does nothing.
    fun onMenuItemSelected(item: CommissionAdapter.ProgramItem) {
        when (item) {
            CommissionAdapter.ProgramItem.MultipleActiveProgram -> {
                logCommissionPlateTap("")
                router.openCommissionPrograms(false)
            }
            is CommissionAdapter.ProgramItem.ActiveProgram.ValtaVan,
            is CommissionAdapter.ProgramItem.ActiveProgram.ProfitBudgetProgram,
            is CommissionAdapter.ProgramItem.CompletedProgram -> {
                logCommissionPlateTap(item.programId)
                router.openCommissionPrograms(false)
            }
            is CommissionAdapter.ProgramItem.PlannedProgram -> {
                logCommissionPlateTap(item.programId)
                router.openCommissionPrograms(true)
            }
            is CommissionAdapter.ProgramItem.ActiveProgram.GuaranteeBonusProgram -> {
                trackBonusProgramPlateTap(item.programId, "guarantee")
                router.openBonusProgram(item.programId, true)
            }
            is CommissionAdapter.ProgramItem.ActiveProgram.IndividualBonusProgram -> {
                trackBonusProgramPlateTap(item.programId, "individual")
                router.openBonusProgram(item.programId, true)
            }
            else -> Unit
        }
    }


    // The same sectors event is logged whether the sectors are being shown or hidden.
    fun setSectorsVisible(visible: Boolean) {
        trackingService.logInfo("sectors")
        view.setSectorsVisible(visible)
    }


    fun onUpdateClicked() {
        view.closeNavigationDrawer()
        router.openAppUpdate()
    }


    // The accepted flag is set before the demo starts. resetSession clears it again when the
    // session ends.
    fun onDemoModePopupAccepted() {
        demoModeAccepted = true
        trackingService.logInfo("demo_mode_popup_accept_tap")
        startDemoOnboarding()
    }


    fun onDemoModePopupSkipped() {
        trackingService.logInfo("demo_mode_popup_skip_tap")
        skipOnboardingUseCase.execute(OnboardingType.DEMO)
    }


    // The launch is not awaited, so openChainOfOrdersSettings does not wait for the isAdsEnabled
    // check. The map is cleared and the onboarding shown only when isAdsEnabled returns false.
    fun onChainOfOrdersSettingsClicked() {
        scope?.launch {
            if (!settingsStore.isAdsEnabled()) {
                settingsStore.clearMap()
                view.showChainOfOrdersOnboarding()
            }
        }
        view.openChainOfOrdersSettings()
    }


    fun onCloseOnboardingClicked(showCaseType: String, type: OnboardingType) {
        scope?.launch {
            // A failed statistics fetch drops only the trackingService event. The dialog below is shown
            // either way.
            runCatching { withContext(ioDispatcher) { CloseOnboardingSuspendLambda(this@MainPresenter)() } }.onSuccess { stats ->
                trackingService.trackEventWithOrderStatistics("onboarding_popup", stats, mapOf("current_card" to showCaseType))
            }
        }
        view.showCloseOnboardingDialog(type)
    }


    // The onboarding is hidden at once. skipOnboardingUseCase runs inside the coroutine but
    // outside runCatching, so if it throws, the skip event is not tracked.
    fun onCloseOnboardingApproved(type: OnboardingType) {
        view.hideOnboarding()
        scope?.launch {
            skipOnboardingUseCase.execute(type)
            runCatching { withContext(ioDispatcher) { OnboardingApprovedCoroutine(this@MainPresenter)() } }.onSuccess { stats ->
                trackingService.trackEventWithOrderStatistics("onboarding_popup_skip", stats)
            }
        }
    }


    // The restriction reasons are logged from the current snapshot before the restrictions screen
    // opens.
    fun onSecondaryActionClicked() {
        logRestrictionTap()
        router.openRestrictions()
    }


    // The number of wallets decides the target. One wallet opens that wallet by its id, and
    // several open the wallet list. The statistics screen itself is only logged.
    fun onStatisticsClicked() {
        view.closeNavigationDrawer()
        trackingService.logInfo("statistics_screen")
        scope?.launch {
            when (val nav = withContext(ioDispatcher) { StatisticsNavigationCoroutine(this@MainPresenter)() }) {
                is GetWalletNavigationTypeUseCase.NavigationType.SingleWallet ->
                    router.openWallet(nav.walletId)
                is GetWalletNavigationTypeUseCase.NavigationType.MultipleWallets ->
                    router.openWallets()
            }
        }
    }


    // A failed fetch yields null and nothing opens. BROWSER opens the URL outside the app.
    // WEB_VIEW first clears the animation setting in settingsStore and then opens the in-app page
    // typed DRIVER_UP. Any other navigation type does nothing.
    fun onDriverClubClicked() {
        view.closeNavigationDrawer()
        scope?.launch {
            runCatching {
                withContext(ioDispatcher) { DriverClubFetcher(this@MainPresenter)(this) }
            }.getOrNull()?.let { info ->
                when (info.navigation) {
                    GetDriverClubUseCase.DriverClubInfo.NavigationType.BROWSER -> {
                        trackingService.logInfo("loyalty_program_button")
                        router.openBrowser(info.url)
                    }
                    GetDriverClubUseCase.DriverClubInfo.NavigationType.WEB_VIEW -> {
                        settingsStore.clearAnimation()
                        trackingService.logInfo("driver_up_program_button")
                        router.openWebPage(info.url, WebActivity.WebPageType.DRIVER_UP)
                    }
                    else -> Unit
                }
            }
        }
    }


    fun onPurchaseInCashOnboardingReadMoreClicked() {
        scope?.launch {
            trackingService.trackEventWithParams("onboarding_popup", mapOf("current_card" to "delivery_buyout_onboarding_popup_details_button"))
            // A failed fetch still reaches the handler, as null
            runCatching {
                withContext(ioDispatcher) { BuyoutFetcher(this@MainPresenter)(this) }
            }.getOrNull().ifNotEmpty { text ->
                router.openBrowser(text)
            }
        }
        // The onboarding is marked as shown right away, not after the browser opens.
        // setShowedMainScreenPurchaseInCashOnboarding does this through
        // settingsStore.clearUserData.
        setShowedMainScreenPurchaseInCashOnboarding()
    }


    // Although it is suspend, it returns as soon as the inner coroutine is launched. The popup
    // appears later, with the fetched value, or with null when the fetch fails.
    private suspend fun handleShowTinVerificationCase() {
        trackingService.logInfo("identification_popup")
        scope?.launch {
            runCatching {
                withContext(ioDispatcher) {
                    TinVerificationCaseCoroutine(this@MainPresenter).invoke()
                }
            }.onSuccess {
                view.showIdentificationPopup(it)
            }.onFailure {
                view.showIdentificationPopup(null)
            }
        }
    }


    // The message is shown only when getRestrictionMessageRes maps the reasons to a string, but
    // the restrictions block is shown in every case. For example, the reasons {CARD_ABSENT} give
    // main_reason_card followed by showRestrictions.
    private fun handleRestrictions(restrictions: List<DriverRestriction>) {
        val resource = getRestrictionMessageRes(restrictions)
        resource?.let { stringRes ->
            view.showRestrictionMessage(stringRes)
        }
        view.showRestrictions()
    }


    // Only four reasons reach the view, each passed on unchanged. Every other QueueEventReason is
    // dropped.
    private fun handleOfferStatus(status: QueueEventReason) {
        when (status) {
            QueueEventReason.ORDER_OFFER_REJECTED -> view.showOfferStatus(QueueEventReason.ORDER_OFFER_REJECTED)
            QueueEventReason.OFFER_DISABLED -> view.showOfferStatus(QueueEventReason.OFFER_DISABLED)
            QueueEventReason.DRIVER_OUT_OF_SECTOR -> view.showOfferStatus(QueueEventReason.DRIVER_OUT_OF_SECTOR)
            QueueEventReason.SECTOR_QUEUE_DISABLED -> view.showOfferStatus(QueueEventReason.SECTOR_QUEUE_DISABLED)
            else -> Unit
        }
    }


    // The refresh is requested before the subscription starts. The proposals stream then delivers
    // the refreshed state along with later changes.
    private fun handleUnreadMessages() {
        messagesRefresher.refresh()
        scope?.launch {
            // collectLatest drops work for an older emission when a newer one arrives. The badge
            // is on while either kind of notification is unread.
            proposalsSource.proposals.collectLatest {
                // Only the proposals field of badgeState.info is replaced. This keeps the
                // signalLevel written by showDriverSignal for the next showSelectedVehicle.
                badgeState = badgeState.copy(info = badgeState.info.copy(proposals = it))
                view.showProposalBadgeState(it.hasUnreadSystemNotifications || it.hasUnreadMarketingNotifications)
            }
        }
    }


    // The chain-of-orders filter is turned off first and then every offer filter. Both calls share
    // one runCatching, so a failure in the first skips the second.
    private suspend fun prepareForDemoMode() {
        // Failures are ignored
        runCatching {
            updateChainOfOrdersFilterStateUseCase.execute(false)
            disableAllOrderOfferFiltersUseCase.execute()
        }
    }


    // Loading shows progress. Success passes on whether the data is non-null, and
    // handleBonusesVehicleSelected hides the progress. Error hides the progress itself and goes to
    // wallet selection.
    private suspend fun handleVehicleResult(vehicleResult: Resource<Vehicle>) {
        when (vehicleResult) {
            is Resource.Loading -> {
                view.showProgress()
            }

            is Resource.Success -> {
                handleBonusesVehicleSelected(hasVehicle(vehicleResult))
            }

            is Resource.Error -> {
                view.hideProgress()
                router.navigateToWalletSelection()
            }
        }
    }


    private fun prepareNavigationView() {
        handleProfileInfo()
        scope?.launch {
            unlockFlow.emit(getAboutServiceVisibleUseCase.execute())
        }
        scope?.launch {
            // Only the first value of the offer order stream is checked, so the cashback badge is
            // set once per attach and does not follow later offers.
            if (observeOfferOrderUseCase.execute().first() != null) {
                view.showCashbackBadge()
            } else {
                view.hideCashbackBadge()
            }
        }
    }


    // With a vehicle selected, it goes to the wallet and returns early. Otherwise one wallet leads
    // to the bonuses of that wallet id, and several lead to wallet selection. Progress is hidden
    // only after the navigation type has been fetched, so a throw from that fetch leaves the
    // progress shown.
    private suspend fun handleBonusesVehicleSelected(isVehicleSelected: Boolean) {
        if (isVehicleSelected) {
            view.hideProgress()
            router.navigateToWallet()
            return
        }
        when (val result = withContext(ioDispatcher) {
            getWalletNavigationTypeUseCase.execute()
        }) {
            is GetWalletNavigationTypeUseCase.NavigationType.SingleWallet -> router.navigateToBonuses(result.walletId)
            GetWalletNavigationTypeUseCase.NavigationType.MultipleWallets -> router.navigateToWalletSelection()
        }
        view.hideProgress()
    }


    // The vehicle is shown at once. The one-time overlay with plate, make and model appears only
    // while isOverlayShown is false.
    internal fun handleVehicleIsSelected(vehicle: Vehicle) {
        showSelectedVehicle(vehicle)
        scope?.launch {
            val driverRepo = settingsStore
            val isVehicleSelectionConfirmed = driverRepo.isOverlayShown()
            if (isVehicleSelectionConfirmed) return@launch
            // The flag is set before the active-screen check. If an overlay covers the screen, the
            // vehicle overlay is therefore skipped and not offered again until
            // handleVehicleNotSelected resets the flag.
            driverRepo.setOverlayShown(true)
            val isMainScreenActive = isMainScreenActive()
            if (isMainScreenActive.not()) return@launch
            val licensePlate = vehicle.licensePlate
            val make = vehicle.make
            val model = vehicle.model
            view.showVehicle(licensePlate, make, model)
        }
    }


    private fun openFiltersPage() {
        trackingService.logInfo("open_filters_page")
        router.navigateToFilters()
    }


    fun onOnboardingNextNavigation(step: String) {
        trackingService.trackEventWithParams(
            event = "main_onboarding_next_navigation_button_tap",
            properties = mapOf("step" to step))
    }


    fun onOnboardingPrevNavigation(step: String) {
        trackingService.trackEventWithParams(
            event = "main_onboarding_prev_navigation_button_tap",
            properties = mapOf("step" to step))
    }


    // Sends tap_result false. When unsubscribe is true, the verification dialog is hidden for the
    // future. Sectors reload only when notRepurchaseCheck passes, and a successful reload
    // refreshes the header through refreshMainData.
    fun onVerifyTinCancelled(unsubscribe: Boolean) {
        trackingService.trackEventWithParams(
            event = "pass_identification_popup_tap",
            properties = mapOf(
                "tap_result" to false,
                "unsubscribe" to unsubscribe))

        if (unsubscribe) {
            setNeedHideTinVerificationDialogUseCase.execute()
        }

        scope?.launch {
            if (notRepurchaseCheck.isEligible()) {
                updateSectors()
            }
        }
    }


    // Sends tap_result true. When unsubscribe is true, the TIN info dialog is hidden for the
    // future. In every case the TIN screen opens with the POPUP source.
    fun onAddIdentificationPopupAction(unsubscribe: Boolean) {
        trackingService.trackEventWithParams(
            event = "add_identification_code_popup_tap",
            properties = mapOf(
                "tap_result" to true,
                "unsubscribe" to unsubscribe))

        if (unsubscribe) {
            setNeedHideTinInfoDialogUseCase.execute()
        }
        router
            .openTaxIdentification(openingSource = ChangeTaxIdentificationNumberActivity.Companion.OpeningSource.POPUP)
    }


    fun onVerifyTinClicked(unsubscribe: Boolean) {
        trackingService.trackEventWithParams(
            event = "pass_identification_popup_tap",
            properties = mapOf(
                "tap_result" to true,
                "unsubscribe" to unsubscribe))

        if (unsubscribe) {
            setNeedHideTinVerificationDialogUseCase.execute()
        }

        // Here getSectors runs on ioDispatcher inside runCatching. refreshUserSession calls the
        // same provider on the caller's thread.
        scope?.launch {
            val result = runCatching {
                withContext(ioDispatcher) { sectorsListProvider.getSectors() }
            }

            // A failed or empty sector load ends silently; otherwise the TIN screen opens.
            result.getOrNull()?.takeIf { it.isNotEmpty() }?.let {
                router.openTaxIdentification(ChangeTaxIdentificationNumberActivity.Companion.OpeningSource.DIALOG)
            }
        }
    }


    fun openEfir() {
        trackingService.logInfo("open_efir")
        router.openEfir()
    }


    // Uses the same wallet-count check as onStatisticsClicked, but with the router's
    // navigationSingleWallet and navigationMultipleWallets entries, and it closes the menu rather
    // than the drawer.
    fun onWalletClicked() {
        view.closeMenu()
        trackingService.logInfo("wallet_screen")

        scope?.launch {
            val navigationType = withContext(ioDispatcher) {
                getWalletNavigationTypeUseCase.execute()
            }

            when (navigationType) {
                is GetWalletNavigationTypeUseCase.NavigationType.SingleWallet -> {
                    router.navigationSingleWallet(navigationType.walletId)
                }

                is GetWalletNavigationTypeUseCase.NavigationType.MultipleWallets -> {
                    router.navigationMultipleWallets()
                }
            }
        }
    }


    // A null sectors list triggers a reload, which refreshes the header on success. Any non-null
    // list, even an empty one, opens the filters page.
    fun refreshUserSession() {
        if (sectorsListProvider.getSectors() == null) {
            updateSectors()
        } else {
            openFiltersPage()
        }
    }


    // Cancelling the earlier job also fires its completion handler, so
    // handleDemoOnboardingFinished runs for the cancelled run too. The new run shows the demo
    // onboarding, waits 5000 ms, and then ends demo mode from its own completion handler. If the
    // run is cancelled earlier, demo mode ends at that point. With a null scope, bringFriendFlow
    // becomes null.
    fun onFirstDemoOnboardingTargetClicked() {
        bringFriendFlow?.cancel()
        bringFriendFlow = scope?.launch {
            view.showDemoOnboarding()
            delay(5000L)
        }?.also {
            it.invokeOnCompletion { handleDemoOnboardingFinished() }
        }
    }


    fun onFishPlaceToggled(enabled: Boolean) {
        val step = if (enabled) "fish_place_enable" else "fish_place_disable"
        trackingService.logInfo(step)
        view.setFishPlace(enabled)
    }


    // No toggleEvent is given, so updateProductState sends the analytics event with toggle_state.
    // The repurchase product is switched to the given state.
    fun showDeliveryOnboardingPopUp(enabled: Boolean) {
        updateProductState(
            productId = "repurchase",
            productName = "cash",
            isToggled = enabled,
            analyticsEvent = "delivery_onboarding_pop_up_ok",
            toggleEvent = null,
        ) {
            scope?.launch {
                // The delivery onboarding is marked COMPLETED when the product update ends,
                // whether it succeeded or failed, because onDone runs on both paths.
                settingsStore.setOnboardingStatus(DELIVERY_ONBOARDING, OnboardingStatus.COMPLETED.key)
            }
        }
    }


    fun onDeliveryOnboardingMoreClicked(url: String) {
        openLink(
            url = url,
            logText = "delivery_onboarding_pop_up_more")
    }


    // The loading indicator is shown first. A null last location leaves it showing and does not
    // move the map.
    fun onCurrentLocationClicked() {
        trackingService.logInfo("current_location_button")

        currentLocationRequested = true
        view.showLocationLoading()
        locationProvider.getLastLocation()?.let { location ->
                view.moveToLocation(location)
            }
    }


    // setRatingShown(false) runs in its own coroutine. logout does not wait for it.
    fun onLogoutClicked() {
        view.closeMenu()
        scope?.launch {
            settingsStore.setRatingShown(false)
        }
        logout()
    }


    // Cancelling the running request first means repeated taps keep only one SOS request in
    // flight.
    fun sendSos() {
        trackingService.logInfo("sos_button")
        selectedItem?.cancel()

        selectedItem = scope?.launch {
            runCatching {
                withContext(ioDispatcher) {
                    sendSosUseCase.execute()
                }
            }
                .onSuccess {
                    view.showMessage(2131952054)
                    Logger.logVerbose("Send SOS request OK")
                }
                .onFailure {
                    // A ticket that is already being processed is only logged, and the driver sees
                    // no message. Any other failure shows the red error dialog and is logged as a
                    // warning.
                    when (it) {
                        is TicketIsBeingProcessedException -> {
                            Logger.logWarning("${javaClass.name}.sendSos Send SOS error TicketIsBeingProcessedException: ${it.localizedMessage}")
                        }

                        else -> {
                            view.showMessage(
                                messageRes = 2131952619,
                                titleRes = 2131952515,
                                colorSchema = ColoredDialogFragment.ColorSchema.RED
                            )

                            Logger.logWarning("${javaClass.name}.sendSos Send SOS error: ${it.localizedMessage}")
                        }
                    }
                }
        }
    }


    fun onMainOnboardingCompleteClicked() {
        trackingService.logInfo("main_onboarding_complete_button_tap")
        completeOnboardingUseCase.execute(OnboardingType.MAIN)
    }


    fun onMockGeoTapped() {
        trackingService.logInfo("mock_geo_tap")
        when (dialogController) {
            ActivityStatus.ACTIVE -> view.showMockGeo()
            ActivityStatus.ENABLED -> router.setMockGeo(enable = false)
            else -> {}
        }
    }


    // The graphics are hidden before the VIEW event is tracked. handleNewYearGraphics also tracks
    // VIEW when it shows the graphics.
    fun onNewYearAnimationFinished() {
        view.hideNewYearAnimation()
        scope?.launch {
            trackNewYearAnimationUseCase.track(TrackNewYearAnimationUseCase.AnimationEventType.VIEW)
        }
    }


    fun onMenuItemTapped() {
        view.closeMenu()
        router.openMenu()
    }


    // The source screen is stored on branding before the branding screen opens.
    private fun openScreen(screenName: String) {
        branding.setSourceScreen(screenName)
        router.openBranding()
    }


    // Both program counts are read at tap time and sent next to the tapped program id.
    private fun logCommissionPlateTap(valtaVanId: String) {
        trackingService.trackEventWithParams(
            "main_screen_commission_program_plate_tap",
            mapOf(
                "comm_program_id" to valtaVanId,
                "active_programs_count_with_budget" to activeValtaVanCounter.count(),
                "active_programs_count_without_budget" to inactiveValtaVanCounter.count()
            )
        )
    }


    private fun handleDisabilityElements(){
        // Each collector gets its own launch, so the restricted features are subscribed once for each.
        scope?.launch {
            reviewsApi.observeRestrictedFeatures()
                .collect(BroadcastBlacklistCollector(this@MainPresenter))
        }
        scope?.launch {
            reviewsApi.observeRestrictedFeatures()
                .collect(FiltersBlacklistCollector(this@MainPresenter))
        }
        scope?.launch {
            // combine emits after both streams have produced a value. FilterRestrictionsMapper
            // maps each pair of restrictions and restricted features, and the collector handles
            // the result.
            combine(reviewsApi.observeRestrictions(), reviewsApi.observeRestrictedFeatures(), FilterRestrictionsMapper()::invoke)
                .collect(FilterRestrictionsCollector(this@MainPresenter))
        }
    }


    // Each reason is sent as its toString in lower case, taken from the current restrictions
    // snapshot.
    private fun logRestrictionTap() {
        val restrictionReasons = reviewsApi.getRestrictions()
            .map { it.restrictionReason.toString().lowercase() }

        trackingService.trackEventWithParams(
            "main_screen_restriction_message_tap",
            mapOf(
                "restriction_reasons" to restrictionReasons
            )
        )
    }


    internal fun refreshProductView() {
        // A Blocked vehicle selection hides the toggle and the filter info whatever badgeState
        // says; before the first selection state comes in, neither is hidden for it.
        if (badgeState.isEtherEnabled && vehicleSelectionState !is ObserveVehicleSelectionUseCase.VehicleSelectionState.Blocked) {
            // When the ether toggle is allowed, its visibility follows dispatchingEnabled.
            view.setEtherBoxVisible(dispatchingEnabled)
        } else {
            view.disableEther()
        }

        // For example, the default badgeState with a Selected vehicle shows the filters with
        // green200 for both counters. Any Blocked state hides them.
        if (badgeState.filterInfo.isEnabled && vehicleSelectionState !is ObserveVehicleSelectionUseCase.VehicleSelectionState.Blocked) {
            view.showFilters(
                badgeState.filterInfo.autoTakeCountColorForEnabled,
                badgeState.filterInfo.etherCountColorForEnabled,
            )
        } else {
            view.hideFilters()
        }
    }


    // Nothing is sent for an empty list or for one with no program of an active kind.
    // isAnyActiveKind is evaluated in the scope of ProgramState.MultipleActive.
    private fun logCommissionProgramsView(programs: List<ProgramState>) {
        val hasActive = with(ProgramState.MultipleActive) { programs.any { it.isAnyActiveKind() } }

        if (!hasActive) return

        trackingService.trackEventWithParams(
            "main_screen_commission_programs_plate_view",
            mapOf(
                "active_programs_count_with_budget" to activeValtaVanCounter.count(),
                "active_programs_count_without_budget" to inactiveValtaVanCounter.count()
            )
        )
    }


    // A null balance hides the amount. A negative amount uses logout_btn_text, and zero or a
    // positive amount uses gray6. For example, an amount below zero is shown in logout_btn_text
    // with the balance's currency symbol.
    internal fun showActiveOrder(balance: Balance?) {
        if (balance == null) {
            view.hideBalance()
        } else {
            val amount = balance.amount
            val balanceColor = when {
                amount.value.isNegative() -> R.color.logout_btn_text
                else -> R.color.gray6
            }
            view.showAmount(
                amount = amount.toDisplayString(),
                currencySymbol = balance.currencySymbol,
                colorRes = balanceColor
            )
        }
    }


    // Logging and navigation are independent. A null url still logs logText, and a null logText
    // still opens the link.
    private fun openLink(url: String?, logText: String?) {
        logText?.let { info -> trackingService.logInfo(info) }
        url?.let { link -> router.openLink(link) }
    }


    // The current collectors of the queue state and event streams, kept so that handleDriverQueue
    // can cancel them before it subscribes again.
    private var driverQueueStateJob: Job? = null
    private var driverQueueEventJob: Job? = null

    private fun handleDriverQueue(){
        // States and events are collected in separate coroutines, so neither stream waits on the
        // other. Collectors from an earlier call are cancelled first.
        driverQueueStateJob?.cancel()
        driverQueueEventJob?.cancel()
        // handleChainOfOrders calls handleDriverQueue on each chain state, so both subscriptions
        // restart each time. The cancels above leave exactly one collector of each stream.
        driverQueueStateJob = scope?.launch {
            supportApi.getDriverQueueStateFlow()
                .collect(QueueStateCollector(this@MainPresenter))
        }
        driverQueueEventJob = scope?.launch {
            supportApi.getDriverQueueInfoFlow()
                .collect(QueueEventCollector(this@MainPresenter))
        }
    }


    // The region-specific chain title is resolved first, because three of the four outcomes show
    // it.
    private suspend fun updateChainOfOrdersView(
        chainOfOrdersViewState: ChainOfOrdersViewState,
        isVehicleSelected: Boolean,
        isOnline: Boolean
    ) {
        val title = getRegionStringResUseCase.getStringResId(
            GetRegionStringResUseCase.RegionStringConsumer.METHOD_INFORMER_CHAIN_TITLE
        )

        // An inactive state or a missing vehicle takes priority over everything else and shows the
        // warning.
        if (!chainOfOrdersViewState.isActive || !isVehicleSelected) {
            showChainOfOrdersWarning(chainOfOrdersViewState, title)
            return
        }

        // A running chain shows the chain itself while online, and the method dialog with the
        // title while offline. For example, with an active state, a selected vehicle and isRunning
        // false, the error is shown with the chain title.
        if (chainOfOrdersViewState.isRunning) {
            if (isOnline) {
                showChainOfOrders(chainOfOrdersViewState)
            } else {
                openChainOfOrders(chainOfOrdersViewState, title)
            }
            return
        }

        showChainOfOrdersError(chainOfOrdersViewState, title)
    }


    private fun handleDriverState(){
        // scope may be null, in which case nothing is launched and no job is stored.
        val job = scope?.launch {
            observeDriverStateUseCase
                .observeDriverState()
                .collect(DriverStateCollector(this@MainPresenter))
        }
        // The job is kept in activeJobs, so logout cancels this collection.
        job?.let { activeJobs.add(it) }
    }


    // With no toggleEvent, analyticsEvent, if present, is sent with toggle_state. With a
    // toggleEvent, that event is logged only when switching on, and analyticsEvent is logged
    // without parameters. For example, onExtraCargoToggled(false) logs only
    // delivery_onboarding_popup_extra_cargo.
    private fun updateProductState(productId: String,
                                   productName: String,
                                   isToggled: Boolean,
                                   analyticsEvent: String?,
                                   toggleEvent: String?,
                                   onDone: () -> Unit
    ){
        view.showProgress()
        if(toggleEvent == null){
            analyticsEvent?.let {
                trackingService.trackEventWithParams(
                    analyticsEvent,
                    mapOf("toggle_state" to isToggled.toOnOff())
                )
            }
        } else{
            if(isToggled) {
                trackingService.logInfo(toggleEvent)
            }
            analyticsEvent?.let { trackingService.logInfo(it) }
        }
        val job = scope?.launch {
            runCatching {
                withContext(ioDispatcher) {
                    updateDeliveryProductStateUseCase(
                        UpdateDeliveryProductStateUseCase.Params(productId, productName, isToggled)
                    )
                }
            }.onSuccess {
                // onDone runs and progress is hidden on both success and failure, so callers'
                // follow-up refreshes happen whatever the update returns.
                onDone.invoke()
                view.hideProgress()
            }.onFailure {
                onDone.invoke()
                view.hideProgress()
            }
        }
        // Runs when the job completes, fails or is cancelled, so the vehicle selection is reset on
        // every outcome.
        job?.invokeOnCompletion { vehicleSelection = null }
    }


    // The animated or the static driver-up item is chosen from the stored animation setting, and
    // only when a driver-up URL exists.
    private suspend fun handleDriverUpUrls(urls: ContactResources.KnowledgeBaseUrls) {
        val specialUrl = urls.driverUpUrl
        if (specialUrl != null) {
            if (settingsStore.isAnimationEnabled()) {
                view.showDriverUpAnimation()
            } else {
                view.showDriverUpStatic()
            }
        }
        // Falls back to the club URL when no driver-up URL is present
        (specialUrl ?: urls.driverClubUrl).ifNotEmpty { url -> view.setReloadAction { router.openUrl(url) } }
    }


    private fun handlePhotoControlStatus(
        status: DraftStatus?,
        ticketId: String?,
    ) {
        when (status) {
            null,
            DraftStatus.SENT,
            DraftStatus.REVIEW,
            DraftStatus.APPROVED,
            DraftStatus.REJECTED,
            -> {
                cachedCity = null
                view.hidePhotoControl()
            }

            DraftStatus.DRAFT,
            DraftStatus.CLARIFICATION,
            -> {
                // cachedCity holds the ticket id only while the ticket waits for the driver. Every
                // other listed status, or null, clears it.
                cachedCity = ticketId
                // onToolbarRightIconClicked opens photo control only while cachedCity is non-null,
                // so the icon's action follows these two statuses.
                view.showPhotoControlTicket()
                trackingService.logInfo(PHOTO_CONTROL_LOG_ACTION)
            }

            else -> Unit
        }
    }


    // A null snapshot is ignored. The sector name is resolved first for every state and is an
    // empty string when the id is unknown. READY_FOR_RE_ENQUEUE is shown the same way as
    // READY_FOR_ENQUEUE.
    internal fun handleQueueStatus(driverQueue: DriverQueueState?) {
        if (driverQueue == null) return
        val sectorName: String? = driverQueue.let { resolveSectorName(sectorId = it.sectorId) }
        when (driverQueue.queueState) {
            QueueMembershipState.NOT_IN_QUEUE -> {
                view.showNotInQueue()
            }

            QueueMembershipState.READY_FOR_ENQUEUE,
            QueueMembershipState.READY_FOR_RE_ENQUEUE,
            -> {
                view.showReadyForEnqueue(sectorName)
            }

            QueueMembershipState.IN_QUEUE -> {
                // The IN_QUEUE state is expected to carry a position. The !! throws if
                // driverPosition is null.
                view.showInQueue(sectorName, driverQueue.driverPosition!!)
            }

            else -> Unit
        }
    }


    // The empty handler keeps a failure of the counter stream from reaching the scope.
    // collectLatest shows the newest count.
    private fun handleOfferFilterCount() {
        scope?.launch(CoroutineExceptionHandler { _, _ -> }) {
            observeEnabledOfferFiltersStateUseCase.execute().collectLatest {
                view.showOfferFilterCount(it.activeCount)
            }
        }?.also { activeJobs.add(element = it) }
    }


    // The unverified account notice appears only when consumeSessionFlag returns true. This check
    // runs once per view attach.
    private fun handleUnverifiedAccount() {
        if (sessionCheck.consumeSessionFlag()) {
            isCashOnboardingShown = false
            view.showUnverifiedAccount()
        }
    }


    // Two sources feed handlePhotoControlStatus: ticket change events, and the ticket of each
    // Selected vehicle. Whichever arrives last decides the icon and cachedCity.
    private fun handlePhotoControlTicket() {
        scope?.launch {
            observeSelectedVehiclePhotoControlTicketChangedUseCase.observeTicketChanged().collect {
                handlePhotoControlStatus(
                    status = it.status,
                    ticketId = it.ticketId,
                )
            }
        }
        // States other than Selected leave the icon and cachedCity as they were.
        scope?.launch {
            observeVehicleSelectionUseCase.execute().collect {
                if (it is ObserveVehicleSelectionUseCase.VehicleSelectionState.Selected) {
                    handlePhotoControl(it)
                }
            }
        }
    }


    private fun handleProfileInfo() {
        scope?.launch {
            val profile = runCatching {
                profileApi.getProfileInfo()
            }.getOrNull()
            if (profile != null) {
                view.setRating(profile.rating)
                view.setName(firstName = profile.firstName.orEmpty())
                // The avatar is set only for a non-empty URL, so an empty one keeps the previous
                // image.
                if (profile.avatar.isNotEmpty()) {
                    view.setAvatar(avatarUrl = profile.avatar)
                }
            }
            getDispatchingInfoUseCase.execute().collectLatest {
                view.showDispatchingInfo(it)
            }
        }
        // handleKarma starts right after the launch and does not wait for the profile coroutine,
        // whose dispatching info collection keeps running.
        handleKarma()
    }


    // A single BLACKLIST entry is enough to show the notice. An empty list hides it.
    internal fun handleBlacklistRestriction(restrictions: List<DriverRestriction>) {
        val isBlacklistRestricted =
            restrictions.any { it.restrictionReason == RestrictionReason.BLACKLIST }
       if (isBlacklistRestricted)
           view.showBlacklistRestriction()
        else
           view.hideBlacklistRestriction()
    }


    private fun resetOrdersView() {
        view.clearOrders()
        view.showEmptyOrders()
    }


    // The cases are checked in order. No active restrictions clears the orders and shows the empty
    // state. A2C among the restricted features shows the restriction message and block. Otherwise
    // the home sectors and chain distance views are hidden. For example, one restriction with the
    // features [A2C] goes to handleRestrictions.
    internal fun updateRestrictions(
        activeRestrictions: List<DriverRestriction>,
        restrictedFeatures: List<RestrictionEventType>,
    ) {
        when {
            activeRestrictions.isEmpty() -> resetOrdersView()
            isA2cRestricted(restrictedFeatures) ->
                handleRestrictions(restrictions = activeRestrictions)

            else -> resetViews()
        }
    }


    // The view is reset and demoModeAccepted is cleared before the router drops its session, so a
    // new session starts without an accepted demo.
    private fun resetSession() {
        view.resetSessionView()
        demoModeAccepted = false
        router.clearSession()
    }


    // A vehicle without a photo control ticket passes null for both values, which hides the icon
    // and clears cachedCity.
    private fun handlePhotoControl(selected: ObserveVehicleSelectionUseCase.VehicleSelectionState.Selected) {
        handlePhotoControlStatus(
            status = selected.vehicle.photoControlTicket?.status,
            ticketId = selected.vehicle.photoControlTicket?.ticketId,
        )
    }


    // Any two or more reasons give card_tin, whatever they are. For example,
    // {FINANCIAL_VERIFICATION} gives tin, and an empty set or one with other reasons gives null
    // under restriction_reasons.
    private fun buildRestrictionReasons(a2cRestrictionReasons: Set<RestrictionReason>): Map<String, String?> = mapOf(
        ANALYTICS_RESTRICTION_REASONS to when {
            a2cRestrictionReasons.size > 1 -> RESTRICTION_CARD_TIN
            a2cRestrictionReasons.contains(element = RestrictionReason.CARD_ABSENT) -> RESTRICTION_CARD
            a2cRestrictionReasons.contains(element = RestrictionReason.FINANCIAL_VERIFICATION) -> RESTRICTION_TIN
            else -> null
        },
    )


    // The passkey settings onboarding check is evaluated first, and its result is handed to
    // SettingsBadgeCoroutine.
    private fun handleSettingsBadge() {
        scope?.launch {
            SettingsBadgeCoroutine(this@MainPresenter)(shouldShowPasskeySettingsOnboardingUseCase.execute())
        }
    }


    // For example, a set holding only BLACKLIST returns null, so handleRestrictions shows no
    // message, only the restrictions block.
    private fun getRestrictionMessageRes(restrictions: List<DriverRestriction>): Int? {
        val reasons = restrictions.restrictionReasons()
        return when {
            // This uses the same order of checks as buildRestrictionReasons, so the message and
            // the getOrderStatisticsUseCase value stay in step.
            reasons.size > 1 -> R.string.main_reason_card__tin
            reasons.contains(element = RestrictionReason.CARD_ABSENT) -> R.string.main_reason_card
            reasons.contains(element = RestrictionReason.FINANCIAL_VERIFICATION) -> R.string.main_reason_tin
            else -> null
        }
    }


    // isDeselected chooses the vehicle section over the empty one. The branding badge is hidden
    // either way.
    internal fun handleVehicleNotSelected(isDeselected: Boolean) {
        resetChosenVehicle()
        view.clearSelectedVehicle()

        if (isDeselected) {
            view.showVehicleSection()
        } else {
            view.showEmptyVehicleSection()
        }

        view.hideBrandingBadge()

        scope?.launch {
            // Clearing the overlay flag lets handleVehicleIsSelected show the vehicle overlay
            // again on the next selection.
            settingsStore.setOverlayShown(false)
        }
    }


    // Progress is shown inside the coroutine and hidden by the completion handler, so it also goes
    // away on failure or cancellation.
    private fun sendChainOfOrdersChangeStateRequest(enabled: Boolean) {
        scope?.launch {
            view.showProgress()
            val result = runCatching {
                withContext(ioDispatcher) {
                    updateChainOfOrdersFilterStateUseCase.execute(enabled)
                }
            }

            if (result.isSuccess) {
                // After a successful change, the filter is read again from orderFiltersApi so that
                // the analytics describe the new state.
                val filter = orderFiltersApi.getChainOfOrdersFilter(false)
                trackFastSearch(filter)
            }

            // Only a failed update is mapped to an error message, and the analytics step is
            // skipped in that case.
            result.exceptionOrNull()?.let { handleError(it) }
        }?.invokeOnCompletion { view.hideProgress() }
    }


    // When ifNotEmpty yields null for the link, the view reports the link as unavailable instead
    // of opening it.
    private fun openLink(linkType: LinkType, link: String?) {
        if (link.ifNotEmpty { view.openLink(linkType, it) } == null) {
            view.showLinkUnavailable()
        }
    }


    // The vehicle uid is tracked first. The flags are nullable and count only when they are true.
    private fun showSelectedVehicle(vehicle: Vehicle) {
        updateChosenVehicle(vehicle.uid)

        when {
            // Branded with priority wins first. For example, isBranded null with
            // hasDispatchingPriority true gives PRIORITY, and both null or false show only the
            // plate.
            vehicle.isBranded == true && vehicle.hasDispatchingPriority == true -> {
                view.showBrandedVehicle(
                    licensePlate = vehicle.licensePlate,
                    brandType = BrandType.BRANDED_WITH_PRIORITY
                )
            }

            vehicle.isBranded == true -> {
                view.showBrandedVehicle(
                    licensePlate = vehicle.licensePlate,
                    brandType = BrandType.BRANDED
                )
            }

            vehicle.hasDispatchingPriority == true -> {
                view.showBrandedVehicle(
                    licensePlate = vehicle.licensePlate,
                    brandType = BrandType.PRIORITY
                )
            }

            else -> {
                view.showVehicleLicensePlate(
                    licensePlate = vehicle.licensePlate
                )
            }
        }

        view.showVehicleSection()

        // The signal state repeats the last signal level and unread notifications kept in badgeState.
        view.updateSignalState(
            signalLevel = badgeState.info.signalLevel,
            proposalsViewModel = badgeState.info.proposals,
            enabled = dispatchingEnabled
        )

        refreshProductView()
    }


    private fun handleBroadcastFilterCount() {
        scope?.let {
            // The handler keeps failures of the counter stream from reaching the scope
            val job = it.launch(CoroutineExceptionHandler { _, _ -> }) {
                observeEnabledEtherFiltersStateUseCase.execute().collectLatest { count ->
                    view.showBroadcastFiltersCount(count.activeCount)
                }
            }

            activeJobs += job
        }
    }


    private fun handleVehicleSelection() {
        scope?.let {
            val job = it.launch {
                // collectLatest drops unfinished handling when a newer state arrives. A state
                // without a selected vehicle leaves the view as it is.
                observeVehicleSelectionUseCase.execute().collectLatest { state ->
                    vehicleSelectionState = state
                    // vehicleSelectionState is stored before showSelectedVehicle runs, so the
                    // refreshProductView call inside it already sees the new state.
                    if (state is ObserveVehicleSelectionUseCase.VehicleSelectionState.Selected) {
                        showSelectedVehicle(state.vehicle)
                    }
                }
            }

            activeJobs += job
        }
    }


    private fun handleChainOfOrders() {
        scope?.let {
            val job = it.launch {
                // combine emits only after all three flows have emitted once. Values bind by
                // position, so the first comes from disableAllOrderOfferFiltersUseCase and the second from
                // observePaymentState.
                combine(
                    observeEnabledOfferFiltersStateUseCase.execute(),
                    observeEnabledEtherFiltersStateUseCase.execute(),
                    observeChainOfOrdersStateUseCase.observeChainingOrdersState()
                ) { paymentState, tutorialViewState, chainOfOrders ->
                    Triple(paymentState, tutorialViewState, chainOfOrders)
                }.collectLatest { (paymentState, tutorialViewState, chainOfOrders) ->
                    applyChainOfOrdersState(chainOfOrders) {
                        // The lambda ignores the method it is given and restarts the queue
                        // subscriptions for each chain state.
                        handleDriverQueue()
                    }

                    // By position in combine, paymentState holds the offer filter state and
                    // tutorialViewState the ether filter state. The product view is refreshed only
                    // when either is enabled.
                    if (paymentState.enabled
                        || tutorialViewState.enabled
                    ) {
                        refreshProductView()
                    }
                }
            }

            activeJobs += job
        }
    }


    // The header shows the signal with the city when a level is known, and the city alone
    // otherwise.
    private fun showDriverSignal(
        driverSignal: Int?,
        cityName: String
    ) {
        // The level is stored even when it is null, so a later showSelectedVehicle repeats the
        // current value.
        badgeState = badgeState.copy(info = badgeState.info.copy(signalLevel = driverSignal))
        if (driverSignal != null) {
            view.showSignal(driverSignal, cityName)
        } else {
            view.showCity(cityName)
        }

    }


    // The view is updated before onStateSet runs. A home filter that is null or disabled counts as
    // not enabled.
    private fun applyChainOfOrdersState(
        state: ChainOfOrdersViewState,
        onStateSet: (viewTarget: OrderMethod) -> Unit
    ) {
        when {
            state.home?.isEnabled == true -> {
                // The !! is reached only after the check above found home non-null and enabled.
                // Only the sector names are shown.
                view.showHomeSectors(state.home!!.sectors.map { it.name })
                onStateSet(OrderMethod.HOME)
            }

            else -> {
                view.showChainOfOrdersDistance(state.distance)
                onStateSet(OrderMethod.CHAIN_OF_ORDERS)
            }
        }
    }


    private fun resetViews() {
        view.hideHomeSectors()
        view.hideChainOfOrdersDistance()
    }


    // The error type decides the message. Any Throwable other than NetworkError or ServerError
    // shows the unknown error.
    private fun handleError(error: Throwable) {
        when (error) {
            is NetworkError -> view.showNetworkError()
            is ServerError -> view.showServerError()
            else -> view.showUnknownError()
        }
    }


    // The sign-out event is logged before the coroutine starts. Inside it, any throw is only
    // logged with a tag, and the steps after the failing one, including resetSession, are skipped.
    private fun logout() {
        trackingService.logInfo("driver_sign_out")

        scope?.launch {
            try {
                trackingService.trackEvent("session_terminated")
                authRepository.logout()

                // Running jobs are stopped before the session data is cleared
                activeJobs.forEach { it.cancel() }

                view.onLoggedOut()

                // The region name is read before clearSession and written back as the region code,
                // so the region survives the clear.
                val name = settingsStore.getRegionName()
                settingsStore.clearSession()
                settingsStore.setRegionCode(name)

                resetSession()
            } catch (e: Throwable) {
                Logger.logWarningWithTag("MainPresenter.onLogout", e.message.orEmpty())
            }
        }
    }


    private fun trackBonusProgramPlateTap(bonusProgramId: String, bonusProgramType: String) {
        trackingService.trackEventWithParams(
            "main_screen_bonus_program_plate_tap",
            mapOf(
                "bonus_program_id" to bonusProgramId,
                "bonus_program_type" to bonusProgramType,
            ),
        )
    }


    // The method is chosen from the home filter in the same way as in applyChainOfOrdersState, and
    // then the chain view is refreshed.
    private fun openChainOfOrders(state: ChainOfOrdersViewState, @StringRes messageRes: Int) {
        if (state.home?.isEnabled == true) {
            view.showChainOfOrdersMethod(OrderMethod.HOME, messageRes)
        } else {
            view.showChainOfOrdersMethod(OrderMethod.CHAIN_OF_ORDERS, messageRes)
        }

        view.refreshChainOfOrders()
    }


    // For example, an enabled home filter that is running with distance 3 and two sectors sends
    // fast_search_enable with radius 3, sectors_count 2, search_type homefilter and source
    // main_screen.
    private fun trackFastSearch(filter: ChainOfOrdersFilter) {
        val filterProps = mapOf(
            "search_type" to if (filter.home?.isEnabled == true) "homefilter" else "fastsearch",
            "source" to "main_screen"
        )

        if (filter.isRunning) {
            // sectors_count is null when there is no home filter. The two maps share no keys, so
            // adding them keeps every property.
            val enableProps = hashMapOf<String, Any?>(
                "fast_search_filter_radius" to filter.distance,
                "sectors_count" to filter.home?.sectors?.size,
            )

            trackingService.trackEventWithParams("fast_search_enable", enableProps + filterProps)
        } else {
            trackingService.trackEventWithParams("fast_search_disable", filterProps)
        }
    }



    // The restriction reasons are read once and used for both the analytics event and the choice
    // of card.
    fun onA2CDeniedRestrictionClicked() {
        val infos = reviewsApi.getRestrictions().restrictionReasons()
        trackingService.trackEventWithParams(
            "main_screen_cashless_restriction_plate_tap",
            buildRestrictionReasons(infos)
        )

        scope?.launch {
            // A failed wallet lookup is swallowed; the cards open only on success.
            runCatching {
                withContext(ioDispatcher) {
                    PendingPaymentsFetcher(this@MainPresenter).invoke()
                }
            }.onSuccess { walletId ->
                handleRestrictionCards(walletId, infos)
            }
        }
    }


    // CARD_ABSENT takes precedence, so a driver with both reasons is sent to withdraw funds only.
    // With neither reason nothing opens.
    private fun handleRestrictionCards(walletId: String, causes: Set<RestrictionReason>) {
        if (causes.contains(RestrictionReason.CARD_ABSENT)) {
            router.openWithdrawFunds(walletId, WithdrawFundsOptionsViewModel.LaunchingSource.CASHLESS_RESTRICTION_PLATE)
        } else if (causes.contains(RestrictionReason.FINANCIAL_VERIFICATION)) {
            router.openTaxIdentification(ChangeTaxIdentificationNumberActivity.Companion.OpeningSource.RESTRICTION_PLATE)
        }
    }


    fun onAboutServiceClicked() {
        trackingService.logInfo("sidebar_about_service")
        view.closeSidebar()
        router.openAboutService()
    }


    fun onDriverProfileClicked() {
        trackingService.logInfo("profile_driver_profile")
        view.closeSidebar()
        router.openDriverProfile()
    }


    // After the update ends, extraWeightCheck refreshes its product whether the update succeeded
    // or not.
    fun onExtraCargoToggled(enabled: Boolean) {
        updateProductState(
            productId = "extra_weight",
            productName = "extra_weight",
            isToggled = enabled,
            analyticsEvent = "delivery_onboarding_popup_extra_cargo",
            toggleEvent = "delivery_onboarding_popup_extra_cargo_toggle"
        ) {
            scope?.launch {
                extraWeightCheck.refreshProduct()
            }
        }
    }


    fun onExtraCargoMoreClicked(link: String) {
        openLink(link, "delivery_onboarding_popup_extra_cargo_more")
    }


    fun onSidebarItemClicked() {
        view.closeSidebar()
        router.openSidebarItem()
    }


    // knowledgePlate stays null until handleKnowledgePlates succeeds. Until then the URLs are
    // fetched here on each tap.
    fun onBonusesClicked() {
        trackingService.logInfo("bonus_screen")
        trackingService.logInfo("bonus_screen_active_tap")

        view.closeSidebar()
        scope?.launch {
            // The bonuses screen opens with the bonus program page of the knowledge base.
            router.openBonuses((knowledgePlate ?: getKnowledgeBaseUrlsUseCase.execute()).driverBonusProgramUrl)
        }
    }


    // A failed fetch gives null, which is passed to ifNotEmpty together with OpenWebPageCallback.
    fun onBringFriendClicked() {
        view.closeSidebar()
        trackingService.logInfo("referral_program_button_tap")

        scope?.launch {
            val link = runCatching {
                withContext(ioDispatcher) {
                    BringFriendLinkCoroutine(this@MainPresenter)()
                }
            }.getOrNull()

            link.ifNotEmpty(OpenWebPageCallback(this@MainPresenter))
        }
    }


    fun onPhotocontrolOnboardingTapped() {
        trackingService.logInfo("photocontrol_onboarding_button_tap")
        completeOnboardingUseCase.execute(OnboardingType.PHOTOCONTROL)
    }


    fun onOrdersTabSelected() {
        trackSidebarOpened()
        view.openSidebar()
    }


    // The same flow as onExtraCargoToggled, for the cashless postpayment product, with
    // postpaymentCheck refreshed afterwards.
    fun onPostpaymentToggled(enabled: Boolean) {
        updateProductState(
            productId = "postpayment",
            productName = "cashless",
            isToggled = enabled,
            analyticsEvent = "delivery_onboarding_popup_cashless_postpaid",
            toggleEvent = "delivery_onboarding_popup_cashless_postpaid_toggle"
        ) {
            scope?.launch {
                postpaymentCheck.refreshProduct()
            }
        }
    }


    fun onCashlessMoreClicked(link: String) {
        openLink(link, "delivery_onboarding_popup_cashless_postpaid_more")
    }


    fun onChainOfOrdersClicked() {
        trackingService.logInfo("fast_search_tap")

        scope?.launch {
            // When the filter is on, a request with false turns it off, and the offer filter count
            // is not checked.
            if (getChainOfOrdersFilterStateUseCase.execute()) {
                ObnoRaRequest(this@MainPresenter, false)(this)
                return@launch
            }

            val bonuses = getEnabledOfferFiltersCountUseCase.execute()

            // When the filter is off, any enabled offer filter leads to a popup first. With zero
            // enabled filters, a request with true goes out at once. For example, filter off with
            // 2 offer filters shows the fast search popup.
            if (bonuses > 0) {
                trackingService.logInfo("fast_search_popup")
                view.showFastSearchPopup()
            } else {
                ObnoRaRequest(this@MainPresenter, true)(this)
            }
        }
    }


    // Of the failures, only NetworkUnavailableException reaches the driver, as the no-network
    // dialog. Other failures are dropped.
    fun onDriverStateChanged(driverState: DriverState) {
        // Only the latest state change request is kept running
        additionalLoadJob?.cancel()
        additionalLoadJob = scope?.launch {
            runCatching {
                withContext(ioDispatcher) {
                    DriverStateSender(this@MainPresenter, driverState)(this)
                }
            }.onFailure {
                if (it is NetworkUnavailableException) {
                    view.showNoNetworkDialog()
                }
            }
        }
        // While the survey flag is unset, switching to BUSY shows the region's offline
        // description. Other states show nothing.
        scope?.launch {
            if (!settingsStore.isSurveyShown()){
                if (driverState == DriverState.BUSY) {
                    view.showOfflineStateDescription(getRegionStringResUseCase.getStringResId(GetRegionStringResUseCase.RegionStringConsumer.STATE_SWITCH_OFFLINE_DESCRIPTION))
                }
            }
        }
        // free_enable is logged only for FREE, and free_disable for every other state.
        if (driverState == DriverState.FREE) {
            trackingService.logInfo("free_enable")
        } else {
            trackingService.logInfo("free_disable")
        }
    }


    // cachedCity holds the ticket id from handlePhotoControlStatus. While it is null, the tap is
    // only logged.
    fun onToolbarRightIconClicked() {
        trackingService.logInfo("photocontrol_button_click")
        val city = cachedCity
        if (city != null) {
            scope?.launch {
                val url = getPhotoControlUrlUseCase.execute(city)
                router.openPhotoControl(url)
            }
        }
    }


    // The dont_show_again value is tracked in both cases. The stored setting is changed only when
    // it is true.
    fun onDriverStateOfflineOnboardingResult(dontShowAgain: Boolean) {
        if(dontShowAgain) {
            scope?.launch {
                settingsStore.clearTracking()
            }
        }

        trackingService.trackEventWithParams(
            event = "disable_status_popup",
            properties = mutableMapOf("dont_show_again" to dontShowAgain)
        )
    }


    fun onDriverRadioClicked() {
        view.closeDrawer()
        trackingService.logInfo("radio_tap")
        scope?.launch {
            runCatching {
                withContext(ioDispatcher) { RadioFetcher(this@MainPresenter)(this) }
            }.getOrNull().ifNotEmpty(RadioSink(this@MainPresenter))
        }
    }


    fun onCallCenterClicked() {
        trackingService.logInfo("call_center_button")
        view.closeDrawer()
        view.openCallCenter()
    }


    fun onTrafficToggled(enabled: Boolean) {
        trackingService.logInfo("traffic")
        view.setTrafficEnabled(enabled)
    }


    fun onKarmaClicked() {
        view.closeDrawer()
        trackingService.logInfo("evrivel_karma_screen")
        router.openKarma()
    }


    // Clears the flag set by onCurrentLocationClicked before the popup closes.
    fun onPopupClosed() {
        currentLocationRequested = false
        view.closePopup()
    }


    fun onVehicleClicked() {
        trackingService.logInfo("vehicle_screen")

        // With no scope nothing launches, job stays null, and progress is neither shown
        // nor hidden.
        val job = scope?.launch {
            view.showProgress()

            runCatching {
                withContext(ioDispatcher) {
                    getVehicleEventUseCase.execute()
                }
            }.onSuccess { eventResult ->
                isViewReady.value = true
                view.closeDrawer()

                // Exhaustive over VehicleTabEvent, so a new event value must get a branch here.
                when (eventResult) {
                    VehicleTabEvent.OPEN_VEHICLE_TAB -> router.navigateToVehicleTab()
                    VehicleTabEvent.OPEN_SELECT_VEHICLE_TAB -> {
                        router.navigateToVehicleActivity(openFromTab = 1)
                    }
                }
            }.onFailure {
                view.showVehicleError()
            }
        }
        // The completion handler hides progress on success, failure and cancellation alike.
        job?.invokeOnCompletion {
            view.hideProgress()
        }
    }


    fun onDemoModeCancelTapped() {
        trackingService.trackEventWithParams(
            event = "demo_mode_cancel_button_tap",
            properties = mapOf("step_number" to 0)
        )
    }


    // The demo onboarding is cancelled before the view leaves demo mode.
    fun onDemoModeCancelConfirmed() {
        trackingService.trackEventWithParams(
            event = "demo_mode_cancel_confirmation_action",
            properties = mapOf("action" to "cancel_demo")
        )
        cancelOnboardingUseCase.execute(OnboardingType.DEMO)
        view.finishDemoMode()
    }


    fun onDemoModeBackClicked() {
        trackingService.trackEventWithParams(
            event = "demo_mode_cancel_confirmation_action",
            properties = mapOf("action" to "back")
        )
    }


    // The resolved sector name is what gets passed as sectorId, and it is an empty string when the
    // id is unknown.
    fun onAddIdentificationCodeClicked() {
        view.hideIdentificationCodeInfo()
        view.openAddIdentificationCode(sectorId = resolveSectorName(sectorId = supportApi.getSectorId()))
    }


    // Mirrors onVerifyTinCancelled for the TIN info popup, but gates the buyout onboarding on
    // repurchaseCheck instead of reloading sectors.
    fun onEnterTinCancelled(unsubscribe: Boolean) {
        trackingService.trackEventWithParams(
            event = "add_identification_code_popup_tap",
            properties = mapOf(
                "tap_result" to false,
                "unsubscribe" to unsubscribe
            )
        )
        if (unsubscribe) setNeedHideTinInfoDialogUseCase.execute()
        scope?.launch {
            if (repurchaseCheck.isEligible()) {
                handlePurchaseInCashOnboarding()
            }
        }
    }


    // A failed statistics fetch drops the event and shows nothing to the driver.
    internal fun trackPhotoControlOnboardingShowed() {
        scope?.launch {
            runCatching {
                withContext(ioDispatcher) {
                    getOrderStatisticsUseCase.execute()
                }
            }.onSuccess {
                trackingService.trackEventWithOrderStatistics("onboarding_photocontrol", it)
            }
        }
    }


    private fun resetChosenVehicle() {
        trackingService.trackEventWithParams("main_screen", mapOf("chosen_vehicle" to "no_vehicle"))
    }


    private fun handleDriverOnboardingsHighlights() {
        scope?.launch {
            observeDriverOnboardingHighlightNeededUseCase.execute(OnboardingType.DEMO).collectLatest { hasHighlightNeeded ->
                view.showDriverOnboardingNeedUpdate(hasHighlightNeeded)
            }
        }
    }


    // The same main_screen event carries the vehicle uid here, or no_vehicle from
    // resetChosenVehicle.
    private fun updateChosenVehicle(chosenVehicle: String) {
        trackingService.trackEventWithParams("main_screen", mapOf("chosen_vehicle" to chosenVehicle))
    }


    private fun handleCommissionPrograms() {
        scope?.launch {
            observeCommissionProgramsUseCase.observeCommissionPrograms().collect { commissionPrograms ->
                logCommissionProgramsView(commissionPrograms)
                // Analytics are sent before the view update, and the currency symbol is read again
                // for each emission.
                view.showCommissionPrograms(commissionPrograms, getCurrencySymbolUseCase.getCurrencySymbol())
            }
        }
    }


    // The header shows the driver's city, with the signal of the driver's first fleet when there
    // is one.
    private suspend fun refreshMainData() {
        val profile = profileApi.getProfileInfo()
        showDriverSignal(profile.fleets.firstOrNull()?.signal, getCityNameUseCase.execute(profile.regionId))
    }


    // The vehicle onboarding badges go once the onboarding has been shown.
    private suspend fun finishVerificationFlow() {
        vehicleBadgeFlow.emit(false)
        hasCashlessSectorFlow.emit(false)
    }


    // The count shown is the size of each emitted orders list.
    private fun handleEtherOrdersCount() {
        scope?.launch {
            orderStoreApi.getOrdersFlow().collect { orders ->
                view.showEtherOrdersCount(orders.size)
            }
        }
    }


    private fun updateSectors() {
        scope?.launch {
            runCatching {
                withContext(ioDispatcher) {
                    sectorsListProvider.getSectors()
                }
            }.onSuccess {
                // The sector list itself is discarded. Success only triggers the header refresh.
                refreshMainData()
            }.onFailure {
                Logger2.logWarningWithTag("MainFragmentPresenter.updateSectors", it.localizedMessage)
            }
        }
    }


    // Emits pairs once both streams have produced a value, and then on each change of either.
    private fun handleFilterRestrictions() {
        scope?.launch {
            combine(
                observeChainOfOrdersStateUseCase.observeChainingOrdersState(),
                observeActiveRestrictionsUseCase.observeActiveRestrictions()
            ) { filtersState, restrictions ->
                filtersState to restrictions
            }.collect {
                view.showFilterRestrictions(it)
            }
        }
    }


    // subscribeCurrentOnboarding runs unless both checks pass. Only when the card-io flag and
    // isDarkTheme() are both true is the first onboarding shown directly instead, followed by
    // setRatingShown(false) and the graphics run.
    private fun handleFirstOnboarding() {
        scope?.launch {
            // The flag is read once through value, so a later change does not rerun this choice
            // during the attach.
            if (firebaseCase.bearingFromCoordinateFlow.value) {
                if (!settingsStore.isDarkTheme()) {
                    subscribeCurrentOnboarding()
                } else {
                    view.showFirstOnboarding()
                    settingsStore.setRatingShown(false)
                    handleNewYearGraphics()
                }
            } else {
                subscribeCurrentOnboarding()
            }
        }
    }


    // A failed or null result ends the coroutine without logging the event or showing the popup.
    private fun handleForceDeliveryBuyoutOnboarding() {
        scope?.launch {
            val popUp = runCatching {
                withContext(ioDispatcher) {
                    BuyoutFetcher(this@MainPresenter)(this)
                }
            }.getOrNull() ?: return@launch

            trackingService.logEvent("delivery_buyout_onboarding_pop_up")
            view.showDeliveryBuyoutOnboarding(popUp)
        }
    }


    // The last applied plate; the bonuses item opens its link without fetching the URLs again.
    private var knowledgePlate: ContactResources.KnowledgeBaseUrls? = null

    private fun applyKnowledgePlate(plate: ContactResources.KnowledgeBaseUrls) {
        knowledgePlate = plate
    }


    // In order: the driver-up item and reload action are set, the plate is stored for
    // onBonusesClicked, and then the helper URL is handed on through ifNotEmpty. A failed fetch
    // skips all three.
    private fun handleKnowledgePlates() {
        scope?.launch {
            val plate = runCatching {
                withContext(ioDispatcher) {
                    KnowledgePlatesFetcher(this@MainPresenter)(this)
                }
            }.getOrNull() ?: return@launch

            handleDriverUpUrls(plate)
            applyKnowledgePlate(plate)
            plate.driverHelperUrl.ifNotEmpty {
                KnowledgePlatesSink(this@MainPresenter).invoke(it)
            }
        }
    }


    // A new collector object is built for each location, and collectLatest cancels its work when a
    // newer location arrives.
    private fun handleLocationUpdates() {
        scope?.launch {
            locationProvider.locationFlow.collectLatest {
                LocationUpdateCollector(this@MainPresenter).invoke(it)
            }
        }
    }


    // distinctUntilChanged skips repeated equal states, so ManualGeoHandler runs only when the
    // state changes.
    private fun handleManualGeo() {
        scope?.launch {
            observeManualGeoStateUseCase.execute().distinctUntilChanged().collectLatest {
                ManualGeoHandler(this@MainPresenter).invoke(it)
            }
        }
    }


    private fun handleManualGeoNewFeature() {
        // With a null scope the block is skipped, and the badge keeps its previous
        // value.
        scope?.launch {
            if (isNeedToShowManualGeoNewFeatureUseCase.execute()) {
                view.setBadgeCount(settingsStore.getVersionCode())
            }
        }
    }


    // Both this method and handleManualGeoNewFeature call setBadgeCount, so the badge shows
    // whichever value was set last.
    private fun handleManualPendingPayments() {
        scope?.launch {
            // Each emission is one pending manual payment; it counts once it names a wallet.
            observePaymentStateUseCase.execute().collect { payment ->
                view.setBadgeCount(if (payment.walletId != null) 1 else 0)
            }
        }
    }


    // For example, a Selected vehicle sets the badge to false, a state that is neither Selected
    // nor blocked sets it to true, and Blocked with isBlocked sets it to false.
    private fun handleMenuVehicleBadge() {
        scope?.launch {
            observeVehicleSelectionUseCase.execute().collectLatest { state ->
                // Only a driver blocked by a blacklist entry counts as not approved.
                val isVerificationApproved =
                    !(state is ObserveVehicleSelectionUseCase.VehicleSelectionState.Blocked && state.isBlocked)
                if (isVerificationApproved) {
                    val vehicle = (state as? ObserveVehicleSelectionUseCase.VehicleSelectionState.Selected)?.vehicle
                    view?.setVehicleMenuBadge(vehicle == null)
                    return@collectLatest
                }
                view?.setVehicleMenuBadge(false)
            }
        }
    }


    private fun handleNewEtherOnboarding() {
        scope?.launch {
            // This stays false until the coroutine completes, and it is never set when
            // scope is null.
            _dispatchingEnabled = isNeedToShowNewEtherOnboardingUseCase.execute()
        }
    }


    // && stops at the first failing check, so the later use cases are not called. first() waits
    // for the first onboarding screen value.
    internal fun handleNewYearGraphics() {
        scope?.launch {
            // The graphics are shown only when no main screen onboarding is pending
            val isToShowAnimation =
                !shouldShowAdditionalLoadWizardOnboardingUseCase.execute() &&
                !shouldShowPasskeySettingsOnboardingUseCase.execute() &&
                isNeedToShowNewYearGraphicsUseCase.execute() &&
                currentOnboardingScreen == ObserveCurrentMainScreenOnboardingUseCase.OnboardingScreen.NoneScreen &&
                observeCurrentMainScreenOnboardingUseCase.execute().first() == ObserveCurrentMainScreenOnboardingUseCase.OnboardingScreen.NoneScreen
            // Both the current screen field and a fresh value from the stream must be NoneScreen,
            // together with the three use case checks.
            if (isToShowAnimation) {
                view.showNewYearGraphics()
                trackNewYearAnimationUseCase.track(TrackNewYearAnimationUseCase.AnimationEventType.VIEW)
            } else {
                view.hideNewYearGraphics()
            }
        }
    }


    // In order: the show event is sent, the popup is shown, the city pin flag is set, and the
    // vehicle onboarding badges are recomputed.
    private fun handlePurchaseInCashOnboarding() {
        scope?.launch {
            trackingService.trackEventWithParams(
                "onboarding_popup",
                mapOf("current_card" to "delivery_buyout_onboarding_popup_show")
            )

            view.showDeliveryBuyoutOnboarding()
            // The city pin flag is set before handleVehicleOnboardingBadges reads the settings
            // again.
            settingsStore.setCityPinShown(true)
            handleVehicleOnboardingBadges()
        }
    }


    // A failed check counts as false. The value feeds the burger badge through brandingBadgeFlow
    // and decides the TIN badge.
    private fun handleTinVerificationBadge() {
        scope?.launch {
            val showBadge = runCatching {
                withContext(ioDispatcher) {
                    TinVerificationBadgeCoroutine(this@MainPresenter)()
                }
            }.getOrDefault(false)
            brandingBadgeFlow.emit(showBadge)
            if (showBadge) {
                view.showTinVerificationBadge()
            } else {
                view.hideTinVerificationBadge()
            }
        }
    }


    // isToolbarBurgerBadgeHidden stores the combined badge value. While it is true,
    // handleAboutServiceBadge stops writing burgerBadgeFlow.
    private fun handleToolbarBurgerBadge() {
        scope?.launch {
            isNeedToShowBurgerBadgePartOneFlow().collectLatest { showBadgeState ->
                isToolbarBurgerBadgeHidden = showBadgeState
                view.updateToolbarBurgerBadge(showBadgeState)
            }
        }
    }


    // isOrderFlowEnabled is read once per attach, so a later change does not toggle the button.
    private fun handleTrafficButtonVisibility() {
        scope?.launch {
            val isVisible = firebaseCase.isOrderFlowEnabled
            if (isVisible) {
                view.showTrafficButton()
            } else {
                view.hideTrafficButton()
            }
        }
    }


    private fun handleAboutServiceBadge() {
        scope?.launch {
            unlockFlow.collect { statusFlow ->
                aboutServiceFlow.emit(statusFlow)
                // For example, when the combined badge is already true, the about service value is
                // still stored in aboutServiceFlow, but burgerBadgeFlow is left unchanged.
                if (isToolbarBurgerBadgeHidden) return@collect
                burgerBadgeFlow.emit(statusFlow)
            }
        }
    }


    // The karma status stream over profileApi. streamUseCase is another name for this same object.
    private val mainScreenPurchase = KarmaStatusStream(profileApi)
    private val streamUseCase get() = mainScreenPurchase
    // Gives the stream's model only for UPDATED, and null for every other grade.
    private fun DriverLevelGrade.getResponseModel() = mainScreenPurchase.model.takeIf { this == DriverLevelGrade.UPDATED }

    // UPDATING sets the burger badge and FAILED clears it. UPDATED sets it from
    // isKarmaNewStatusPointAchieved when a model exists, and leaves it unchanged when there is
    // none.
    private fun handleKarma() {
        scope?.launch {
            mainScreenPurchase.observeKarmaStatus().collect { status ->
                when (status) {
                    DriverLevelGrade.UPDATING -> burgerBadgeFlow.emit(true)
                    DriverLevelGrade.FAILED -> burgerBadgeFlow.emit(false)
                    DriverLevelGrade.UPDATED -> {
                        val mdl = status.getResponseModel()
                        if (mdl != null) {
                            burgerBadgeFlow.emit(streamUseCase.isKarmaNewStatusPointAchieved(mdl))
                        }
                    }
                }
            }
        }
    }


    // A failed result or an empty list both give false.
    private fun handleActiveOrders() {
        scope?.launch {
            observeActiveOrdersUseCase.execute().collect { result ->
                activeOrdersFlow.emit(result.getOrNull()?.isNotEmpty() == true)
            }
        }
    }


    // An unknown sector id gives an empty string rather than null, so callers can pass the result
    // on directly.
    internal fun resolveSectorName(sectorId: String): String {
        return getSectorNameUseCase.getSectorName(sectorId) ?: String()
    }


    // The demo onboarding screen hides the wallet badge, and any other screen value shows it.
    private fun handleWalletBadge() {
        scope?.launch {
            observeCurrentMainScreenOnboardingUseCase.execute()
                .map { it == ObserveCurrentMainScreenOnboardingUseCase.OnboardingScreen.DemoScreen }
                .collectLatest { isDemoAccount ->
                if (isDemoAccount == true) {
                    view.hideWalletBadge()
                } else {
                    view.showWalletBadge()
                }
            }
        }
    }


    private fun handleVehicleOnboardingBadges() {
        scope?.launch {
            val gState = settingsStore.isFavoritesShown()
            val favOpen = shouldShowAdditionalLoadWizardOnboardingUseCase.execute()
            // burgerBadgeFlow is also written by handleKarma and handleAboutServiceBadge, so the
            // badge keeps whichever value came last.
            burgerBadgeFlow.emit(gState)
            vehicleBadgeFlow.emit(gState)
            onboardingVisible.emit(favOpen)
            // vehicleBadgeFlow receives two values in turn, and the wizard check is the one that
            // remains. For example, favorites true with wizard false leaves vehicleBadgeFlow false
            // and burgerBadgeFlow true.
            vehicleBadgeFlow.emit(favOpen)

            // The post-payment wizard check also sets onboardingVisible's sibling flag
            // hasCashlessSectorFlow, which finishVerificationFlow later clears.
            val filtersShown = shouldShowPostPaymentWizardOnboardingUseCase.invoke()
            hasCashlessSectorFlow.emit(filtersShown)
        }
    }


    private fun setShowedMainScreenPurchaseInCashOnboarding() {
        scope?.launch {
            settingsStore.clearUserData()
        }
    }


    // The city pin flag is cleared before the badge flows are turned off.
    private fun removeVehicleOnboardingBadges() {
        scope?.launch {
            settingsStore.setCityPinShown(false)
            finishVerificationFlow()
        }
    }


    private fun handleAdditionalLoadOnboarding() {
        scope?.launch {
            runCatching {
                withContext(ioDispatcher) {
                    AdditionalLoadFetcher(this@MainPresenter)(this)
                }
            }
                .onSuccess {
                    // The first value of the pair is shown as is, and the second is formatted with
                    // a sign. A failed fetch shows nothing and keeps the badges.
                    view.showSectorPrice(activePurchaseFlag, it.first, it.second.formatSigned(true))
                    finishVerificationFlow()
                }
        }
    }


    private fun isA2cRestricted(restrictedFeatures: List<RestrictionEventType>): Boolean {
        return restrictedFeatures.contains(RestrictionEventType.A2C)
    }


    fun onSomeActionClicked() {
        view.openSomeAction()
    }


    fun onSomeOtherActionClicked() {
        view.openSomeOtherAction()
    }


    /**
     * Shows the chain-of-orders onboarding with the region-specific title and description.
     */
    fun onOnboardingPartTwoBackClicked() {
        // If scope is null, the safe call skips the launch and nothing is shown; the same
        // holds for every scope?.launch here.
        scope?.launch {
            view.showChainOfOrdersOnboarding(
                getRegionStringResUseCase.getStringResId(GetRegionStringResUseCase.RegionStringConsumer.CHAIN_OF_ORDERS_TITLE),
                getRegionStringResUseCase.getStringResId(GetRegionStringResUseCase.RegionStringConsumer.CHAIN_DESCRIPTION)
            )
        }
    }


    // A null queue state shows Disconnected. Any other state goes through handleQueueStatus like
    // the snapshot does. This job is not kept in activeJobs.
    private fun subscribeMainScreenStatusUpdates() {
        scope?.launch {
            supportApi.getDriverQueueStateFlow()
                .collect { driverQueueState ->
                    if (driverQueueState == null) {
                        view.showMainStatus(status = MainStatus.Disconnected)
                        return@collect
                    }
                    handleQueueStatus(driverQueue = driverQueueState)
                }
        }
    }


    // Shares activePurchaseFlag with onActionChoiceChanged, so whichever is called last decides
    // the value.
    fun setPendingDecision(isPending: Boolean) {
        activePurchaseFlag = isPending
    }


    fun onDetailsClicked() {
        view.openDetails()
    }


    // Marks that the screen is no longer the one opened on startup, in a coroutine that onPause
    // does not wait for.
    fun onPause() {
        scope?.launch {
            settingsStore.setOpenOnStartup(isOpenedOnStartup = false)
        }
    }


    fun onRetryClicked() {
        view.retry()
    }


    fun onChainOfOrdersChangeStateConfirmed() {
        scope?.launch {
            // The chain-of-orders filter is switched to the opposite of its current state.
            val isChainOfOrdersContained = getChainOfOrdersFilterStateUseCase.execute()
            ObnoRaRequest(this@MainPresenter, !isChainOfOrdersContained)(this)
        }
    }


    // Marks the purchase-in-cash onboarding as shown through settingsStore.clearUserData.
    fun onResumeGeoCheck() {
        setShowedMainScreenPurchaseInCashOnboarding()
    }


    // Runs the full current-location action, including its analytics event and loading indicator.
    fun onRefresh() {
        onCurrentLocationClicked()
    }


    /**
     * Tracks that the user stayed in the onboarding, together with the loaded order statistics.
     */
    fun onCloseOnboardingCanceled() {
        scope?.launch {
            runCatching {
                withContext(ioDispatcher) {
                    getOrderStatisticsUseCase.execute()
                }
            }.onSuccess { orderStatistics ->
                trackingService.trackEventWithOrderStatistics(event = "onboarding_popup_stay", statistics = orderStatistics)
            }
        }
    }


    // Reads the queue snapshot again, because the orders change may have moved the driver in the
    // queue.
    fun onOrdersChanged() {
        handleQueueStatus(supportApi.getDriverQueueState())
    }


    // Once the onboarding is done, a confirmation dialog is shown first. Otherwise manual geo is
    // reported off as manual, deactivated, and the location is requested again.
    fun onDeactivateManualGeoClicked() {
        scope?.launch {
            if (settingsStore.isOnboardingDone()) {
                view.showDeactivateManualGeoDialog()
            } else {
                mockGeoReporter.reportMockGeoOff("manual")
                deactivateManualGeoUseCase.deactivate()
                onCurrentLocationClicked()
            }
        }
    }


    // The messages are cleared only when the dialog was opened from the profile.
    fun onDeactivateManualGeoDialogNegativePressed(isFromProfile: Boolean) {
        if (isFromProfile) {
            scope?.launch {
                settingsStore.clearMessages()
            }
        }
    }


    private fun trackSidebarOpened() {
        trackingService.trackEvent("sidebar_open")
    }


    // Does nothing unless isRequested is true. Online maps to FREE and offline to BUSY.
    private fun changeDriverState(isRequested: Boolean, isOnline: Boolean, isForced: Boolean) {
        scope?.launch {
            if (isRequested) {
                changeDriverStateUseCase.execute(if (isOnline) DriverState.FREE else DriverState.BUSY)
            }
        }
    }


    private fun getErrorPredicate(): (Throwable) -> Boolean = { true }


    private fun showChainOfOrdersWarning(
        state: ChainOfOrdersViewState,
        @StringRes messageRes: Int
    ) = applyChainOfOrdersState(state) { method -> view.showChainOfOrdersWarning(method, messageRes) }


    private fun showChainOfOrdersError(state: ChainOfOrdersViewState, @StringRes messageRes: Int) =
        applyChainOfOrdersState(state) { method ->
            view.showChainOfOrdersError(method, messageRes)
        }


    // view::showChainOfOrders receives only the method chosen by applyChainOfOrdersState.
    private fun showChainOfOrders(state: ChainOfOrdersViewState) =
        applyChainOfOrdersState(state, view::showChainOfOrders)


    // An offer order that still has time left when the main screen starts (the driver comes back to it) opens its
    // details again; each offer that comes while it shows opens its own (DriverBackgroundSubscriber).
    private fun subscribeOfferOrders() {
        scope?.launch {
            // first() takes one value, so later offers are not opened from here. router?. skips
            // the navigation when no router is attached.
            observeOfferOrderUseCase.execute().first()?.let { router?.openDetails(it.orderId) }
        }
    }


    // The main screen counts as active while no overlay or panel covers it.
    private suspend fun isMainScreenActive(): Boolean = !overlaysVisible.first() && !panelVisible.value


    // Runs from a job completion handler, possibly after the view has been detached.
    private fun handleDemoOnboardingFinished() {
        view?.finishDemoMode()
    }


    // A Success whose data is null counts as no vehicle.
    private fun hasVehicle(success: Resource.Success<out Vehicle?>): Boolean = success.data != null


    fun onDeactivateManualGeoConfirmed(clearMessages: Boolean) {
        // When scope is null, the launch is skipped and the call does nothing, including the
        // getOrderStatisticsUseCase event.
        scope?.launch {
            mockGeoReporter.reportMockGeoOff("manual")
            deactivateManualGeoUseCase.deactivate()
            onCurrentLocationClicked()
            // The messages are cleared last, after the new location request.
            if (clearMessages) settingsStore.clearMessages()
        }
    }


    fun copySectorId() {
        sectorQueueEnqueuer.enqueueSector(supportApi.getSectorId())
    }


    fun onTaxIdentificationNumberClosed() {
        scope?.launch {
            if (repurchaseCheck.isEligible()) {
                handlePurchaseInCashOnboarding()
            }
        }
    }


    fun onPanelShown() {
        view.setPanelVisible(true)
    }


    fun shareSectorId() {
        sectorQueueLeaver.removeSector(supportApi.getSectorId())
    }


    fun onTabSelected() {
        view.navigateToVehicleActivity(navBarView = 1)
    }


    // Recomputes the TIN verification badge, which also updates the burger badge input.
    fun onQueueRetryClicked() {
        handleTinVerificationBadge()
    }


    // The router receives the resolved sector name, which is empty when the id is unknown.
    fun onSectorInfoClicked() {
        router.showSectorInfo(resolveSectorName(supportApi.getSectorId()))
    }


    // The tap is tracked and the last activity time updated before the graphics are hidden and the
    // state refreshed.
    fun onNewYearAnimationClicked() {
        scope?.launch {
            trackNewYearAnimationUseCase.track(TrackNewYearAnimationUseCase.AnimationEventType.TAP)
            lastActivityTimeUpdater.updateLastActivity()
            view.hideNewYearGraphics()
            view.refreshNewYearState()
        }
    }


    fun startDemoOnboarding() {
        scope?.launch {
            // Any failure from the starter running on ioDispatcher is caught here and leads to the
            // plain start screen, which needs no chain id or title.
            runCatching {
                withContext(ioDispatcher) { DemoOnboardingStarter(this@MainPresenter).invoke() }
            }.onSuccess { selectedChainId ->
                prepareForDemoMode()
                // The filters have already been switched off by this point, with their failures
                // ignored. The retry dialog then gets the chain id and the region's chain title.
                val chainTitle = getRegionStringResUseCase.getStringResId(
                    GetRegionStringResUseCase.RegionStringConsumer.METHOD_INFORMER_CHAIN_TITLE
                )
                view.showRetryDialog(selectedChainId, chainTitle)
                trackingService.logEvent("demo_mode_start_screen_open")
            }.onFailure {
                view.showDemoModeStartScreen()
            }
        }
    }


    // Each call starts another collector. A new OnboardingStateCollector is built for each screen
    // value, and collectLatest cancels the previous one's work.
    fun subscribeCurrentOnboarding() {
        scope?.launch {
            observeCurrentMainScreenOnboardingUseCase.execute().collectLatest { OnboardingStateCollector(this@MainPresenter).invoke(it) }
        }
    }


    fun onOrdersClicked() {
        router.openOrders()
    }


    fun onEarningsClicked() {
        router.openEarnings()
    }


    fun onProfileClicked2() {
        router.openProfile()
    }


    fun onHistoryClicked() {
        router.openHistory()
    }


    // true while any of the five inputs is true. For example, only active orders present is enough
    // to show the burger badge.
    private fun isNeedToShowBurgerBadgePartOneFlow(): Flow<Boolean> =
        combine(
            burgerBadgeFlow,
            brandingBadgeFlow,
            activeOrdersFlow,
            vehicleBadgeFlow,
            isNeedToShowDemoOnboardingBadgeFlow(),
        ) { first, second, third, fourth, fifth ->
            first || second || third || fourth || fifth
        }


    // The buyout product is switched as confirmed; the delivery onboarding completes after it.
    fun onForceDeliveryBuyoutOnboardingConfirmed(confirmed: Boolean) {
        showDeliveryOnboardingPopUp(confirmed)
    }


    // The choice made in an onboarding dialog's switch.
    fun onActionChoiceChanged(checked: Boolean) {
        activePurchaseFlag = checked
    }


    // The false from onStart lets the combine in isNeedToShowBurgerBadgePartOneFlow emit before
    // this use case has produced a value.
    private fun isNeedToShowDemoOnboardingBadgeFlow(): Flow<Boolean> =
        observeDriverOnboardingHighlightNeededUseCase.execute(OnboardingType.DEMO).onStart { emit(false) }


    // A tip on the main screen counts as an overlay while it is shown.
    fun onShowCaseShown(showCase: String, type: OnboardingType) {
        tooltipVisible.value = true
        trackingService.trackEventWithParams(
            event = "onboarding_showcase_shown",
            properties = mapOf("showcase" to showCase, "onboarding_type" to type.key))
    }


    // Clears the tooltip flag, so the tip no longer counts toward overlaysVisible.
    fun onShowCaseClosed(showCase: String) {
        tooltipVisible.value = false
        trackingService.trackEventWithParams(
            event = "onboarding_showcase_closed",
            properties = mapOf("showcase" to showCase))
    }


    // The tip's only button closes it and moves the onboarding on.
    fun onShowCaseButtonClick(showCase: String) {
        // Clears the tooltip flag and tracks the next-navigation event under the showcase's name.
        tooltipVisible.value = false
        onOnboardingNextNavigation(showCase)
    }


    fun onEtherShowCasePrimaryClick() {
        onOnboardingNextNavigation("main_ether")
    }


    fun onEtherShowCaseSecondaryClick() {
        openEfir()
    }


    fun onChainOfOrdersShowCaseClick() {
        onChainOfOrdersClicked()
    }


    // Work in an allowed sector goes on in the ether.
    fun onAllowedSectorConfirmed() {
        openEfir()
    }


    fun onRestrictedSectorConfirmed() {
        router.openRestrictions()
    }


    fun onErrorDialogActionClick(checked: Boolean) {
        onRetryClicked()
    }


    fun onErrorDialogSupportClick(checked: Boolean) {
        router.openSupport()
    }


    // The tutorial confirmation starts the demo mode; its secondary answer skips it.
    fun onConfirmDialogPositiveClick() {
        onDemoModePopupAccepted()
    }


    fun onConfirmDialogSecondaryClick() {
        onDemoModePopupSkipped()
    }


    // A null orderId opens nothing.
    fun onPriceConfirmed(orderId: String?) {
        orderId?.let { router.openDetails(it) }
    }


    fun onLinkClicked(link: String) {
        router.openLink(link)
    }


    fun onLinkLongClicked(link: String) {
        router.openUrl(link)
    }


    fun onSectorSnackbarClicked() {
        onSectorInfoClicked()
    }


    fun onValtaVanClicked(item: CommissionAdapter.ProgramItem) {
        onMenuItemSelected(item)
    }


    private class ScreenState {
        companion object {
            fun initial() = ScreenState()
        }
    }


    /** An action put off until the screen can run it. */
    private fun interface PendingAction {
        fun run()
    }


    // An immutable snapshot that the presenter replaces through copy. isEtherEnabled and
    // filterInfo.isEnabled decide in refreshProductView whether the ether box and the filters may
    // show.
    internal data class DisableElementsByRestrictionsState(
        val isEtherEnabled: Boolean,
        val filterInfo: FilterInfo,
        val info: SignalInfo = SignalInfo(),
    ) {
        /** The last signal level and unread notifications shown in the header. */
        data class SignalInfo(val signalLevel: Int? = null, val proposals: UnreadNotifications? = null)

        /**
         * Color resources for the auto-take and ether counters, used when the filters are shown.
         */
        data class FilterInfo(
            val isEnabled: Boolean,
            @ColorRes val autoTakeCountColorForEnabled: Int,
            @ColorRes val etherCountColorForEnabled: Int,
        )

        companion object {
            /**
             * Everything is enabled by default, both counters are green200, and the signal info is
             * empty.
             */
            fun createDefault(): DisableElementsByRestrictionsState {
                return DisableElementsByRestrictionsState(
                    isEtherEnabled = true,
                    filterInfo = FilterInfo(
                        isEnabled = true,
                        autoTakeCountColorForEnabled = R.color.green200,
                        etherCountColorForEnabled = R.color.green200,
                    ),
                )
            }
        }
    }


    // Analytics values and keys. The restriction values are the ones chosen by
    // buildRestrictionReasons, and DELIVERY_ONBOARDING is the key under which the delivery
    // onboarding status is stored.
    companion object {
        private const val RESTRICTION_CARD_TIN = "card_tin"
        private const val RESTRICTION_CARD = "card"
        private const val RESTRICTION_TIN = "tin"
        private const val ANALYTICS_RESTRICTION_REASONS = "restriction_reasons"
        private const val PHOTO_CONTROL_LOG_ACTION = "photocontrol_button"
        private const val DELIVERY_ONBOARDING = "delivery"
    }
}
