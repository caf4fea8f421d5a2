package app.main

import app.usecase.contacts.GetKnowledgeBaseUrlsUseCase
import app.platform.TrackingService
import app.usecase2.TrackNewYearAnimationUseCase
import app.driver2.DriverApi
import city.GetCityNameUseCase
import app.courier.usecase.CurrencyFormatUseCase
import app.domain.OnboardingType
import app.domain.filters.ObserveEnabledOfferFiltersStateUseCase
import app.domain.filters.GetEnabledOfferFiltersCountUseCase
import app.domain.filters.ObserveEnabledEtherFiltersStateUseCase
import app.driver2.ProfileApi
import app.sectors.SectorsListProvider
import app.domain.filters.UpdateChainOfOrdersFilterStateUseCase
import app.usecase2.IsNeedToShowManualGeoUseCase
import app.usecase2.MockGeoReporter
import app.auth.passkey.ShouldShowPasskeySettingsOnboardingUseCase
import vehicle.UpdateDeliveryProductStateUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging2.Logger2
import app.sections.MessagesRefresher
import onboarding.ShouldShowPostPaymentWizardOnboardingUseCase
import onboarding.ShouldShowAdditionalLoadWizardOnboardingUseCase
import app.usecase2.ObservePaymentStateUseCase
import app.network.base.NetworkAwarePresenter
import app.usecase2.GetDispatchingInfoUseCase
import app.usecase2.GetProfileValueUseCase
import app.eligibility.PostpaymentCheck
import app.onboarding3.ObserveCurrentMainScreenOnboardingUseCase
import tracking.AnalyticsTracker
import app.usecase2.DeactivateManualGeoUseCase
import app.platform.DeviceInfoProvider
import app.eligibility.ExtraWeightCheck
import firebase.FirebaseCase
import usecase.GetChainOfOrdersFilterChangeUseCase
import app.domain.filters.GetChainOfOrdersFilterStateUseCase
import app.usecase.contacts.GetContactsUseCase
import app.usecase.contacts.GetDriverClubUseCase
import app.usecase2.GetOrderStatisticsUseCase
import app.usecase2.IsNeedToShowNewEtherOnboardingUseCase
import app.eligibility.NotRepurchaseCheck
import app.usecase2.ObserveDriverStateUseCase
import app.usecase2.ObserveOfferOrderUseCase
import app.eligibility.RepurchaseCheck
import queue.SectorQueueLeaver

/**
 * Main-screen presenter. Every background task here starts with scope?.launch, so nothing runs
 * while scope is null.
 */
