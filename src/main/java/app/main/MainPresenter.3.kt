package app.main

import androidx.compose.runtime.internal.StabilityInferred
import session.AuthRepository
import branding.Branding
import chain.ObserveChainOfOrdersStateUseCase
import app.usecase.commissionprograms.ActiveValtaVanCounter
import app.usecase.commissionprograms.InactiveValtaVanCounter
import app.usecase.commissionprograms.ObserveCommissionProgramsUseCase
import app.usecase.contacts.GetAboutServiceVisibleUseCase
import app.usecase.contacts.GetContactsUseCase
import app.usecase.contacts.GetDriverClubUseCase
import app.usecase.contacts.GetKnowledgeBaseUrlsUseCase
import app.courier.usecase.CurrencyFormatUseCase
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
import app.domain.filters.DisableAllOrderOfferFiltersUseCase
import app.domain.filters.GetChainOfOrdersFilterStateUseCase
import app.domain.filters.GetEnabledOfferFiltersCountUseCase
import app.domain.filters.ObserveEnabledEtherFiltersStateUseCase
import app.domain.filters.ObserveEnabledOfferFiltersStateUseCase
import app.domain.filters.UpdateChainOfOrdersFilterStateUseCase
import firebase.FirebaseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.onboarding3.ObserveCurrentMainScreenOnboardingUseCase
import onboarding.CancelOnboardingUseCase
import onboarding.CompleteOnboardingUseCase
import onboarding.ObserveDriverOnboardingHighlightNeededUseCase
import onboarding.ShouldShowAdditionalLoadWizardOnboardingUseCase
import onboarding.ShouldShowPostPaymentWizardOnboardingUseCase
import onboarding.SkipOnboardingUseCase
import app.order.usecase.DemoOrderInitialLoad
import app.auth.passkey.SessionCheck
import app.auth.passkey.ShouldShowPasskeySettingsOnboardingUseCase
import pending.PendingAction
import app.platform.DeviceInfoProvider
import app.platform.LocationProvider
import app.platform.TrackingService
import app.network.base.NetworkAwarePresenter
import app.profile.IsNeedShowTinInfoDialogUseCase
import app.profile.IsNeedShowTinVerificationBadgeUseCase
import app.profile.IsNeedShowTinVerificationDialogUseCase
import app.profile.SetNeedHideTinInfoDialogUseCase
import app.profile.SetNeedHideTinVerificationDialogUseCase
import queue.SectorQueueEnqueuer
import queue.SectorQueueLeaver
import app.region.GetRegionStringResUseCase
import app.sections.MessagesRefresher
import app.sections.ProposalsSource
import app.sectors.SectorsListProvider
import app.settings.SettingsStore
import app.usecase2.ChangeDriverStateUseCase
import app.usecase2.DeactivateManualGeoUseCase
import usecase.GetCityNameUseCase
import app.usecase2.GetCurrencySymbolUseCase
import app.usecase2.GetDispatchingInfoUseCase
import app.usecase2.GetDriverRestrictionsUseCase2
import app.usecase2.GetProfileValueUseCase
import usecase.GetSectorNameUseCase
import app.usecase2.GetVehicleEventUseCase
import app.usecase2.GetVehicleUseCase
import app.usecase2.GetWalletIdUseCase
import app.usecase2.GetWalletNavigationTypeUseCase
import app.usecase2.IsNeedToShowManualGeoUseCase
import app.usecase2.IsNeedToShowNewEtherOnboardingUseCase
import app.usecase2.LastActivityTimeUpdater
import app.usecase2.MockGeoReporter
import app.usecase2.NewYearGraphicsUseCase
import app.usecase2.ObserveActiveOrdersUseCase
import app.usecase2.ObserveActiveRestrictionsUseCase
import app.usecase2.ObserveDriverBalanceOnVehicleSelectedUseCase
import app.usecase2.ObserveDriverStateUseCase
import app.usecase2.ObserveManualGeoStateUseCase
import app.usecase2.ObserveOfferOrderUseCase
import app.usecase2.ObservePaymentStateUseCase
import app.usecase2.ObserveVehicleSelectionUseCase
import usecase.OrderCost
import app.usecase2.SendSosUseCase
import app.usecase2.TrackNewYearAnimationUseCase
import vehicle.GetPhotoControlUrlUseCase
import vehicle.ObserveSelectedVehiclePhotoControlTicketChangedUseCase
import vehicle.UpdateDeliveryProductStateUseCase

