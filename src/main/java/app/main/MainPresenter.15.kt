package app.main

import androidx.annotation.StringRes
import app.network.base.NetworkAwarePresenter
import app.driver2.DriverApi
import app.eligibility.ExtraWeightCheck
import app.eligibility.NotRepurchaseCheck
import app.platform.DeviceInfoProvider
import app.platform.EventLogger
import app.profile.IsNeedShowTinVerificationBadgeUseCase
import app.profile.IsNeedShowTinVerificationDialogUseCase
import app.profile.SetNeedHideTinInfoDialogUseCase
import app.profile.SetNeedHideTinVerificationDialogUseCase
import app.region.GetRegionStringResUseCase
import app.resource.Resource
import app.status.ActivityStatus
import app.storage.Storage
import app.usecase.contacts.GetDriverClubUseCase
import app.usecase2.ChangeDriverStateUseCase
import app.usecase2.DeactivateManualGeoUseCase
import app.usecase2.IsNeedToShowManualGeoUseCase
import app.usecase2.IsNeedToShowNewEtherOnboardingUseCase
import app.usecase2.LastActivityTimeUpdater
import app.usecase2.NewYearGraphicsUseCase
import app.usecase2.ObserveActiveRestrictionsUseCase
import app.usecase2.ObserveDriverStateUseCase
import app.usecase2.ObserveManualGeoStateUseCase
import app.usecase2.ObservePaymentStateUseCase
import app.usecase2.ObserveVehicleSelectionUseCase
import app.usecase2.SendSosUseCase
import firebase.FirebaseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import onboarding.CancelOnboardingUseCase
import onboarding.ShouldShowAdditionalLoadWizardOnboardingUseCase
import ua.com.evrivel.uklondriver.base.model.vehicle.Vehicle
import ua.com.evrivel.uklondriver.data.pojo.filters.ChainOfOrdersViewState
import vehicle.UpdateDeliveryProductStateUseCase

