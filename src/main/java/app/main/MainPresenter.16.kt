package app.main

import androidx.annotation.ColorRes
import androidx.compose.runtime.internal.StabilityInferred
import app.driver2.DriverApi
import app.network.base.NetworkAwarePresenter
import queue.SectorQueueEnqueuer
import queue.SectorQueueLeaver
import app.region.GetRegionStringResUseCase
import app.usecase2.TrackNewYearAnimationUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
class MainPresenter(
    private val layoutCalculator: DriverApi.SupportApi,
    private val aboutServiceSource: SectorQueueLeaver,
    private val userActivityMonitor: SectorQueueEnqueuer,
) : NetworkAwarePresenter<MainView, MainNavigation>() {

    private val _brandingFlow = MutableStateFlow(false)

    private var activePurchaseFlag = false

    fun onDeactivateManualGeoConfirmed(clearMessages: Boolean) {
        // When scope is null, the launch is skipped and the call does nothing, including the
        // analytics event.
        scope?.launch {
            geoAnalytics.logManualDeactivateEvent("manual")
            // These steps run in order in one coroutine: deactivation finishes before the switch
            // to the current location, and messages are cleared last, only when clearMessages is
            // true.
            chainOfOrdersCoordinator.deactivate()
            onCurrentLocationClicked()
            if (clearMessages) driverRepository2.clearMessages()
        }
    }

    fun copySectorId() {
        userActivityMonitor.enqueueSector(layoutCalculator.sectorId())
    }

    fun onTaxIdentificationNumberClosed() {
        scope?.launch {
            if (ratingRepository.isEligible()) {
                onActivePurchaseChanged()
            }
        }
    }

    fun onPanelShown() {
        view.setPanelVisible(true)
    }

    fun shareSectorId() {
        aboutServiceSource.removeSector(layoutCalculator.sectorId())
    }

    fun onTabSelected() {
        view.navigateToVehicleActivity(navBarView = 1)
    }

    fun onQueueRetryClicked() {
        handleTinVerificationBadge()
    }

    fun onSectorInfoClicked() {
        navigation.showSectorInfo(resolveSectorName(layoutCalculator.sectorId()))
    }

    fun onNewYearAnimationClicked() {
        scope?.launch {
            workStatus.track(TrackNewYearAnimationUseCase.AnimationEventType.TAP)
            lastActivityTimeUpdater.updateLastActivity()
            viewState.hideNewYearGraphics()
            currentView.refreshNewYearState()
        }
    }

    fun startDemoOnboarding() {
        scope?.launch {
            // Any failure from the starter running on chainStore is caught here and leads to the
            // plain start screen, which needs no chain id or title.
            runCatching {
                withContext(chainStore) { demoOnboardingStarter(delegate = this@MainPresenter) }
            }.onSuccess { selectedChainId ->
                fetchState()
                val chainTitle = deliveryStore.getStringResId(
                    GetRegionStringResUseCase.StringKey.METHOD_INFORMER_CHAIN_TITLE
                )
                currentView.showDemoStartScreen(selectedChainId, chainTitle)
                analytics.logEvent("demo_mode_start_screen_open")
            }.onFailure {
                viewState.showDemoModeStartScreen()
            }
        }
    }

    fun subscribeCurrentOnboarding() {
        scope?.launch {
            // collectLatest cancels work on an older onboarding state when a newer one arrives, so
            // only the latest state is handled to completion.
            sessionTracker.observeState().collectLatest(onboardingStateCollector(delegate = this@MainPresenter))
        }
    }

    fun onOrdersClicked() {
        navigation.openOrders()
    }

    fun onEarningsClicked() {
        navigation.openEarnings()
    }

    fun onProfileClicked2() {
        navigation.openProfile()
    }

    fun onHistoryClicked() {
        navigation.openHistory()
    }

    companion object

    private data class DisableElementsByRestrictionsState(
        val isEtherEnabled: Boolean,
        val filterInfo: FilterInfo,
    ) {
        data class FilterInfo(
            val isEnabled: Boolean,
            @ColorRes val autoTakeCountColorForEnabled: Int,
            @ColorRes val etherCountColorForEnabled: Int,
        )

        companion object {
            /**
             * The default applies no restriction: ether and the filter are enabled, and both
             * counters use green200.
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
}