@StabilityInferred(parameters = 0)
internal class MainPresenter : NetworkAwarePresenter<MainView, MainNavigation>() {
    /**
     * These mutable flags and caches live as long as the presenter instance. A new presenter
     * starts them again at false or null.
     */
    private var activePurchaseFlag: Boolean = false
    /**
     * The job fields are nullable. A null means no job of that kind has been assigned, and a
     * non-null job may already have completed or been cancelled.
     */
    private var observeJob: Job? = null
    private var loadJob: Job? = null
    private var updateJob: Job? = null
    private var vehicleSelection: ObserveVehicleSelectionUseCase.Selection? = null
    private var cachedCity: String? = null
    private var demoModeAccepted: Boolean = false
    private var initialized: Boolean = false
    /**
     * From here on, each dependency is a val. It cannot be swapped after construction, so
     * replacing one means building a new presenter.
     */
    private val accountStore: ObserveDriverStateUseCase
    private val changeDriverStateUseCase: ChangeDriverStateUseCase
    private val chainOfOrdersHolder: ReviewsApi
    private val analytics2: TrackingService
    /**
     * This is the only CoroutineDispatcher the presenter holds, so any step here that switches
     * dispatcher would take it from this field.
     */
    private val chainOfOrdersRepository: CoroutineDispatcher
    private val analyticsTracker: FirebaseCase
    private val locationProvider: LocationProvider
    private val downloadQueue: UpdateChainOfOrdersFilterStateUseCase
    private val balanceRepository: GetChainOfOrdersFilterStateUseCase
    private val bonusRepository: GetEnabledOfferFiltersCountUseCase
    private val clock: ObserveEnabledEtherFiltersStateUseCase
    private val driverStatusSource: ObserveEnabledOfferFiltersStateUseCase
    private val bonusesStore: OrderStoreApi
    private val mainRouter: ProfileApi
    private val getCityNameUseCase: GetCityNameUseCase
    private val billingClient: GetCurrencySymbolUseCase
    private val cashlessRepository: SectorsListProvider
    private val connectivityHelper: SectorsApi2
    private val eventBus: GetSectorNameUseCase
    private val balanceStore: ObserveActiveOrdersUseCase
    private val layoutCalculator: SupportApi
    private val balanceSource: ProposalsSource
    private val cacheManager: ObserveDriverBalanceOnVehicleSelectedUseCase
    private val orderFiltersApi: OrderFiltersApi
    private val errorReporter: SendSosUseCase
    private val analyticsEvents: DeviceInfoProvider
    private val authInteractor: ObserveActiveRestrictionsUseCase
    private val locationSource: ObserveCommissionProgramsUseCase
    private val activeProgramsCounter: ActiveValtaVanCounter
    private val activeProgramsBudgetCounter: InactiveValtaVanCounter
    private val observeChainOfOrdersStateUseCase: ObserveChainOfOrdersStateUseCase
    private val bookmarkStore: SettingsStore
    private val chosenVehicleStore: GetVehicleEventUseCase
    private val badgeSource: ObserveVehicleSelectionUseCase
    private val getDispatchingInfoUseCase: GetDispatchingInfoUseCase
    private val homeStore: ObserveOfferOrderUseCase
    private val logoutUseCase: AuthRepository
    private val brandingOnboardingStore: GetContactsUseCase
    private val burgerBadgeSource: GetWalletNavigationTypeUseCase
    private val aboutServiceSource: SectorQueueLeaver
    private val playbackController: SectorQueueEnqueuer
    private val driverRepository: GetKnowledgeBaseUrlsUseCase
    private val etherRepository: GetDriverClubUseCase
    private val cashbackRepository: GetAboutServiceVisibleUseCase
    private val commissionRepository: GetProfileValueUseCase
    private val branding: Branding
    private val draftStore: GetVehicleUseCase
    private val activeOrdersRepository: GetWalletIdUseCase
    private val observeVehiclePhotoControlChangedUseCase: ObserveSelectedVehiclePhotoControlTicketChangedUseCase
    private val analytics: OrderCost
    private val appPreferences: GetPhotoControlUrlUseCase
    private val coroutineScopeProvider: GetDriverRestrictionsUseCase2
    private val analyticsEvents2: IsNeedShowTinInfoDialogUseCase
    private val driverInfoMapper: IsNeedShowTinVerificationDialogUseCase
    private val onboardingInteractor: SetNeedHideTinInfoDialogUseCase
    private val mapper: SetNeedHideTinVerificationDialogUseCase
    private val paginationState: NotRepurchaseCheck
    private val deliveryStore: IsNeedShowTinVerificationBadgeUseCase
    private val brandingFlow: ObserveManualGeoStateUseCase
    private val badgeProvider: DeactivateManualGeoUseCase
    private val isNeedToShowManualGeoNewFeatureUseCase: IsNeedToShowManualGeoUseCase
    private val gestureHandler: IsNeedToShowNewEtherOnboardingUseCase
    private val animationController: MockGeoReporter
    private val filterState: ExtraWeightCheck
    private val orderRepository: PostpaymentCheck
    private val analyticsLogger: UpdateDeliveryProductStateUseCase
    private val getAdditionalLoadPriceUseCase: CurrencyFormatUseCase
    private val eventLogger: ShouldShowAdditionalLoadWizardOnboardingUseCase
    private val shouldShowPostPaymentWizardOnboardingUseCase: ShouldShowPostPaymentWizardOnboardingUseCase
    private val fetchUnreadNotificationsUseCase: MessagesRefresher
    private val viewHolder: ObservePaymentStateUseCase
    private val categoryStore: ObserveDriverOnboardingHighlightNeededUseCase
    private val audienceStore: DemoOrderInitialLoad
    private val demoModeRepository: CancelOnboardingUseCase
    private val demoMode: SkipOnboardingUseCase
    private val accessibilityHelper: CompleteOnboardingUseCase
    private val clipboardHelper: ObserveCurrentMainScreenOnboardingUseCase
    private val deepLinkResolver: DisableAllOrderOfferFiltersUseCase
    private val consentStore: RepurchaseCheck
    private val accountVerifier: SessionCheck
    private val balanceStore2: ShouldShowPasskeySettingsOnboardingUseCase
    private val getRegionStringResUseCase: GetRegionStringResUseCase
    private val badgeStore: NewYearGraphicsUseCase
    private val ordersRouter: LastActivityTimeUpdater
    private val inboxStore: TrackNewYearAnimationUseCase
    /**
     * The list itself is read-only; the jobs in it are not cancelled by anything this class
     * declares.
     */
    private val jobs: List<Job>
    private var currentLocationRequested: Boolean = false
    /**
     * Each MutableStateFlow here always holds a value. Assigning the value it already has does not
     * notify collectors, so a repeated true or false is seen only once.
     */
    private val chainFiltersEnabled: MutableStateFlow<Boolean>
    private val burgerBadgeFlow: MutableStateFlow<Boolean>
    private val brandingBadgeFlow: MutableStateFlow<Boolean>
    private val aboutServiceFlow: MutableStateFlow<Boolean>
    private val isPremiumFlow: MutableStateFlow<Boolean>
    private val isSyncingFlow: MutableStateFlow<Boolean>
    private val activeOrdersFlow: MutableStateFlow<Boolean>
    private val brandingFlow2: MutableStateFlow<Boolean>
    /**
     * Unlike the Boolean flows beside it, this is a SharedFlow rather than a StateFlow. It needs
     * no current value, and an emission equal to the previous one is not dropped, so a repeated
     * true is delivered again.
     */
    private val cashOnboardingState: MutableSharedFlow<Boolean>
    private val isDelivery: MutableStateFlow<Boolean>
    /**
     * The three combined flows are read-only vals. Each is built once per presenter and can only
     * change through the flows it is built from.
     */
    private val combinedFilters: Flow<Boolean>
    private val combinedOnboarding: Flow<Boolean>
    private val combinedMainFlags: Flow<Boolean>
    /**
     * These four fields are nullable vars, so their readers must handle null before the first
     * assignment.
     */
    private var badgeState: DisableElementsByRestrictionsState? = null
    private var pendingAction: PendingAction? = null
    private var isCashOnboardingShown: Boolean = false
    private var currentOnboarding: ObserveCurrentMainScreenOnboardingUseCase.Onboarding? = null
    /**
     * The companion object is empty but public, so extension members can be declared on
     * MainPresenter.Companion.
     */
    public companion object
}
