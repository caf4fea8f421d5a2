package app.main

import app.chain.ObserveChainOfOrdersStateUseCase
import app.delivery.GetAdditionalLoadPriceUseCase
import app.domain.filters.DisableAllOrderOfferFiltersUseCase
import app.domain.filters.GetChainOfOrdersFilterStateUseCase
import app.domain.filters.GetEnabledOfferFiltersCountUseCase
import app.domain.filters.ObserveEnabledEtherFiltersStateUseCase
import app.domain.filters.ObserveEnabledOfferFiltersStateUseCase
import app.domain.filters.UpdateChainOfOrdersFilterStateUseCase
import firebase.FirebaseCase
import app.flow.createEventFlow
import app.icon.ChangeAppIconUseCase
import app.network.base.NetworkAwarePresenter
import app.notifications.FetchUnreadNotificationsUseCase
import app.notifications.ObserveUnreadNotificationsUseCase
import app.onboarding.ShouldShowAdditionalLoadOnboardingUseCase
import app.onboarding.ShouldShowForceDeliveryBuyoutOnboardingUseCase
import app.onboarding.ShouldShowPostPaymentOnboardingUseCase
import app.onboarding.ShouldShowPurchaseInCashOnboardingUseCase
import app.onboarding3.ObserveCurrentMainScreenOnboardingUseCase
import app.order.usecase.MakeDemoOrderInitialLoadUseCase
import app.platform.AnalyticsSection
import app.platform.AppDataProvider
import app.platform.LocationProvider
import app.platform.NetworkAvailability
import app.profile.IsNeedShowTinInfoDialogUseCase
import app.profile.IsNeedShowTinVerificationBadgeUseCase
import app.profile.IsNeedShowTinVerificationDialogUseCase
import app.profile.SetNeedHideTinInfoDialogUseCase
import app.profile.SetNeedHideTinVerificationDialogUseCase
import app.queue.RequestSectorDequeueUseCase
import app.queue.RequestSectorEnqueueUseCase
import app.region.GetRegionStringResUseCase
import app.auth.passkey.ShouldShowPasskeySettingsOnboardingUseCase
import app.auth.passkey.ShowPasskeyCreatedPseudoPushUseCase
import app.sections.Sections
import app.sectors.GetSectorsUseCase
import app.session.LogoutUseCase
import app.storage.LocalDataProvider
import app.toggle.ToggleState
import app.usecase.commissionprograms.GetZalviRelWithBudgetCountUseCase
import app.usecase.commissionprograms.GetZalviRelWithoutBudgetCountUseCase
import app.usecase.commissionprograms.ObserveCommissionProgramsUseCase
import app.usecase.contacts.GetAboutServiceVisibleUseCase
import app.usecase.contacts.GetContactResourcesUseCase
import app.usecase.contacts.GetDriverClubUseCase
import app.usecase.contacts.GetKnowledgeBaseUrlsUseCase
import app.usecase2.ChangeDriverStateUseCase
import app.usecase2.DeactivateManualGeoUseCase
import app.usecase2.GetCityNameUseCase
import app.usecase2.GetCountryCodeUseCase
import app.usecase2.GetCurrencySymbolUseCase
import app.usecase2.GetDispatchingInfoUseCase
import app.usecase2.GetOrderStatisticsUseCase
import app.usecase2.GetSectorNameUseCase
import app.usecase2.GetVehicleEventUseCase
import app.usecase2.GetVehicleInfoFlowUseCase
import app.usecase2.GetWalletIdUseCase
import app.usecase2.GetWalletNavigationTypeUseCase
import app.usecase2.IsNeedToShowManualGeoNewFeatureUseCase
import app.usecase2.IsNeedToShowNewEtherOnboardingUseCase
import app.usecase2.IsNeedToShowNewYearGraphicsUseCase
import app.usecase2.ObserveActiveOrdersUseCase
import app.usecase2.ObserveDriverBalanceOnVehicleSelectedUseCase
import app.usecase2.ObserveDriverStateUseCase
import app.usecase2.ObserveFilteredRestrictionsUseCase
import app.usecase2.ObserveManualGeoStateUseCase
import app.usecase2.ObserveManualPendingPaymentEventUseCase
import app.usecase2.ObserveOfferOrderUseCase
import app.usecase2.ObserveVehicleSelectionUseCase
import app.usecase2.RestrictedFeaturesUseCase
import app.usecase2.SendSosUseCase
import app.usecase2.SetNewYearsAnimationLastTimeSawUseCase
import app.usecase2.TrackMockGeoOffUseCase
import app.usecase2.TrackNewYearAnimationUseCase
import vehicle.GetPhotoControlUrlUseCase
import app.vehicle.ObserveVehiclePhotoControlChangedUseCase
import vehicle.UpdateDeliveryProductStateUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import onboarding.ObserveDriverOnboardingHighlightNeededUseCase
import onboarding.SetOnboardingCanceledUseCase
import onboarding.SetOnboardingCompletedUseCase
import onboarding.SetOnboardingSkippedUseCase
import onboarding.ShouldShowAdditionalLoadWizardOnboardingUseCase
import onboarding.ShouldShowPostPaymentWizardOnboardingUseCase