class MainPresenter(
    private val newYearGraphicsUseCase: NewYearGraphicsUseCase,
    private val changeDriverStateUseCase: ChangeDriverStateUseCase,
    private val devicePreferences: Storage.DevicePreferences,
    private val eventLogger: EventLogger,
    private val ioDispatcher: CoroutineDispatcher,
    private val driverApi: DriverApi,
    private val getDriverClubUseCase: GetDriverClubUseCase,
    private val geoPreferences: Storage.GeoPreferences,
    private val chainOfOrdersHolder: Storage.ChainOfOrdersHolder,
    private val statusPreferences: Storage.StatusPreferences,
    private val observePaymentStateUseCase: ObservePaymentStateUseCase,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val observeActiveRestrictionsUseCase: ObserveActiveRestrictionsUseCase,
    private val firebaseCase: FirebaseCase,
    private val isNeedShowTinVerificationDialogUseCase: IsNeedShowTinVerificationDialogUseCase,
    private val setNeedHideTinInfoDialogUseCase: SetNeedHideTinInfoDialogUseCase,
    private val setNeedHideTinVerificationDialogUseCase: SetNeedHideTinVerificationDialogUseCase,
    private val shouldShowAdditionalLoadWizardOnboardingUseCase: ShouldShowAdditionalLoadWizardOnboardingUseCase,
    private val isNeedShowTinVerificationBadgeUseCase: IsNeedShowTinVerificationBadgeUseCase,
    private val observeDriverStateUseCase: ObserveDriverStateUseCase,
    private val deactivateManualGeoUseCase: DeactivateManualGeoUseCase,
    private val isNeedToShowManualGeoNewFeatureUseCase: IsNeedToShowManualGeoUseCase,
    private val isNeedToShowNewEtherOnboardingUseCase: IsNeedToShowNewEtherOnboardingUseCase,
    private val cancelOnboardingUseCase: CancelOnboardingUseCase,
    private val updateDeliveryProductStateUseCase: UpdateDeliveryProductStateUseCase,
    private val notRepurchaseCheck: NotRepurchaseCheck,
    private val observeManualGeoStateUseCase: ObserveManualGeoStateUseCase,
    private val extraWeightCheck: ExtraWeightCheck,
    private val lastActivityTimeUpdater: LastActivityTimeUpdater,
    private val sendSosUseCase: SendSosUseCase
) : NetworkAwarePresenter<MainView, MainNavigation>() {

    private val brandingFlow2: MutableStateFlow<Boolean> = MutableStateFlow(false)
    // With no replay and no buffer, an emit while nobody collects is dropped. With collectors
    // present, emit suspends until every one of them has taken the value.
    private val cashOnboardingState: MutableSharedFlow<Boolean> = MutableSharedFlow()
    private val isDelivery = MutableStateFlow(false)

    private var badgeState: DisableElementsByRestrictionsState? = null
    private var cachedCity: String? = null
    private var cachedLocation: ObserveVehicleSelectionUseCase.VehicleSelectionState? = null
    private var activityStatus: ActivityStatus? = null

    private var activePurchaseFlag = false

    private var demoModeActive: Boolean = false
    private var dispatchingEnabled: Boolean = false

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
        // If presenterScope is null, the safe call skips the launch and nothing is shown; the same
        // holds for every presenterScope?.launch here.
        presenterScope?.launch {
            view.showChainOfOrdersOnboarding(
                getRegionStringResUseCase.getStringResId(GetRegionStringResUseCase.RegionStringConsumer.CHAIN_OF_ORDERS_TITLE),
                getRegionStringResUseCase.getStringResId(GetRegionStringResUseCase.RegionStringConsumer.CHAIN_DESCRIPTION)
            )
        }
    }

    private fun subscribeMainScreenStatusUpdates() {
        presenterScope?.launch {
            accountStore.observeVehicleSelectionState()
                .collect { driverQueueState ->
                    if (driverQueueState == null) {
                        view.showMainStatus(status = MainStatus.Disconnected)
                        return@collect
                    }
                    handleQueueStatus(driverQueueState = driverQueueState)
                }
        }
    }

    fun setPendingDecision(isPending: Boolean) {
        // Only the latest value is kept; each call overwrites the previous one.
        activePurchaseFlag = isPending
    }

    fun onDetailsClicked() {
        view.openDetails()
    }

    fun onPause() {
        presenterScope?.launch {
            authInteractor.setOpenOnStartup(openOnStartup = false)
        }
    }

    fun onRetryClicked() {
        view.retry()
    }

    fun onChainOfOrdersChangeStateConfirmed() {
        presenterScope?.launch {
            // The vehicle is made available only when no chain of orders is contained, and
            // unavailable otherwise.
            val isChainOfOrdersContained = chainOfOrdersRepository.getChainOfOrdersContainState()
            setVehicleAvailable(!isChainOfOrdersContained)
        }
    }

    fun onResumeGeoCheck() {
        setShowedMainScreenPurchaseInCashOnboarding()
    }

    fun onRefresh() {
        onCurrentLocationClicked()
    }

    /**
     * Tracks that the user stayed in the onboarding, together with the loaded order statistics.
     */
    fun onCloseOnboardingCanceled() {
        presenterScope?.launch {
            // Any failure of the statistics request is swallowed here, so the stay event is logged
            // only when the request succeeds.
            runCatching {
                // The request runs on ioDispatcher; the event is then logged back on the presenter
                // scope's dispatcher.
                withContext(ioDispatcher) {
                    driverApi.getOrderStatistics()
                }
            }.onSuccess { orderStatistics ->
                eventLogger.trackEventWithOrderStatistics(eventName = "onboarding_popup_stay", orderStatistics = orderStatistics)
            }
        }
    }

    fun onOrdersChanged() {
        // Reads the queue state stored in chainOfOrdersHolder rather than the observed selection
        // flow.
        handleQueueStatus(chainOfOrdersHolder.getDriverQueueState())
    }

    fun onDeactivateManualGeoClicked() {
        presenterScope?.launch {
            // Once onboarding is done, the user must confirm in a dialog; otherwise manual geo is
            // turned off at once.
            if (authInteractor.isOnboardingDone()) {
                view.showDeactivateManualGeoDialog()
            } else {
                analyticsLogger.log("manual")
                deactivateManualGeoUseCase.deactivate()
                // Runs after deactivate() returns, so the location refresh starts with manual geo
                // already off.
                onCurrentLocationClicked()
            }
        }
    }

    fun onDeactivateManualGeoDialogNegativePressed(isFromProfile: Boolean) {
        // When not from the profile, declining leaves everything unchanged.
        if (isFromProfile) {
            presenterScope?.launch {
                authInteractor.clearMessages()
            }
        }
    }

    private fun trackSidebarOpened() {
        eventLogger.trackEvent("sidebar_open")
    }

    private fun changeDriverState(isRequested: Boolean, isOnline: Boolean, isForced: Boolean) {
        presenterScope?.launch {
            // When not requested, the launched coroutine does nothing and the driver state is left
            // as it is.
            if (isRequested) {
                changeDriverStateUseCase(isOnline, isForced)
            }
        }
    }

    // Every throwable matches, so no error is filtered out.
    private fun getErrorPredicate(): (Throwable) -> Boolean = { true }

    // The three helpers differ only in the view call handed to applyChainOfOrdersState; the
    // message resource is captured by the lambda.
    private fun showChainOfOrdersWarning(
        state: ChainOfOrdersViewState,
        @StringRes messageRes: Int
    ) = applyChainOfOrdersState(state) { method -> view.showChainOfOrdersWarning(method, messageRes) }

    private fun showChainOfOrdersError(state: ChainOfOrdersViewState, @StringRes messageRes: Int) =
        applyChainOfOrdersState(state) { method ->
            view.showChainOfOrdersError(method, messageRes)
        }

    private fun showChainOfOrders(state: ChainOfOrdersViewState) =
        applyChainOfOrdersState(state, view::showChainOfOrders)

    // A Success whose data is null still counts as having no vehicle.
    private fun hasVehicle(success: Resource.Success<Vehicle?>): Boolean = success.data != null

    companion object
}
