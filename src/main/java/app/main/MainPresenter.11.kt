package app.main

import app.domain.filters.ObserveEnabledEtherFiltersStateUseCase
import app.numeric.ifNotEmpty
import app.network.base.NetworkAwarePresenter
import app.platform.DeviceInfoProvider
import app.usecase.commissionprograms.ObserveCommissionProgramsUseCase
import app.usecase2.ChangeDriverStateUseCase
import app.usecase2.DeactivateManualGeoUseCase
import app.usecase2.GetOrderStatisticsUseCase
import app.usecase2.GetSectorNameUseCase
import app.usecase2.GetVehicleEventUseCase
import app.usecase2.GetVehicleUseCase
import app.usecase2.GetWalletIdUseCase
import app.usecase2.LastActivityTimeUpdater
import app.usecase2.MockGeoReporter
import app.usecase2.ObserveActiveOrdersUseCase
import app.usecase2.ObserveDriverStateUseCase
import app.usecase2.ObservePaymentStateUseCase
import app.usecase2.ObserveVehicleSelectionUseCase
import app.usecase2.IsNeedToShowNewEtherOnboardingUseCase
import app.eligibility.ExtraWeightCheck
import app.eligibility.ProductStateCheck
import app.eligibility.PostpaymentCheck
import app.eligibility.NotRepurchaseCheck
import app.eligibility.RepurchaseCheck
import app.driver2.DriverApi
import app.contacts3.KnowledgeBaseUrlsUseCase
import app.region.GetRegionStringResUseCase
import app.profile.IsNeedShowTinVerificationBadgeUseCase
import app.order.usecase.DemoOrderInitialLoad
import app.sections.ProposalsSource
import onboarding.ObserveDriverOnboardingHighlightNeededUseCase
import app.onboarding3.ObserveCurrentMainScreenOnboardingUseCase
import vehicle.GetPhotoControlUrlUseCase
import app.settings.SettingsStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainPresenter(
    private val mockGeoReporter: MockGeoReporter,
    private val observeEnabledEtherFiltersStateUseCase: ObserveEnabledEtherFiltersStateUseCase,
    private val observeCommissionProgramsUseCase: ObserveCommissionProgramsUseCase,
    private val getOrderStatisticsUseCase: GetOrderStatisticsUseCase,
    private val supportApi: DriverApi.SupportApi,
    private val knowledgeBaseUrlsUseCase: KnowledgeBaseUrlsUseCase,
    private val getVehicleUseCase: GetVehicleUseCase,
    private val profileApi: DriverApi.ProfileApi,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val observeActiveOrdersUseCase: ObserveActiveOrdersUseCase,
    private val getRegionStringResUseCase: GetRegionStringResUseCase,
    private val deactivateManualGeoUseCase: DeactivateManualGeoUseCase,
    private val getSectorNameUseCase: GetSectorNameUseCase,
    private val getWalletIdUseCase: GetWalletIdUseCase,
    private val lastActivityTimeUpdater: LastActivityTimeUpdater,
    private val settingsStore: SettingsStore,
    private val observeDriverOnboardingHighlightNeededUseCase: ObserveDriverOnboardingHighlightNeededUseCase,
    private val getPhotoControlUrlUseCase: GetPhotoControlUrlUseCase,
    private val observePaymentStateUseCase: ObservePaymentStateUseCase,
    private val getVehicleEventUseCase: GetVehicleEventUseCase,
    private val deliveryStore: IsNeedShowTinVerificationBadgeUseCase,
    private val extraWeightCheck: ExtraWeightCheck,
    private val observeDriverStateUseCase: ObserveDriverStateUseCase,
    private val productStateCheck: ProductStateCheck,
    private val observeCurrentMainScreenOnboardingUseCase: ObserveCurrentMainScreenOnboardingUseCase,
    private val postpaymentCheck: PostpaymentCheck,
    private val notRepurchaseCheck: NotRepurchaseCheck,
    private val repurchaseCheck: RepurchaseCheck,
    private val demoOrderInitialLoad: DemoOrderInitialLoad,
    private val observeVehicleSelectionUseCase: ObserveVehicleSelectionUseCase,
    private val changeDriverStateUseCase: ChangeDriverStateUseCase,
) : NetworkAwarePresenter<MainView, MainNavigation>() {

    private var isFirstAttach: Boolean = false
    private var etherOnboardingResult: IsNeedToShowNewEtherOnboardingUseCase.Result? = null
    private var isPopupShown: Boolean = false

    private val isViewReady = MutableStateFlow(false)
    private val isStatusLoaded = MutableStateFlow(false)
    private val isVehicleLoaded = MutableStateFlow(false)
    // Emits true only while all three flags are true; each MutableStateFlow starts at false, so
    // the first combined value is false.
    private val isReadyToShowInfoMessages: Flow<Boolean> = combine(
        isViewReady,
        isStatusLoaded,
        isVehicleLoaded
    ) { viewReady, statusLoaded, vehicleLoaded ->
        viewReady && statusLoaded && vehicleLoaded
    }

    private var screenState: ScreenState? = null
    private var proposalsType: ProposalsSource.Type? = null

    private fun handleForceDeliveryBuyoutOnboarding() {
        // When scope is null nothing is launched and the call does nothing; the same holds for
        // every handler here.
        scope?.launch {
            // Any failure of the fetch becomes null, so an error ends the coroutine quietly and
            // neither logs the event nor shows a pop-up.
            val popUp = runCatching {
                withContext(ioDispatcher) {
                    BuyoutFetcher(this@MainPresenter).fetch()
                }
            }.getOrNull() ?: return@launch

            // Logged only after a pop-up was actually fetched, right before it is shown.
            eventLogger.logEvent("delivery_buyout_onboarding_pop_up")
            view.showDeliveryBuyoutOnboarding(popUp)
        }
    }

    // Shows at most one info message, checked in order of priority.
    private fun handleInfoMessages() {
        scope?.launch {
            // Each check returns once it matches, so later checks are never evaluated; the first
            // three also need isRateAppShown(), which is called again for each of them.
            if (opaqueRestrictionsUseCase.isRateAppShown() && accountStore.isNeedToAddIdentificationCode()) {
                eventLogger.logEvent("add_identification_code_popup")
                view.showAddIdentificationCodePopup()
                return@launch
            }

            if (opaqueRestrictionsUseCase.isRateAppShown() && statusChecker.shouldLoadLatestStatus()) {
                loadLatestStatus()
                return@launch
            }

            if (opaqueRestrictionsUseCase.isRateAppShown() && filterState.shouldShow()) {
                onActivePurchaseChanged()
                return@launch
            }

            // Unlike the checks above, this one and those below do not depend on isRateAppShown().
            if (deliveryStore.shouldShow()) {
                handleAdditionalLoadOnboarding()
                return@launch
            }

            if (badgeProvider.shouldShow()) {
                handleForceDeliveryBuyoutOnboarding()
                return@launch
            }

            // Last check in the chain; when none match, no info message is shown.
            if (knowledgePlatesChecker.shouldShow()) {
                handleKnowledgePlates()
            }
        }
    }

    private fun handleKnowledgePlates() {
        scope?.launch {
            // A failed fetch yields null and stops the coroutine before any URLs load or the plate
            // is applied.
            val plate = runCatching {
                withContext(ioDispatcher) {
                    KnowledgePlatesFetcher(this@MainPresenter).fetch()
                }
            }.getOrNull() ?: return@launch

            // Knowledge base URLs are loaded before the plate is applied and before its links are
            // passed on.
            loadKnowledgeBaseUrls(plate)
            applyKnowledgePlate(plate)
            ifNotEmpty(plate.links) {
                KnowledgePlatesSink(this@MainPresenter).invoke(it)
            }
        }
    }

    private fun handleLocationUpdates() {
        scope?.launch {
            // collectLatest cancels the collector still handling an earlier location as soon as a
            // newer one arrives, so only the most recent location is sure to be fully processed.
            locationSource.observeLocation().collectLatest {
                LocationUpdateCollector(this@MainPresenter).invoke(it)
            }
        }
    }

    private fun handleManualGeo() {
        scope?.launch {
            // distinctUntilChanged drops consecutive equal manual-geo values, so the handler runs
            // only when the value changes, and collectLatest cancels a handler still running for
            // the previous value.
            aboutServiceSource.observeManualGeo().distinctUntilChanged().collectLatest {
                ManualGeoHandler(this@MainPresenter).invoke(it)
            }
        }
    }

    companion object
}
