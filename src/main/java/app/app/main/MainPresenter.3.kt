package app.main

import app.usecase.contacts.GetAboutServiceVisibleUseCase
import app.dialog.ColoredDialogFragment
import app.usecase2.ChangeDriverStateUseCase
import app.usecase2.GetDriverRestrictionsUseCase2
import app.usecase2.GetWalletNavigationTypeUseCase
import app.usecase2.ObserveActiveRestrictionsUseCase
import app.usecase2.ObserveDriverStateUseCase
import app.usecase2.ObserveManualGeoStateUseCase
import app.usecase2.ObservePaymentStateUseCase
import app.eligibility.NotRepurchaseCheck
import errors.TicketIsBeingProcessedException
import extensions.ifNotEmpty
import app.domain.filters.UpdateChainOfOrdersFilterStateUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.domain.OnboardingType
import onboarding.CompleteOnboardingUseCase
import onboarding.ShouldShowAdditionalLoadWizardOnboardingUseCase
import vehicle.GetPhotoControlUrlUseCase
import app.platform.DeviceInfoProvider
import app.platform.LocationProvider
import app.platform.TrackingService
import app.network.base.NetworkAwarePresenter
import app.sections.ProposalsSource
import app.sectors.SectorsListProvider
import app.status.ActivityStatus
import app.profile.SetNeedHideTinInfoDialogUseCase
import app.profile.SetNeedHideTinVerificationDialogUseCase
import ua.com.evrivel.uklondriver.features.profile.account.taxidentification.ChangeTaxIdentificationNumberActivity

