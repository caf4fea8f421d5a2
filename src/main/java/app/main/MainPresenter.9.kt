package app.main

import app.driver2.DriverApi
import app.domain.OnboardingType
import app.errors.NetworkUnavailableException
import app.network.base.NetworkAwarePresenter
import app.platform.DeviceInfoProvider
import app.platform.TrackingService
import app.sections.ProposalsSource
import app.eligibility.ExtraWeightCheck
import app.profile.SetNeedHideTinInfoDialogUseCase
import app.region.GetRegionStringResUseCase
import app.usecase2.ChangeDriverStateUseCase
import app.usecase2.ObserveActiveOrdersUseCase
import app.usecase2.ObserveActiveRestrictionsUseCase
import app.usecase2.ObserveDriverStateUseCase
import app.usecase2.ObservePaymentStateUseCase
import app.usecase2.ObserveVehicleSelectionUseCase
import app.usecase2.GetVehicleEventUseCase.VehicleEvent
import vehicle.GetPhotoControlUrlUseCase
import onboarding.CancelOnboardingUseCase
import ua.com.evrivel.uklondriver.base.model.driverstate.DriverState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

class MainPresenter(
    private val accountStore: ObserveDriverStateUseCase,
    private val changeDriverStateUseCase: ChangeDriverStateUseCase,
    private val analytics2: TrackingService,
    private val balanceStore: ObserveActiveOrdersUseCase,
    private val layoutCalculator: DriverApi,
    private val balanceSource: ProposalsSource,
    private val analyticsEvents: DeviceInfoProvider,
    private val getActiveRestrictionsUseCase: ObserveActiveRestrictionsUseCase,
    private val badgeSource: ObserveVehicleSelectionUseCase,
    private val appPreferences: GetPhotoControlUrlUseCase,
    private val onboardingInteractor: SetNeedHideTinInfoDialogUseCase,
    private val filterState: ExtraWeightCheck,
    private val viewHolder: ObservePaymentStateUseCase,
    private val demoModeRepository: CancelOnboardingUseCase,
) : NetworkAwarePresenter<MainView, MainNavigation>() {

    private var currentLocationRequested = false
    private var activePurchaseFlag = false
    private var additionalLoadJob: Job? = null
    private val chainFiltersEnabled = MutableStateFlow(false)
    private var cachedCity: String? = null

    private val brandingFlow = MutableStateFlow(false)

    companion object

    override fun onViewAttached(view: MainView) {
        super.onViewAttached(view)
        view.setUpViews()
        view.setUpListeners()
        chainFiltersEnabled.value = false
    }

    fun onDriverStateChanged(driverState: DriverState) {
        // Only the latest state change request is kept running
        additionalLoadJob?.cancel()
        // The previous job was cancelled just above, so a quick second toggle stops the first
        // request instead of racing it.
        additionalLoadJob = presenterScope?.launch {
            // Only a missing network shows a dialog; any other failure of the state change ends
            // here with no feedback.
            runCatching {
                withContext(chainStore) {
                    changeDriverStateUseCase.driverRepository.setActiveState(driverState)
                }
            }.onFailure {
                if (it is NetworkUnavailableException) {
                    view.showNoNetworkDialog()
                }
            }
        }
        // This launch is not stored in additionalLoadJob, so a later state change does not cancel
        // the offline description check.
        presenterScope?.launch {
            if (!driverRepository.isSurveyShown()){
                if (driverState == DriverState.BUSY) {
                    view.showOfflineStateDescription(getRegionStringResUseCase.getStringResId(GetRegionStringResUseCase.RegionStringConsumer.STATE_SWITCH_OFFLINE_DESCRIPTION))
                }
            }
        }
        // Logged as soon as the user toggles, before and regardless of whether the state change
        // succeeds.
        if (driverState == DriverState.FREE) {
            analytics2.logInfo("free_enable")
        } else {
            analytics2.logInfo("free_disable")
        }
    }

    fun onToolbarRightIconClicked() {
        analytics2.logInfo("photocontrol_button_click")
        // Read once into a local so the null check and the launched lookup use the same value;
        // with no cached city the click only logs.
        val city = cachedCity
        if (city != null) {
            presenterScope?.launch {
                val url = appPreferences.execute(city)
                router.openPhotoControl(url)
            }
        }
    }

    fun onDriverStateOfflineOnboardingResult(dontShowAgain: Boolean) {
        if(dontShowAgain) {
            // Tracking is cleared only when the user asked not to see the popup again; the event
            // below is sent either way.
            presenterScope?.launch {
                driverRepository.clearTracking()
            }
        }

        analytics2.trackEventWithParams(
            eventName = "disable_status_popup",
            parameters = mutableMapOf("dont_show_again" to dontShowAgain)
        )
    }

    fun onDriverRadioClicked() {
        view.closeDrawer()
        analytics2.logInfo("radio_tap")
        presenterScope?.launch {
            // runCatching with getOrNull turns a failed lookup into null instead of throwing out
            // of the coroutine.
            ifNotEmpty(
                runCatching {
                    withContext(chainStore) {
                        return@withContext accountStore.execute()
                    }
                }.getOrNull(),
                ::startRadio,
            )
        }
    }

    fun onCallCenterClicked() {
        analytics2.logInfo("call_center_button")
        view.closeDrawer()
        view.openCallCenter()
    }

    fun onTrafficToggled(enabled: Boolean) {
        analytics2.logInfo("traffic")
        view.setTrafficEnabled(enabled)
    }

    fun onKarmaClicked() {
        view.closeDrawer()
        analytics2.logInfo("evrivel_karma_screen")
        router.openKarma()
    }

    fun onPopupClosed() {
        currentLocationRequested = false
        view.closePopup()
    }

    fun onVehicleClicked() {
        analytics2.logInfo("vehicle_screen")

        // With no presenterScope nothing launches, job stays null, and progress is neither shown
        // nor hidden.
        val job = presenterScope?.launch {
            view.showProgress()

            runCatching {
                withContext(chainStore) {
                    checkHasVehicles()
                }
            }.onSuccess { eventResult ->
                onScreenReady()
                view.closeDrawer()

                // Exhaustive over VehicleEvent, so a new event value must get a branch here.
                when (eventResult) {
                    VehicleEvent.OPEN_VEHICLE_TAB -> router.navigateToVehicleTab()
                    VehicleEvent.OPEN_SELECT_VEHICLE_TAB -> {
                        router.navigateToVehicleActivity(startPage = 1)
                    }
                }
            }.onFailure {
                view.showVehicleError()
            }
        }
        // Runs on success, failure and cancellation alike, so the progress indicator is always
        // hidden once the job ends.
        job?.invokeOnCompletion {
            view.hideProgress()
        }
    }

    fun onDemoModeCancelTapped() {
        analytics2.trackEventWithParams(
            eventName = "demo_mode_cancel_button_tap",
            parameters = mapOf("step_number" to 0)
        )
    }

    fun onDemoModeCancelConfirmed() {
        analytics2.trackEventWithParams(
            eventName = "demo_mode_cancel_confirmation_action",
            parameters = mapOf("action" to "cancel_demo")
        )
        // Analytics is sent first, then onboarding is cancelled before the demo screen is
        // finished.
        demoModeRepository.execute(OnboardingType.DEMO)
        view.finishDemoMode()
    }

    fun onDemoModeBackClicked() {
        analytics2.trackEventWithParams(
            eventName = "demo_mode_cancel_confirmation_action",
            parameters = mapOf("action" to "back")
        )
    }

    fun onAddIdentificationCodeClicked() {
        view.hideIdentificationCodeInfo()
        view.openAddIdentificationCode(sectorId = resolveSectorName(sectorId = layoutCalculator.getSectorId()))
    }

    fun onEnterTinCancelled(unsubscribe: Boolean) {
        analytics2.trackEventWithParams(
            eventName = "add_identification_code_popup_tap",
            parameters = mapOf(
                "tap_result" to false,
                "unsubscribe" to unsubscribe
            )
        )
        if (unsubscribe) onboardingInteractor.execute()
        // The eligibility check runs whether or not the user unsubscribed.
        presenterScope?.launch {
            if (ratingRepository.isEligible()) {
                onActivePurchaseChanged()
            }
        }
    }
}
