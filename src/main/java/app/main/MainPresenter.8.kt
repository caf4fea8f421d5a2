package app.main

import androidx.annotation.StringRes
import app.network.base.NetworkAwarePresenter
import app.usecase.commissionprograms.ActiveValtaVanCounter
import data.repository.DriverRestrictionsRepository
import data.repository.OrderStore
import app.domain.OnboardingType
import app.domain.filters.GetEnabledOfferFiltersCountUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.Logger
import app.logging2.Logger2
import numeric.ifNotEmpty
import onboarding.CompleteOnboardingUseCase
import onboarding.ObserveDriverOnboardingHighlightNeededUseCase
import onboarding.ShouldShowAdditionalLoadWizardOnboardingUseCase
import app.platform.DeviceInfoProvider
import app.platform.TrackingService
import app.sections.ProposalsSource
import restriction.restrictionReasons
import app.sectors.SectorsListProvider
import ua.com.evrivel.uklondriver.base.model.filters.ChainOfOrdersFilter
import ua.com.evrivel.uklondriver.data.pojo.filters.ChainOfOrdersViewState
import app.usecase2.ChangeDriverStateUseCase
import usecase.GetDriverRestrictionsUseCase
import app.usecase2.ObserveActiveRestrictionsUseCase
import usecase.ObserveBonusesUseCase
import app.usecase2.ObserveDriverStateUseCase
import app.usecase2.ObservePaymentStateUseCase
import vehicle.UpdateDeliveryProductStateUseCase
import app.usecase2.GetVehicleUseCase