/**
 * mainDispatcher and isNetworkAvailable are plain parameters rather than properties. They are only
 * passed to NetworkAwarePresenter. ioDispatcher is kept separately as a property.
 */
class MainPresenter(
    mainDispatcher: CoroutineDispatcher,
    isNetworkAvailable: NetworkAvailability,
    private val observeDriverStateUseCase: ObserveDriverStateUseCase,
    private val changeDriverStateUseCase: ChangeDriverStateUseCase,
    private val driverRestrictionsSection: Sections.DriverRestrictionsSection,
    private val analyticsSection: AnalyticsSection,
    private val ioDispatcher: CoroutineDispatcher,
    private val firebaseCase: FirebaseCase,
    private val locationProvider: LocationProvider,
    private val updateChainOfOrdersFilterStateUseCase: UpdateChainOfOrdersFilterStateUseCase,
    private val getChainOfOrdersFilterStateUseCase: GetChainOfOrdersFilterStateUseCase,
    private val getEnabledOfferFiltersCountUseCase: GetEnabledOfferFiltersCountUseCase,
    private val observeEnabledEtherFiltersStateUseCase: ObserveEnabledEtherFiltersStateUseCase,
    private val observeEnabledOfferFiltersStateUseCase: ObserveEnabledOfferFiltersStateUseCase,
    private val tempOrderSection: Sections.TempOrderSection,
    private val profileInfoSection: Sections.ProfileInfoSection,
    private val getCityNameUseCase: GetCityNameUseCase,
    private val getCurrencySymbolUseCase: GetCurrencySymbolUseCase,
    private val getSectorsUseCase: GetSectorsUseCase,
    private val sectorsSection: Sections.SectorsSection,
    private val getSectorNameUseCase: GetSectorNameUseCase,
    private val observeActiveOrdersUseCase: ObserveActiveOrdersUseCase,
    private val queueStateSection: Sections.QueueStateSection,
    private val observeUnreadNotificationsUseCase: ObserveUnreadNotificationsUseCase,
    private val observeDriverBalanceOnVehicleSelectedUseCase: ObserveDriverBalanceOnVehicleSelectedUseCase,
    private val filtersSection: Sections.FiltersSection,
    private val sendSosUseCase: SendSosUseCase,
    private val appDataProvider: AppDataProvider,
    private val observeFilteredRestrictionsUseCase: ObserveFilteredRestrictionsUseCase,
    private val observeCommissionProgramsUseCase: ObserveCommissionProgramsUseCase,
    private val getZalviRelWithBudgetCountUseCase: GetZalviRelWithBudgetCountUseCase,
    private val getZalviRelWithoutBudgetCountUseCase: GetZalviRelWithoutBudgetCountUseCase,
    private val observeChainOfOrdersStateUseCase: ObserveChainOfOrdersStateUseCase,
    private val localDataProvider: LocalDataProvider,
    private val getVehicleEventUseCase: GetVehicleEventUseCase,
    private val observeVehicleSelectionUseCase: ObserveVehicleSelectionUseCase,
    private val getDispatchingInfoUseCase: GetDispatchingInfoUseCase,
    private val observeOfferOrderUseCase: ObserveOfferOrderUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val getContactResourcesUseCase: GetContactResourcesUseCase,
    private val getWalletNavigationTypeUseCase: GetWalletNavigationTypeUseCase,
    private val requestSectorEnqueueUseCase: RequestSectorEnqueueUseCase,
    private val requestSectorDequeueUseCase: RequestSectorDequeueUseCase,
    private val getKnowledgeBaseUrlsUseCase: GetKnowledgeBaseUrlsUseCase,
    private val getDriverClubUseCase: GetDriverClubUseCase,
    private val getAboutServiceVisibleUseCase: GetAboutServiceVisibleUseCase,
    private val getCountryCodeUseCase: GetCountryCodeUseCase,
    private val changeAppIconUseCase: ChangeAppIconUseCase,
    private val getVehicleInfoFlowUseCase: GetVehicleInfoFlowUseCase,
    private val getWalletIdUseCase: GetWalletIdUseCase,
    private val observeVehiclePhotoControlChangedUseCase: ObserveVehiclePhotoControlChangedUseCase,
    private val getOrderStatisticsUseCase: GetOrderStatisticsUseCase,
    private val getPhotoControlUrlUseCase: GetPhotoControlUrlUseCase,
    private val restrictedFeaturesUseCase: RestrictedFeaturesUseCase,
    private val isNeedShowTinInfoDialogUseCase: IsNeedShowTinInfoDialogUseCase,
    private val isNeedShowTinVerificationDialogUseCase: IsNeedShowTinVerificationDialogUseCase,
    private val setNeedHideTinInfoDialogUseCase: SetNeedHideTinInfoDialogUseCase,
    private val setNeedHideTinVerificationDialogUseCase: SetNeedHideTinVerificationDialogUseCase,
    private val shouldShowPurchaseInCashOnboardingUseCase: ShouldShowPurchaseInCashOnboardingUseCase,
    private val isNeedShowTinVerificationBadgeUseCase: IsNeedShowTinVerificationBadgeUseCase,
    private val observeManualGeoStateUseCase: ObserveManualGeoStateUseCase,
    private val deactivateManualGeoUseCase: DeactivateManualGeoUseCase,
    private val isNeedToShowManualGeoNewFeatureUseCase: IsNeedToShowManualGeoNewFeatureUseCase,
    private val isNeedToShowNewEtherOnboardingUseCase: IsNeedToShowNewEtherOnboardingUseCase,
    private val trackMockGeoOffUseCase: TrackMockGeoOffUseCase,
    private val shouldShowAdditionalLoadOnboardingUseCase: ShouldShowAdditionalLoadOnboardingUseCase,
    private val shouldShowPostPaymentOnboardingUseCase: ShouldShowPostPaymentOnboardingUseCase,
    private val updateDeliveryProductStateUseCase: UpdateDeliveryProductStateUseCase,
    private val getAdditionalLoadPriceUseCase: GetAdditionalLoadPriceUseCase,
    private val shouldShowAdditionalLoadWizardOnboardingUseCase: ShouldShowAdditionalLoadWizardOnboardingUseCase,
    private val shouldShowPostPaymentWizardOnboardingUseCase: ShouldShowPostPaymentWizardOnboardingUseCase,
    private val fetchUnreadNotificationsUseCase: FetchUnreadNotificationsUseCase,
    private val observeManualPendingPaymentEventUseCase: ObserveManualPendingPaymentEventUseCase,
    private val observeDriverOnboardingHighlightNeededUseCase: ObserveDriverOnboardingHighlightNeededUseCase,
    private val makeDemoOrderInitialLoadUseCase: MakeDemoOrderInitialLoadUseCase,
    private val setOnboardingCanceledUseCase: SetOnboardingCanceledUseCase,
    private val setOnboardingSkippedUseCase: SetOnboardingSkippedUseCase,
    private val setOnboardingCompletedUseCase: SetOnboardingCompletedUseCase,
    private val observeCurrentMainScreenOnboardingUseCase: ObserveCurrentMainScreenOnboardingUseCase,
    private val disableAllOrderOfferFiltersUseCase: DisableAllOrderOfferFiltersUseCase,
    private val shouldShowForceDeliveryBuyoutOnboardingUseCase: ShouldShowForceDeliveryBuyoutOnboardingUseCase,
    private val showPasskeyCreatedPseudoPushUseCase: ShowPasskeyCreatedPseudoPushUseCase,
    private val shouldShowPasskeySettingsOnboardingUseCase: ShouldShowPasskeySettingsOnboardingUseCase,
    private val getRegionStringResUseCase: GetRegionStringResUseCase,
    private val isNeedToShowNewYearGraphicsUseCase: IsNeedToShowNewYearGraphicsUseCase,
    private val setNewYearsAnimationLastTimeSawUseCase: SetNewYearsAnimationLastTimeSawUseCase,
    private val trackNewYearAnimationUseCase: TrackNewYearAnimationUseCase,
) : NetworkAwarePresenter<MainView, MainScreenNavigation>(mainDispatcher, isNetworkAvailable) {

    // This is a plain ArrayList with no synchronization, so adding to or clearing it from
    // coroutines on different dispatchers needs outside coordination.
    private val activeJobs: MutableList<vf.a2_2> = ArrayList()
    // This starts true. It is separate from isFirstAttach, so the two flags can change at
    // different moments.
    private var isFirstLoad = true

    // Every visibility flag starts false, so the combined overlay state is false until a flag is
    // set or an overlay event arrives. StateFlow ignores setting a flag to the value it already
    // has, so that emits nothing new.
    private val dialogVisible = MutableStateFlow(false)
    private val bottomSheetVisible = MutableStateFlow(false)
    private val onboardingVisible = MutableStateFlow(false)
    private val popupVisible = MutableStateFlow(false)
    private val bannerVisible = MutableStateFlow(false)
    private val tooltipVisible = MutableStateFlow(false)
    private val hintVisible = MutableStateFlow(false)
    private val fullscreenVisible = MutableStateFlow(false)

    // This is the only input to anyOverlayVisible that is not a StateFlow. combine keeps the
    // latest value from each source, so a true event keeps counting as a visible overlay until a
    // later event replaces it. combine emits nothing until every source has emitted once. The
    // StateFlows do so at once, so the first value of anyOverlayVisible waits on this flow's first
    // emission.
    private val overlayEvents: yf.x_2<Boolean> = createEventFlow<Boolean>().also { events ->
        // the flow returned here is not used
        yf.h_2.Q(events) { _, _ -> Unit }
    }

    // The panel flag is left out of overlaysVisible and joined directly in anyOverlayVisible.
    // Moving it into overlaysVisible would give that combine six sources, one more than its typed
    // overloads take.
    private val panelVisible = MutableStateFlow(false)

    // The flags are grouped into nested combines so that each call stays within the typed
    // overloads of combine, which take at most five flows. This one ORs the four small overlay
    // flags; for example, with only hint true it yields true.
    private val smallOverlaysVisible: Flow<Boolean> =
        combine(tooltipVisible, hintVisible, bannerVisible, popupVisible) { tooltip, hint, banner, popup ->
            tooltip || hint || banner || popup
        }

    // Like every value built with combine here, this is a cold flow: each collector runs its own
    // combine chain, and nothing is shared or cached between collectors. combine also does not
    // drop repeated results. With tooltip already true, setting hint to true emits true a second
    // time.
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

    // This starts from ScreenState.initial() and is replaced as a whole, since it is a var rather
    // than a flow.
    private var screenState: ScreenState = ScreenState.initial()
    // This starts as DISABLED until a real toggle state is assigned.
    private var toggleState: ToggleState = ToggleState.DISABLED
    // This starts true, which marks the presenter's first attach apart from later ones.
    private var isFirstAttach = true
    // NoneScreen means no main screen onboarding is current when the presenter is created.
    private var currentOnboardingScreen: ObserveCurrentMainScreenOnboardingUseCase.OnboardingScreen =
        ObserveCurrentMainScreenOnboardingUseCase.OnboardingScreen.NoneScreen

    companion object
}
