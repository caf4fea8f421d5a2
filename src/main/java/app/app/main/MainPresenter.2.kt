package app.main

import app.platform.DeviceInfoProvider
import app.platform.TrackingService
import app.driver2.DriverApi
import onboarding.ShouldShowAdditionalLoadWizardOnboardingUseCase
import app.usecase2.ChangeDriverStateUseCase
import app.usecase.contacts.GetDriverClubUseCase
import extensions.ifNotEmpty
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.domain.OnboardingType
import app.usecase2.ObservePaymentStateUseCase
import onboarding.SkipOnboardingUseCase
import app.network.base.NetworkAwarePresenter
import app.eligibility.NotRepurchaseCheck
import ua.com.evrivel.uklondriver.features.web.WebActivity
import vehicle.GetPhotoControlUrlUseCase
import app.usecase2.GetWalletNavigationTypeUseCase
import usecase.LinkLabel
import app.usecase2.ObserveDriverStateUseCase
import app.sections.ProposalsSource

/**
 * Presenter for the main screen; attaching the view starts every handler, and the menu and drawer
 * actions route through the view or router.
 */
class MainPresenter @Inject constructor(
    private val authInteractor: LinkLabel,
    private val accountStore: ObserveDriverStateUseCase,
    private val analytics: TrackingService,
    private val layoutCalculator: DriverApi.SupportApi,
    private val changeDriverStateUseCase: ChangeDriverStateUseCase,
    private val analyticsEvents: DeviceInfoProvider,
    private val balanceSource: ProposalsSource,
    private val paginationState: NotRepurchaseCheck,
    private val eventLogger: ShouldShowAdditionalLoadWizardOnboardingUseCase,
    private val viewHolder: ObservePaymentStateUseCase,
    private val appPreferences: GetPhotoControlUrlUseCase,
    private val demoMode: SkipOnboardingUseCase,
    private val brandingBadgeFlow: MutableStateFlow<Boolean>,
    private val brandingFlow2: MutableStateFlow<Boolean>
) : NetworkAwarePresenter<MainView, MainNavigation>() {

    private var demoModeAccepted: Boolean = false

    override fun onRouterAttached(router: MainNavigation) {
        super.onRouterAttached(router)
        // Runs only once the router is attached, so navigation that follows can use getRouter().
        getView().onNavigationReady()
    }

    override fun onViewAttached(view: MainView) {
        super<NetworkAwarePresenter>.onViewAttached(view)
        handleNewEtherOnboarding()
        handleTrafficButtonVisibility()
        handleToolbarBurgerBadge()
        handleManualPendingPayments()
        handleWalletBadge()
        handleMenuVehicleBadge()
        // The queue status is read once here, when the view attaches.
        handleQueueStatus(layoutCalculator.getQueueStatus())
        handleDriverState()
        handleLocationUpdates()
        handleEtherOrdersCount()
        handleBroadcastFilterCount()
        handleOfferFilterCount()
        handleUnverifiedAccount()
        handleVehicleSelection()
        handleActiveOrders()
        view.setupNavigationMenu()
        prepareNavigationView()
        handleChainOfOrders()
        handleFilterRestrictions()
        handleFirstOnboarding()
        handleDriverQueue()
        handleUnreadMessages()
        handleVehicleOnboardingBadges()
        handleCommissionPrograms()
        handleDisabilityElements()
        subscribeOfferOrders()
        handleAboutServiceBadge()
        handleKnowledgePlates()
        handlePhotoControlTicket()
        handleManualGeoState()
        handleManualGeoNewFeature()
        handleDriverOnboardingsHighlights()
        handleSettingsBadge()
        // The debug menu is shown only when the device info reports a debug build.
        if (analyticsEvents.isDebug()) view.showDebugMenu()
    }

    fun onMenuOpened() {
        getView().closeNavigationDrawer()
        getRouter().openMenuScreen()
    }

    fun onProfileClicked() {
        getView().closeNavigationDrawer()
        getView().openProfile()
    }

    fun onSettingsClicked() {
        analytics.logInfo("settings_screen")
        getView().closeNavigationDrawer()
        getRouter().openSettings()
    }

    fun onCommissionProgramsClicked() {
        getView().closeNavigationDrawer()
        analytics.logInfo("sidebar_commission_programs_item_tap")
        getRouter().openCommissionPrograms(false)
    }

    /**
     * Planned programs open the commission screen with true, all other commission plates with
     * false. Bonus programs log their kind and open the bonus screen by id. Any other item is
     * ignored.
     */
    fun onMenuItemSelected(item: CommissionAdapter.ProgramItem) {
        when (item) {
            CommissionAdapter.ProgramItem.MultipleActiveProgram -> {
                // No single program applies here, so the tap is logged with an empty id.
                logCommissionPlateTap("")
                getRouter().openCommissionPrograms(false)
            }
            is CommissionAdapter.ProgramItem.ActiveProgram.ValtaVan,
            is CommissionAdapter.ProgramItem.ActiveProgram.ProfitBudgetProgram,
            is CommissionAdapter.ProgramItem.CompletedProgram -> {
                logCommissionPlateTap(item.programId)
                getRouter().openCommissionPrograms(false)
            }
            is CommissionAdapter.ProgramItem.PlannedProgram -> {
                logCommissionPlateTap(item.programId)
                getRouter().openCommissionPrograms(true)
            }
            is CommissionAdapter.ProgramItem.ActiveProgram.GuaranteeBonusProgram -> {
                trackBonusProgramPlateTap(item.programId, "guarantee")
                getRouter().openBonusProgram(item.programId, true)
            }
            is CommissionAdapter.ProgramItem.ActiveProgram.IndividualBonusProgram -> {
                trackBonusProgramPlateTap(item.programId, "individual")
                getRouter().openBonusProgram(item.programId, true)
            }
            else -> Unit
        }
    }

    fun setSectorsVisible(visible: Boolean) {
        analytics.logInfo("sectors")
        getView().setSectorsVisible(visible)
    }

    fun onUpdateClicked() {
        getView().closeNavigationDrawer()
        getRouter().openAppUpdate()
    }

    fun onDemoModePopupAccepted() {
        // The flag is set before the demo onboarding starts.
        demoModeAccepted = true
        analytics.logInfo("demo_mode_popup_accept_tap")
        startDemoOnboarding()
    }

    fun onDemoModePopupSkipped() {
        analytics.logInfo("demo_mode_popup_skip_tap")
        // Skipping hands the DEMO onboarding type to the skip use case.
        demoMode.execute(OnboardingType.DEMO)
    }

    fun onChainOfOrdersSettingsClicked() {
        // The launch does not block, so the settings screen below opens before this check runs. If
        // the scope is null, only the check is lost.
        this.getPresenterScope()?.launch {
            if (!driverRepository2.isAdsEnabled()) {
                driverRepository2.clearMap()
                getView().showChainOfOrdersOnboarding()
            }
        }
        getView().openChainOfOrdersSettings()
    }

    fun onCloseOnboardingClicked(showCaseType: String, type: OnboardingType) {
        this.getPresenterScope()?.launch {
            // A failed statistics fetch drops only the analytics event. The dialog below is shown
            // either way.
            runCatching { withContext(chainStore) { closeOnboardingSuspendLambda(this@MainPresenter) } }.onSuccess { stats ->
                analytics.trackEventWithOrderStatistics("onboarding_popup", stats, mapOf("current_card" to showCaseType))
            }
        }
        getView().showCloseOnboardingDialog(type)
    }

    fun onCloseOnboardingApproved(type: OnboardingType) {
        // The onboarding is hidden at once, and the skip for this type is passed on in the
        // background.
        getView().hideOnboarding()
        this.getPresenterScope()?.launch {
            chainOfOrdersMapper.execute(type)
            // The skip call runs before the statistics are fetched, and a fetch failure sends no
            // event.
            runCatching { withContext(chainStore) { onboardingApprovedCoroutine(this@MainPresenter) } }.onSuccess { stats ->
                analytics.trackEventWithOrderStatistics("onboarding_popup_skip", stats)
            }
        }
    }

    fun onSecondaryActionClicked() {
        logRestrictionTap()
        getRouter().openRestrictions()
    }

    fun onStatisticsClicked() {
        getView().closeNavigationDrawer()
        analytics.logInfo("statistics_screen")
        this.getPresenterScope()?.launch {
            when (val nav = withContext(chainStore) { statisticsNavigationCoroutine(this@MainPresenter) }) {
                is GetWalletNavigationTypeUseCase.NavigationType.SingleWallet ->
                    getRouter().openWallet(nav.walletId)
                is GetWalletNavigationTypeUseCase.NavigationType.MultipleWallets ->
                    getRouter().openWallets()
            }
        }
    }

    fun onDriverClubClicked() {
        getView().closeNavigationDrawer()
        this.getPresenterScope()?.launch {
            // Any failure leaves the closed drawer and no navigation.
            runCatching {
                withContext(chainStore) { driverClubFetcher(this@MainPresenter) }
            }.getOrNull()?.let { info ->
                when (info.navigation) {
                    // Navigation types other than browser and web view do nothing.
                    GetDriverClubUseCase.DriverClubInfo.NavigationType.BROWSER -> {
                        analytics.logInfo("loyalty_program_button")
                        getRouter().openBrowser(info.url)
                    }
                    GetDriverClubUseCase.DriverClubInfo.NavigationType.WEB_VIEW -> {
                        driverRepository2.clearAnimation()
                        analytics.logInfo("driver_up_program_button")
                        getRouter().openWebPage(info.url, WebActivity.WebPageType.DRIVER_UP)
                    }
                    else -> Unit
                }
            }
        }
    }

    fun onPurchaseInCashOnboardingReadMoreClicked() {
        this.getPresenterScope()?.launch {
            analytics.trackEventWithParams("onboarding_popup", mapOf("current_card" to "delivery_buyout_onboarding_popup_details_button"))
            // A failed fetch still reaches the handler, as null
            runCatching {
                withContext(chainStore) { purchaseInCashReadMoreFetch(this@MainPresenter) }
            }.getOrNull().ifNotEmpty { text ->
                getRouter().openBrowser(text)
            }
        }
        // This runs right after the launch without waiting for it, so the onboarding is marked as
        // shown even when the fetch fails or no link opens.
        setShowedMainScreenPurchaseInCashOnboarding()
    }

    companion object
}