class MainPresenter(
    private val updateDeliveryProductStateUseCase: UpdateDeliveryProductStateUseCase,
    private val changeDriverStateUseCase: ChangeDriverStateUseCase,
    private val snippets2: DriverRestrictionsRepository,
    private val analytics2: TrackingService,
    private val getEnabledOfferFiltersCountUseCase: GetEnabledOfferFiltersCountUseCase,
    private val orderStore: OrderStore,
    private val getVehicleUseCase: GetVehicleUseCase,
    private val sectorsListProvider: SectorsListProvider,
    private val observeDriverStateUseCase: ObserveDriverStateUseCase,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val observePaymentStateUseCase: ObservePaymentStateUseCase,
    private val activeValtaVanCounter: ActiveValtaVanCounter,
    private val observeBonusesUseCase: ObserveBonusesUseCase,
    private val observeActiveRestrictionsUseCase: ObserveActiveRestrictionsUseCase,
    private val proposalsSource: ProposalsSource,
    private val shouldShowAdditionalLoadWizardOnboardingUseCase: ShouldShowAdditionalLoadWizardOnboardingUseCase,
    private val getDriverRestrictionsUseCase: GetDriverRestrictionsUseCase,
    private val observeDriverOnboardingHighlightNeededUseCase: ObserveDriverOnboardingHighlightNeededUseCase,
    private val accessibilityHelper: CompleteOnboardingUseCase,
    private val logger2: Logger2,
) : NetworkAwarePresenter<MainView, MainNavigation>() {
    private var currentLocationRequested = false
    private val isLoading = MutableStateFlow(false)

    companion object

    private fun logout() {
        analytics2.logInfo("driver_sign_out")

        // The sign-out event is logged before this, so it is recorded even when no scope is
        // available and none of the steps below run.
        getCoroutineScope()?.launch {
            try {
                sessionTracker.track("session_terminated")
                logoutUseCase.execute()

                // Running jobs are stopped before the session data is cleared
                vehiclesHolder.forEach { it.cancel() }

                // The view hears of the logout before notifications are cleared and before
                // navigation.
                getCurrentView().onLoggedOut()

                // The value returned here feeds both the stored region code and the navigation
                // target, so it must be read before either of them.
                val name = chainOfOrdersCoordinator.execute()
                notificationsDataSource.clearSession()
                driverRepository2.setRegionCode(name)

                navigateTo(name)
            } catch (e: Throwable) {
                // Any step that throws skips every later step, so notifications may stay uncleared
                // and navigation never happens; the failure is only logged.
                Logger.logWarningWithTag("MainPresenter.onLogout", e.message)
            }
        }
    }

    private fun trackBonusProgramPlateTap(bonusProgramId: String, bonusProgramType: String) {
        analytics2.trackEventWithParams(
            "main_screen_bonus_program_plate_tap",
            mapOf(
                "bonus_program_id" to bonusProgramId,
                "bonus_program_type" to bonusProgramType,
            ),
        )
    }

    private fun openChainOfOrders(state: ChainOfOrdersViewState, @StringRes messageRes: Int) {
        // A null or disabled home filter falls back to the plain chain-of-orders method; an
        // enabled one always wins.
        if (state.home?.isEnabled() == true) {
            getCurrentView().showChainOfOrdersMethod(ChainOfOrderMethod.HOME, messageRes)
        } else {
            getCurrentView().showChainOfOrdersMethod(ChainOfOrderMethod.CHAIN_OF_ORDERS, messageRes)
        }

        // Runs after the method is chosen, so the refresh sees the new method.
        getCurrentView().refreshChainOfOrders()
    }

    private fun trackFastSearch(filter: ChainOfOrdersFilter) {
        val filterProps = mapOf(
            "search_type" to if (filter.home?.isEnabled() == true) "homefilter" else "fastsearch",
            "source" to "main_screen"
        )

        if (filter.isRunning()) {
            val enableProps = hashMapOf<String, Any?>(
                "fast_search_filter_radius" to filter.distance,
                "sectors_count" to filter.home?.sectors?.size,
            )

            // With map plus, right-hand keys win, but these key sets never overlap. For example,
            // radius 3 with two home sectors sends radius 3, sectors_count 2, search_type
            // homefilter and source main_screen. sectors_count is null when home or its sectors
            // are null.
            analytics2.trackEventWithParams("fast_search_enable", enableProps + filterProps)
        } else {
            analytics2.trackEventWithParams("fast_search_disable", filterProps)
        }
    }


    fun onA2CDeniedRestrictionClicked() {
        // Reasons are read synchronously before the launch, so the tap event carries them even if
        // the name lookup below fails.
        val infos = snippets2.getRestrictions().restrictionReasons()
        analytics2.trackEventWithParams(
            "main_screen_cashless_restriction_plate_tap",
            infos.buildRestrictionReasons()
        )

        getCoroutineScope()?.launch {
            // A failed lookup is swallowed; applyTags runs only on success.
            runCatching {
                withContext(ioDispatcher) {
                    driverRepository.getA2CDeniedRestrictionName()
                }
            }.onSuccess { mainName ->
                applyTags(mainName, infos)
            }
        }
    }

    fun onAboutServiceClicked() {
        analytics2.logInfo("sidebar_about_service")
        getCurrentView().closeSidebar()
        getNavigation().openAboutService()
    }

    fun onDriverProfileClicked() {
        analytics2.logInfo("profile_driver_profile")
        getCurrentView().closeSidebar()
        getNavigation().openDriverProfile()
    }

    fun onExtraCargoToggled(enabled: Boolean) {
        updateProductState(
            variantKey = "extra_weight",
            productType = "extra_weight",
            enabled = enabled,
            popupAnalytics = "delivery_onboarding_popup_extra_cargo",
            toggleAnalytics = "delivery_onboarding_popup_extra_cargo_toggle"
        ) {
            // The callback does nothing when no coroutine scope is available.
            getCoroutineScope()?.launch {
                dockingHolder.execute()
            }
        }
    }

    fun onExtraCargoMoreClicked(link: String) {
        openLink(link, "delivery_onboarding_popup_extra_cargo_more")
    }

    fun onSidebarItemClicked() {
        getCurrentView().closeSidebar()
        getNavigation().openSidebarItem()
    }

    fun onBonusesClicked() {
        analytics2.logInfo("bonus_screen")
        analytics2.logInfo("bonus_screen_active_tap")

        getCurrentView().closeSidebar()
        getCoroutineScope()?.launch {
            // The block runs for every value the flow emits, so each emission opens the bonuses
            // screen again.
            observeBonusesUseCase.execute(false).collect { bonuses ->
                getNavigation().openBonuses(bonuses)
            }
        }
    }

    fun onBringFriendClicked() {
        getCurrentView().closeSidebar()
        analytics2.logInfo("referral_program_button_tap")

        getCoroutineScope()?.launch {
            // getOrNull turns a failed lookup into null instead of letting it escape the
            // coroutine.
            val link = runCatching {
                withContext(ioDispatcher) {
                    driverRepository.getReferralLink()
                }
            }.getOrNull()

            link.ifNotEmpty { onOpenWebPage(it) }
        }
    }

    fun onPhotocontrolOnboardingTapped() {
        analytics2.logInfo("photocontrol_onboarding_button_tap")
        accessibilityHelper.execute(OnboardingType.PHOTOCONTROL)
    }

    fun onOrdersTabSelected() {
        trackSidebarOpen()
        getCurrentView().openSidebar()
    }

    fun onPostpaymentToggled(enabled: Boolean) {
        updateProductState(
            variantKey = "postpayment",
            productType = "cashless",
            enabled = enabled,
            popupAnalytics = "delivery_onboarding_popup_cashless_postpaid",
            toggleAnalytics = "delivery_onboarding_popup_cashless_postpaid_toggle"
        ) {
            getCoroutineScope()?.launch {
                pickupOnboardingHighlightNeeded.execute()
            }
        }
    }

    fun onCashlessMoreClicked(link: String) {
        openLink(link, "delivery_onboarding_popup_cashless_postpaid_more")
    }

    fun onChainOfOrdersClicked() {
        analytics2.logInfo("fast_search_tap")

        getCoroutineScope()?.launch {
            // While this is active, no filter count is read and the vehicle is marked unavailable.
            if (balanceRepository.isActive()) {
                setVehicleAvailable(false)
                return@launch
            }

            val bonuses = getEnabledOfferFiltersCountUseCase.execute()

            // One or more enabled offer filters shows the popup; zero enables availability
            // directly.
            if (bonuses > 0) {
                analytics2.logInfo("fast_search_popup")
                getCurrentView().showFastSearchPopup()
            } else {
                setVehicleAvailable(true)
            }
        }
    }
}