class MainPresenter(
    private val accountStore: ObserveDriverStateUseCase,
    private val analytics2: TrackingService,
    private val analyticsTracker: AnalyticsTracker,
    private val cashlessRepository: SectorsListProvider,
    private val clock: ObserveEnabledEtherFiltersStateUseCase,
    private val mainRouter: ProfileApi,
    private val bonusRepository: GetEnabledOfferFiltersCountUseCase,
    private val downloadQueue: UpdateChainOfOrdersFilterStateUseCase,
    private val bonusesStore: DriverApi.OrderStoreApi,
    private val connectivityHelper: DriverApi.SectorsApi2,
    private val analyticsEvents: DeviceInfoProvider,
    private val balanceRepository: GetChainOfOrdersFilterStateUseCase,
    private val getCityNameUseCase: GetCityNameUseCase,
    private val authInteractor: DriverApi.AuthApi,
    private val driverRepository: GetKnowledgeBaseUrlsUseCase,
    private val getChainOfOrdersFilterChangeUseCase: GetChainOfOrdersFilterChangeUseCase,
    private val etherRepository: GetDriverClubUseCase,
    private val analytics: GetOrderStatisticsUseCase,
    private val paginationState: NotRepurchaseCheck,
    private val commissionRepository: GetProfileValueUseCase,
    private val driverStatusSource: ObserveEnabledOfferFiltersStateUseCase,
    private val getDispatchingInfoUseCase: GetDispatchingInfoUseCase,
    private val orderRepository: PostpaymentCheck,
    private val homeStore: ObserveOfferOrderUseCase,
    private val aboutServiceSource: SectorQueueLeaver,
    private val animationController: MockGeoReporter,
    private val brandingOnboardingStore: GetContactsUseCase,
    private val gestureHandler: IsNeedToShowNewEtherOnboardingUseCase,
    private val filterState: ExtraWeightCheck,
    private val badgeProvider: DeactivateManualGeoUseCase,
    private val isNeedToShowManualGeoNewFeatureUseCase: IsNeedToShowManualGeoUseCase,
    private val analyticsLogger: UpdateDeliveryProductStateUseCase,
    private val getAdditionalLoadPriceUseCase: CurrencyFormatUseCase,
    private val eventLogger: ShouldShowAdditionalLoadWizardOnboardingUseCase,
    private val fetchUnreadNotificationsUseCase: MessagesRefresher,
    private val shouldShowPostPaymentWizardOnboardingUseCase: ShouldShowPostPaymentWizardOnboardingUseCase,
    private val viewHolder: ObservePaymentStateUseCase,
    private val consentStore: RepurchaseCheck,
    private val balanceStore2: ShouldShowPasskeySettingsOnboardingUseCase,
    private val inboxStore: TrackNewYearAnimationUseCase,
    private val firebaseCase: FirebaseCase,
) : NetworkAwarePresenter<MainView, MainNavigation>() {

    companion object

    private val jobs: MutableList<Job> = mutableListOf()

    // These flags start false, so anything reading them sees "nothing available" until a real
    // value is set.
    private val hasEthersFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val hasOffersFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val hasAvailableBonusesFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val hasCashlessSectorFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // This is assigned later. Reading it before assignment throws
    // UninitializedPropertyAccessException.
    private lateinit var isNeedToShowCashOnboarding: Flow<Boolean>

    private var isCashOnboardingShown: Boolean = false

    // Null means no main-screen onboarding is current.
    private var currentOnboarding: ObserveCurrentMainScreenOnboardingUseCase.OnboardingScreen? = null

    private fun trackPhotoControlOnboardingShowed() {
        // A statistics failure is absorbed by runCatching, so the onboarding event is not sent at
        // all rather than sent without statistics.
        scope?.launch {
            runCatching {
                withContext(ioDispatcher) {
                    analytics.getOrderStatistics()
                }
            }.onSuccess {
                analytics2.trackEventWithOrderStatistics("onboarding_photocontrol", it)
            }
        }
    }

    private fun resetChosenVehicle() {
        // This uses the same event and key as updateChosenVehicle, with "no_vehicle" as the value
        // meaning no selection.
        analytics2.trackEventWithParams("main_screen", mapOf("chosen_vehicle" to "no_vehicle"))
    }

    private fun handleDriverOnboardingsHighlights() {
        scope?.launch {
            // collectLatest cancels an unfinished view update when a newer highlight value
            // arrives, so only the most recent value reaches the view.
            observeDriverOnboardingHighlightNeededUseCase.observeHighlight(OnboardingType.DEMO).collectLatest { hasHighlightNeeded ->
                currentView.showDriverOnboardingNeedUpdate(hasHighlightNeeded)
            }
        }
    }

    private fun updateChosenVehicle(chosenVehicle: String) {
        analytics2.trackEventWithParams("main_screen", mapOf("chosen_vehicle" to chosenVehicle))
    }

    private fun handleCommissionPrograms() {
        scope?.launch {
            observeCommissionProgramsUseCase.observeCommissionPrograms().collect { commissionPrograms ->
                if (commissionPrograms != null) {
                    currentView.showValtaVanNotification(getValtaVanTitle(commissionPrograms.programId))
                }
            }
        }
    }

    private fun handleEtherOrdersCount() {
        scope?.launch {
            bonusesStore.observeEtherOrdersCount().collect { count ->
                currentView.showEtherOrdersCount(count)
            }
        }
    }

    private fun updateSectors() {
        // Sectors are fetched off the main thread. Main data is refreshed only after a successful
        // fetch. A failure is only logged, and the screen keeps its current data.
        scope?.launch {
            runCatching {
                withContext(ioDispatcher) {
                    cashlessRepository.getSectors()
                }
            }.onSuccess {
                refreshMainData()
            }.onFailure {
                Logger2.logWarningWithTag("MainFragmentPresenter.updateSectors", it.localizedMessage)
            }
        }
    }

    private fun handleFilterRestrictions() {
        scope?.launch {
            // combine emits nothing until both flows have produced a value. After that, a change
            // in either one re-emits the pair with the other's latest value.
            combine(
                getChainOfOrdersFilterChangeUseCase.observeChainingOrdersState(),
                observeActiveRestrictionsUseCase.observeActiveRestrictions()
            ) { filtersState, restrictions ->
                filtersState to restrictions
            }.collect {
                currentView.showFilterRestrictions(it)
            }
        }
    }

    // subscribeCurrentOnboarding runs unless both checks pass. Only when isCardIoEnabled() and
    // isDarkTheme() are both true is the first onboarding shown directly instead, followed by
    // setRatingShown(false) and the graphics run.
    private fun handleFirstOnboarding() {
        scope?.launch {
            if (analyticsTracker.isCardIoEnabled()) {
                if (!settingsStore.isDarkTheme()) {
                    subscribeCurrentOnboarding()
                } else {
                    currentView.showFirstOnboarding()
                    settingsStore.setRatingShown(false)
                    runNewYearGraphics2()
                }
            } else {
                subscribeCurrentOnboarding()
            }
        }
    }
}