class MainPresenter(
    private val accountStore: ObserveDriverStateUseCase,
    private val changeDriverStateUseCase: ChangeDriverStateUseCase,
    private val analytics2: TrackingService,
    private val locationProvider: LocationProvider,
    private val downloadQueue: UpdateChainOfOrdersFilterStateUseCase,
    private val cashlessRepository: SectorsListProvider,
    private val balanceSource: ProposalsSource,
    private val analyticsEvents: DeviceInfoProvider,
    private val authInteractor: ObserveActiveRestrictionsUseCase,
    private val cashbackRepository: GetAboutServiceVisibleUseCase,
    private val appPreferences: GetPhotoControlUrlUseCase,
    private val coroutineScopeProvider: GetDriverRestrictionsUseCase2,
    private val onboardingInteractor: SetNeedHideTinInfoDialogUseCase,
    private val mapper: SetNeedHideTinVerificationDialogUseCase,
    private val brandingFlow: ObserveManualGeoStateUseCase,
    private val filterState: NotRepurchaseCheck,
    private val eventLogger: ShouldShowAdditionalLoadWizardOnboardingUseCase,
    private val viewHolder: ObservePaymentStateUseCase,
    private val accessibilityHelper: CompleteOnboardingUseCase,
) : NetworkAwarePresenter<MainView, Navigation>() {

    private var currentLocationRequested = false
    private val isPremiumFlow = MutableStateFlow(false)
    private val brandingFlow2 = MutableStateFlow(true)

    private var dialogController: ActivityStatus? = null

    private var bringFriendFlow: Job? = null

    private var activePurchaseFlag = false
    private var isCashOnboardingShown: Boolean = false

    private var selectedItem: Job? = null

    fun onOnboardingNextNavigation(step: String) {
        analytics2.trackEventWithParams(
            eventName = "main_onboarding_next_navigation_button_tap",
            params = mapOf("step" to step))
    }

    fun onOnboardingPrevNavigation(step: String) {
        analytics2.trackEventWithParams(
            eventName = "main_onboarding_prev_navigation_button_tap",
            params = mapOf("step" to step))
    }

    fun onVerifyTinCancelled(unsubscribe: Boolean) {
        // This uses the same event name as onVerifyTinClicked. tap_result tells cancel from
        // confirm.
        analytics2.trackEventWithParams(
            eventName = "pass_identification_popup_tap",
            params = mapOf(
                "tap_result" to false,
                "unsubscribe" to unsubscribe))

        // The verification popup clears only its own hide setting. The identification-code popup
        // clears a separate one.
        if (unsubscribe) {
            mapper.clear()
        }

        // If the scope is null, the eligibility check and sector update are skipped.
        scope?.launch {
            if (productStateCheck.isEligible()) {
                updateSectors()
            }
        }
    }

    fun onAddIdentificationPopupAction(unsubscribe: Boolean) {
        analytics2.trackEventWithParams(
            eventName = "add_identification_code_popup_tap",
            params = mapOf(
                "tap_result" to true,
                "unsubscribe" to unsubscribe))

        // Unsubscribing clears the info-dialog hide setting before opening the TIN change screen,
        // which is marked as opened from the popup.
        if (unsubscribe) {
            onboardingInteractor.clear()
        }
        navigation()
            .openTinChange(source = ChangeTaxIdentificationNumberActivity.Companion.OpeningSource.POPUP)
    }

    fun onVerifyTinClicked(unsubscribe: Boolean) {
        analytics2.trackEventWithParams(
            eventName = "pass_identification_popup_tap",
            params = mapOf(
                "tap_result" to true,
                "unsubscribe" to unsubscribe))

        if (unsubscribe) {
            mapper.clear()
        }

        scope?.launch {
            val result = runCatching {
                // Loading sectors runs on the IO dispatcher. The result is handled back on the
                // presenter scope, where the view can be touched.
                withContext(ioDispatcher) { cashlessRepository.getSectors() }
            }

            // A failed or empty sector load ends silently. onTinVerified receives only a non-empty
            // result.
            result.getOrNull()?.ifNotEmpty { onTinVerified(it) }
        }
    }

    fun openEfir() {
        analytics2.logInfo("open_efir")
        navigation().openEfir()
    }

    fun onWalletClicked() {
        view.closeMenu()
        analytics2.logInfo("wallet_screen")

        scope?.launch {
            // The wallet type is resolved off the main thread. The single-wallet case navigates
            // with its wallet id, and the multiple case opens the list.
            val navigationType = withContext(ioDispatcher) {
                walletNavigationTypeUseCase.execute()
            }

            when (navigationType) {
                is GetWalletNavigationTypeUseCase.NavigationType.SingleWallet -> {
                    navigation().navigationSingleWallet(navigationType.walletId)
                }

                is GetWalletNavigationTypeUseCase.NavigationType.MultipleWallets -> {
                    navigation().navigationMultipleWallets()
                }
            }
        }
    }

    fun refreshUserSession() {
        // With no current sector, sectors are loaded first. Filters open only once one is
        // selected.
        if (cashlessRepository.getCurrent() == null) {
            updateSectors()
        } else {
            openFiltersPage()
        }
    }

    fun onFirstDemoOnboardingTargetClicked() {
        // Only one demo timer is kept. A new tap cancels the running one so that two delays never
        // overlap.
        bringFriendFlow?.cancel()
        bringFriendFlow = scope?.launch {
            view.showDemoOnboarding()
            delay(5000L)
        }?.also {
            // The completion handler runs both when the five-second delay ends and when the job is
            // cancelled, so a repeat tap also finishes the previous demo before the new one
            // starts.
            it.invokeOnCompletion { handleDemoOnboardingFinished() }
        }
    }

    fun onFishPlaceToggled(enabled: Boolean) {
        // Each toggle direction is logged under its own event name before the view is updated.
        val step = if (enabled) "fish_place_enable" else "fish_place_disable"
        analytics2.logInfo(step)
        view.setFishPlace(enabled)
    }

    fun showDeliveryOnboardingPopUp(enabled: Boolean) {
        updateProductState(
            analyticsType = "repurchase",
            currentState = "cash",
            enabled = enabled,
            flag = "delivery_onboarding_pop_up_ok",
            null,
        ) {
            // Completing delivery onboarding runs only inside the callback passed to
            // updateProductState.
            scope?.launch {
                completeDeliveryOnboarding()
            }
        }
    }

    fun onDeliveryOnboardingMoreClicked(url: String) {
        openLink(
            url = url,
            action = "delivery_onboarding_pop_up_more")
    }

    fun onCurrentLocationClicked() {
        analytics2.logInfo("current_location_button")

        currentLocationRequested = true
        view.showLocationLoading()
        // The request flag and loading state are set even when no last location is known. In that
        // case the map is not moved here.
        locationProvider.getLastLocation()?.let { location ->
                view.moveToLocation(location)
            }
    }

    fun onLogoutClicked() {
        view.closeMenu()
        scope?.launch {
            settingsStore.setRatingShown(false)
        }
        // Logout starts right away and does not wait for the rating flag reset launched above.
        logout()
    }

    fun sendSos() {
        analytics2.logInfo("sos_button")
        // A repeated SOS tap cancels the request still in flight. Only the latest one reports
        // success or failure.
        selectedItem?.cancel()

        selectedItem = scope?.launch {
            runCatching {
                withContext(ioDispatcher) {
                    filterState.refreshProduct()
                }
            }
                .onSuccess {
                    view.showMessage(2131952054)
                    Logger.logVerbose("Send SOS request OK")
                }
                .onFailure {
                    // A ticket that is already being processed is only logged and shows the user
                    // nothing. Every other failure shows the red error dialog.
                    when (it) {
                        is TicketIsBeingProcessedException -> {
                            Logger.logWarning("${javaClass.name}.sendSos Send SOS error TicketIsBeingProcessedException: ${it.localizedMessage}")
                        }

                        else -> {
                            view.showDialog(
                                titleRes = 2131952515,
                                messageRes = 2131952619,
                                colorSchema = ColoredDialogFragment.ColorSchema.RED
                            )

                            Logger.logWarning("${javaClass.name}.sendSos Send SOS error: ${it.localizedMessage}")
                        }
                    }
                }
        }
    }

    fun onMainOnboardingCompleteClicked() {
        analytics2.logInfo("main_onboarding_complete_button_tap")
        accessibilityHelper.execute(OnboardingType.MAIN)
    }

    fun onMockGeoTapped() {
        analytics2.logInfo("mock_geo_tap")
        // A null status or any other status leaves the tap logged but with no effect.
        when (dialogController) {
            ActivityStatus.ACTIVE -> view.showMockGeo()
            ActivityStatus.ENABLED -> navigation().setMockGeo(enable = false)
            else -> {}
        }
    }

    fun onNewYearAnimationFinished() {
        view.hideNewYearAnimation()
        scope?.launch {
            newYearAnimationUseCase.execute()
        }
    }

    fun onMenuItemTapped() {
        view.closeMenu()
        navigation().openMenu()
    }

    companion object
}
