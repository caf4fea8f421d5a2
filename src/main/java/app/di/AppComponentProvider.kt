/*
 * Assembles a MainPresenter from 87 values each time invoke runs. Two of them, the main and IO
 * dispatchers, come from AppModule helpers. The other 85 each come from scope.c().d, given a d_2
 * built from r_2.d applied to a key object's a() result, the class literal of the wanted type, and
 * a trailing null. All values are first gathered into locals and then handed to the MainPresenter
 * constructor by position, so lookups and constructor are tied together only by argument order and
 * type. Nothing is cached here: a second invoke repeats every lookup and constructs a new
 * presenter.
 */
package app.di

import app.auth.passkey.ShouldShowPasskeySettingsOnboardingUseCase
import app.courier.usecase.CurrencyFormatUseCase
import app.domain.filters.DisableAllOrderOfferFiltersUseCase
import app.domain.filters.GetChainOfOrdersFilterStateUseCase
import app.domain.filters.GetEnabledOfferFiltersCountUseCase
import app.domain.filters.ObserveEnabledEtherFiltersStateUseCase
import app.domain.filters.ObserveEnabledOfferFiltersStateUseCase
import app.domain.filters.UpdateChainOfOrdersFilterStateUseCase
import app.driver2.DriverApi
import app.eligibility.ExtraWeightCheck
import app.eligibility.NotRepurchaseCheck
import app.eligibility.PostpaymentCheck
import app.eligibility.RepurchaseCheck
import app.main.MainPresenter
import onboarding.CancelOnboardingUseCase
import onboarding.CompleteOnboardingUseCase
import onboarding.ObserveDriverOnboardingHighlightNeededUseCase
import onboarding.ShouldShowAdditionalLoadWizardOnboardingUseCase
import onboarding.ShouldShowPostPaymentWizardOnboardingUseCase
import onboarding.SkipOnboardingUseCase
import app.onboarding3.ObserveCurrentMainScreenOnboardingUseCase
import app.platform.BooleanSupplier
import app.platform.DeviceInfoProvider
import app.platform.LocationSource
import app.platform.TrackingService
import app.profile.IsNeedShowTinInfoDialogUseCase
import app.profile.IsNeedShowTinVerificationBadgeUseCase
import app.profile.IsNeedShowTinVerificationDialogUseCase
import app.profile.SetNeedHideTinInfoDialogUseCase
import app.profile.SetNeedHideTinVerificationDialogUseCase
import app.region.GetRegionStringResUseCase
import app.sections.MessagesRefresher
import app.sections.ProposalsSource
import queue.SectorQueueEnqueuer
import queue.SectorQueueLeaver
import app.sectors.SectorsListProvider
import session.AuthRepository
import app.settings.SettingsStore
import app.usecase.commissionprograms.ActiveValtaVanCounter
import app.usecase.commissionprograms.InactiveValtaVanCounter
import app.usecase.commissionprograms.ObserveCommissionProgramsUseCase
import app.usecase.contacts.GetAboutServiceVisibleUseCase
import app.usecase.contacts.GetContactsUseCase
import app.usecase.contacts.GetDriverClubUseCase
import app.usecase2.ChangeDriverStateUseCase
import app.usecase2.DeactivateManualGeoUseCase
import app.usecase2.GetCityNameUseCase
import app.usecase2.GetCurrencySymbolUseCase
import app.usecase2.GetDriverRestrictionsUseCase2
import app.usecase2.GetOrderStatisticsUseCase
import app.usecase2.GetProfileValueUseCase
import app.usecase2.GetSectorNameUseCase
import app.usecase2.GetWalletIdUseCase
import app.usecase2.GetWalletNavigationTypeUseCase
import app.usecase2.LastActivityTimeUpdater
import app.usecase2.MockGeoReporter
import app.usecase2.ObserveActiveOrdersUseCase
import app.usecase2.ObserveActiveRestrictionsUseCase
import app.usecase2.ObserveDriverBalanceOnVehicleSelectedUseCase
import app.usecase2.ObserveDriverStateUseCase
import app.usecase2.ObserveManualGeoStateUseCase
import app.usecase2.ObservePaymentStateUseCase
import app.usecase2.SendSosUseCase
import app.usecase2.TrackNewYearAnimationUseCase
import eh.j
import gh.d_2
import gh.r_2
import kotlin.jvm.internal.Lambda
import vehicle.GetPhotoControlUrlUseCase
import vehicle.UpdateDeliveryProductStateUseCase
import app.auth.passkey.SessionCheck
import app.order.usecase.MakeDemoOrderInitialLoadUseCase
import app.usecase.contacts.GetKnowledgeBaseUrlsUseCase
import app.usecase2.GetDispatchingInfoUseCase
import app.usecase2.GetVehicleEventUseCase
import app.usecase2.GetVehicleUseCase
import app.usecase2.IsNeedToShowManualGeoNewFeatureUseCase
import app.usecase2.IsNeedToShowNewEtherOnboardingUseCase
import app.usecase2.IsNeedToShowNewYearGraphicsUseCase
import app.usecase2.ObserveOfferOrderUseCase
import app.usecase2.ObserveVehicleSelectionUseCase
import branding.Branding
import chain.ObserveChainOfOrdersStateUseCase
import firebase.FirebaseCase
import vehicle.ObserveSelectedVehiclePhotoControlTicketChangedUseCase

/**
 * Extends kotlin.jvm.internal.Lambda with arity 1 and also implements the function type (j) ->
 * Any, so an instance can be passed wherever a one-argument function taking j is expected. The
 * declared result is Any, so a caller receives the MainPresenter untyped and has to cast it to use
 * it.
 */
class AppComponentProvider : Lambda<Any>(1), (j) -> Any {
  /**
   * Every dependency below is read through this one scope parameter; the method keeps no fields or
   * state between calls, so what it builds depends only on what the scope yields.
   */
  override fun invoke(scope: j): Any {
    // Not a keyed lookup: AppModule.getMainDispatcher is called with the same scope, and the
    // result becomes the first constructor argument.
    val mainDispatcher = AppModule.getMainDispatcher(scope)
    // Pattern for every keyed lookup below: a new key object is created, its a() result goes
    // through r_2.d, that result and the class literal form a d_2, and the d_2 is passed to
    // scope.c().d with null. On each line the type argument of d and the class literal name the
    // same type, so a change to one needs the same change to the other.
    val booleanSupplier = scope.c().d<BooleanSupplier>(d_2(r_2.d(MainBooleanSupplierKey().a()), BooleanSupplier::class.java), null)
    // Keyed by ObserveDriverStateUseCaseTypeKey from this package; only this lookup and the
    // NotRepurchaseCheck and RepurchaseCheck lookups use a key whose name lacks the Main prefix.
    val observeDriverStateUseCase = scope.c().d<ObserveDriverStateUseCase>(d_2(r_2.d(ObserveDriverStateUseCaseTypeKey().a()), ObserveDriverStateUseCase::class.java), null)
    val changeDriverStateUseCase = scope.c().d<ChangeDriverStateUseCase>(d_2(r_2.d(MainChangeDriverStateUseCaseKey().a()), ChangeDriverStateUseCase::class.java), null)
    // First of six lookups for nested DriverApi types, the others being OrderStoreApi, ProfileApi,
    // SectorsApi2, SupportApi and OrderFiltersApi; each has its own Main-prefixed key and is
    // passed as a separate constructor argument.
    val reviewsApi = scope.c().d<DriverApi.ReviewsApi>(d_2(r_2.d(MainReviewsApiKey().a()), DriverApi.ReviewsApi::class.java), null)
    val trackingService = scope.c().d<TrackingService>(d_2(r_2.d(MainTrackingServiceKey().a()), TrackingService::class.java), null)
    // Like the main dispatcher this comes from AppModule rather than a key; it is the seventh
    // constructor argument, between trackingService and firebaseUseCase.
    val ioDispatcher = AppModule.getIoDispatcher(scope)
    val firebaseUseCase = scope.c().d<FirebaseCase>(d_2(r_2.d(MainFirebaseUseCaseKey().a()), FirebaseCase::class.java), null)
    val locationProvider = scope.c().d<LocationSource>(d_2(r_2.d(MainLocationProviderKey().a()), LocationSource::class.java), null)
    // The update and the get use case for chain-of-orders filter state are fetched under separate
    // keys as separate objects and become the 10th and 11th constructor arguments.
    val updateChainOfOrdersFilterStateUseCase = scope.c().d<UpdateChainOfOrdersFilterStateUseCase>(d_2(r_2.d(MainUpdateChainOfOrdersFilterStateUseCaseKey().a()), UpdateChainOfOrdersFilterStateUseCase::class.java), null)
    val chainOfOrdersFilterStateUseCase = scope.c().d<GetChainOfOrdersFilterStateUseCase>(d_2(r_2.d(MainGetChainOfOrdersFilterStateUseCaseKey().a()), GetChainOfOrdersFilterStateUseCase::class.java), null)
    val filtersCountUseCase = scope.c().d<GetEnabledOfferFiltersCountUseCase>(d_2(r_2.d(MainGetEnabledOfferFiltersCountUseCaseKey().a()), GetEnabledOfferFiltersCountUseCase::class.java), null)
    val etherFiltersStateUseCase = scope.c().d<ObserveEnabledEtherFiltersStateUseCase>(d_2(r_2.d(MainObserveEnabledEtherFiltersStateUseCaseKey().a()), ObserveEnabledEtherFiltersStateUseCase::class.java), null)
    val enabledOfferFiltersStateUseCase = scope.c().d<ObserveEnabledOfferFiltersStateUseCase>(d_2(r_2.d(MainObserveEnabledOfferFiltersStateUseCaseKey().a()), ObserveEnabledOfferFiltersStateUseCase::class.java), null)
    val orderStoreApi = scope.c().d<DriverApi.OrderStoreApi>(d_2(r_2.d(MainOrderStoreApiKey().a()), DriverApi.OrderStoreApi::class.java), null)
    val profileApi = scope.c().d<DriverApi.ProfileApi>(d_2(r_2.d(MainProfileApiKey().a()), DriverApi.ProfileApi::class.java), null)
    val getCityNameUseCase = scope.c().d<GetCityNameUseCase>(d_2(r_2.d(MainGetCityNameUseCaseKey().a()), GetCityNameUseCase::class.java), null)
    val getCurrencySymbolUseCase = scope.c().d<GetCurrencySymbolUseCase>(d_2(r_2.d(MainGetCurrencySymbolUseCaseKey().a()), GetCurrencySymbolUseCase::class.java), null)
    val sectorsListProvider = scope.c().d<SectorsListProvider>(d_2(r_2.d(MainSectorsListProviderKey().a()), SectorsListProvider::class.java), null)
    // Key name and type differ here: MainSectorsApiKey is paired with DriverApi.SectorsApi2, and
    // the local's type follows the type argument and class literal, not the key name.
    val sectorsApi = scope.c().d<DriverApi.SectorsApi2>(d_2(r_2.d(MainSectorsApiKey().a()), DriverApi.SectorsApi2::class.java), null)
    val getSectorNameUseCase = scope.c().d<GetSectorNameUseCase>(d_2(r_2.d(MainGetSectorNameUseCaseKey().a()), GetSectorNameUseCase::class.java), null)
    val observeActiveOrdersUseCase = scope.c().d<ObserveActiveOrdersUseCase>(d_2(r_2.d(MainObserveActiveOrdersUseCaseKey().a()), ObserveActiveOrdersUseCase::class.java), null)
    val supportApi = scope.c().d<DriverApi.SupportApi>(d_2(r_2.d(MainSupportApiKey().a()), DriverApi.SupportApi::class.java), null)
    val proposalsSource = scope.c().d<ProposalsSource>(d_2(r_2.d(MainProposalsSourceKey().a()), ProposalsSource::class.java), null)
    val observeDriverBalanceOnVehicleSelectedUseCase = scope.c().d<ObserveDriverBalanceOnVehicleSelectedUseCase>(d_2(r_2.d(MainObserveDriverBalanceOnVehicleSelectedUseCaseKey().a()), ObserveDriverBalanceOnVehicleSelectedUseCase::class.java), null)
    val orderFiltersApi = scope.c().d<DriverApi.OrderFiltersApi>(d_2(r_2.d(MainOrderFiltersApiKey().a()), DriverApi.OrderFiltersApi::class.java), null)
    val sendSosUseCase = scope.c().d<SendSosUseCase>(d_2(r_2.d(MainSendSosUseCaseKey().a()), SendSosUseCase::class.java), null)
    val deviceInfoProvider = scope.c().d<DeviceInfoProvider>(d_2(r_2.d(MainDeviceInfoProviderKey().a()), DeviceInfoProvider::class.java), null)
    val observeActiveRestrictionsUseCase = scope.c().d<ObserveActiveRestrictionsUseCase>(d_2(r_2.d(MainObserveActiveRestrictionsUseCaseKey().a()), ObserveActiveRestrictionsUseCase::class.java), null)
    val observeCommissionProgramsUseCase = scope.c().d<ObserveCommissionProgramsUseCase>(d_2(r_2.d(MainObserveCommissionProgramsUseCaseKey().a()), ObserveCommissionProgramsUseCase::class.java), null)
    // From here several locals carry names unrelated to their types. This one holds an
    // ObserveChainOfOrdersStateUseCase fetched under MainProgressContentFactoryProviderKey; trace
    // it by its type, and note it is the 33rd constructor argument.
    val progressContentFactoryProvider = scope.c().d<ObserveChainOfOrdersStateUseCase>(d_2(r_2.d(MainProgressContentFactoryProviderKey().a()), ObserveChainOfOrdersStateUseCase::class.java), null)
    val settingsStore = scope.c().d<SettingsStore>(d_2(r_2.d(MainSettingsStoreKey().a()), SettingsStore::class.java), null)
    // paymentProvider holds a GetVehicleEventUseCase keyed by MainPaymentKey and is the 35th
    // argument.
    val paymentProvider = scope.c().d<GetVehicleEventUseCase>(d_2(r_2.d(MainPaymentKey().a()), GetVehicleEventUseCase::class.java), null)
    // twoTextFieldsDialogFactory holds an ObserveVehicleSelectionUseCase keyed by
    // MainTwoTextFieldsItemKey; it is the 36th argument.
    val twoTextFieldsDialogFactory = scope.c().d<ObserveVehicleSelectionUseCase>(d_2(r_2.d(MainTwoTextFieldsItemKey().a()), ObserveVehicleSelectionUseCase::class.java), null)
    // geoUseCase holds a GetDispatchingInfoUseCase keyed by MainDriverLocationKey; it is the 37th
    // argument.
    val geoUseCase = scope.c().d<GetDispatchingInfoUseCase>(d_2(r_2.d(MainDriverLocationKey().a()), GetDispatchingInfoUseCase::class.java), null)
    // driverEventListener holds an ObserveOfferOrderUseCase under MainDriverEventHandlerKey, not a
    // DriverApi.DriverEventListener; it is the 38th argument.
    val driverEventListener = scope.c().d<ObserveOfferOrderUseCase>(d_2(r_2.d(MainDriverEventHandlerKey().a()), ObserveOfferOrderUseCase::class.java), null)
    // eraListener holds the AuthRepository keyed by MainAuthRepositoryKey; it is the 39th
    // argument.
    val eraListener = scope.c().d<AuthRepository>(d_2(r_2.d(MainAuthRepositoryKey().a()), AuthRepository::class.java), null)
    val contactsUseCase = scope.c().d<GetContactsUseCase>(d_2(r_2.d(MainGetContactsUseCaseKey().a()), GetContactsUseCase::class.java), null)
    // selfEmployedStatusUseCase holds a GetWalletNavigationTypeUseCase; it is the 41st argument,
    // right after contactsUseCase.
    val selfEmployedStatusUseCase = scope.c().d<GetWalletNavigationTypeUseCase>(d_2(r_2.d(MainGetWalletNavigationTypeUseCaseKey().a()), GetWalletNavigationTypeUseCase::class.java), null)
    // vehiclePresenter holds a SectorQueueLeaver and the next local, onboardingPresenter, a
    // SectorQueueEnqueuer; they stay adjacent as the 42nd and 43rd arguments.
    val vehiclePresenter = scope.c().d<SectorQueueLeaver>(d_2(r_2.d(MainSectorQueueLeaverKey().a()), SectorQueueLeaver::class.java), null)
    val onboardingPresenter = scope.c().d<SectorQueueEnqueuer>(d_2(r_2.d(MainSectorQueueEnqueuerKey().a()), SectorQueueEnqueuer::class.java), null)
    // etherViewModel holds a GetKnowledgeBaseUrlsUseCase keyed by MainEtherViewModelKey; it is the
    // 44th argument.
    val etherViewModel = scope.c().d<GetKnowledgeBaseUrlsUseCase>(d_2(r_2.d(MainEtherViewModelKey().a()), GetKnowledgeBaseUrlsUseCase::class.java), null)
    val getDriverClubUseCase = scope.c().d<GetDriverClubUseCase>(d_2(r_2.d(MainGetDriverClubUseCaseKey().a()), GetDriverClubUseCase::class.java), null)
    val getAboutServicesVisibleUseCase = scope.c().d<GetAboutServiceVisibleUseCase>(d_2(r_2.d(MainGetAboutServiceVisibleUseCaseKey().a()), GetAboutServiceVisibleUseCase::class.java), null)
    val getProfileValueUseCase = scope.c().d<GetProfileValueUseCase>(d_2(r_2.d(MainGetProfileValueUseCaseKey().a()), GetProfileValueUseCase::class.java), null)
    // baseCardsProvider holds the Branding value keyed by MainBaseCardsProviderKey; it is the 48th
    // argument.
    val baseCardsProvider = scope.c().d<Branding>(d_2(r_2.d(MainBaseCardsProviderKey().a()), Branding::class.java), null)
    // chainNavigationScreenProvider holds a GetVehicleUseCase keyed by MainRadioItemKey; it is the
    // 49th argument.
    val chainNavigationScreenProvider = scope.c().d<GetVehicleUseCase>(d_2(r_2.d(MainRadioItemKey().a()), GetVehicleUseCase::class.java), null)
    val getWalletIdUseCase = scope.c().d<GetWalletIdUseCase>(d_2(r_2.d(MainGetWalletIdUseCaseKey().a()), GetWalletIdUseCase::class.java), null)
    // The key name says ObserveVehiclePhotoControlTicket while the type is
    // ObserveSelectedVehiclePhotoControlTicketChangedUseCase; the value is the 51st argument.
    val observePhotoControlTicketUseCase = scope.c().d<ObserveSelectedVehiclePhotoControlTicketChangedUseCase>(d_2(r_2.d(MainObserveVehiclePhotoControlTicketUseCaseKey().a()), ObserveSelectedVehiclePhotoControlTicketChangedUseCase::class.java), null)
    val orderStatisticUseCase = scope.c().d<GetOrderStatisticsUseCase>(d_2(r_2.d(MainGetOrderStatisticsUseCaseKey().a()), GetOrderStatisticsUseCase::class.java), null)
    val getPhotoControlUrlUseCase = scope.c().d<GetPhotoControlUrlUseCase>(d_2(r_2.d(MainGetPhotoControlUrlUseCaseKey().a()), GetPhotoControlUrlUseCase::class.java), null)
    // The type is GetDriverRestrictionsUseCase2 although its key name has no 2; the value is the
    // 54th argument.
    val driverRestrictionsUseCase = scope.c().d<GetDriverRestrictionsUseCase2>(d_2(r_2.d(MainGetDriverRestrictionsUseCaseKey().a()), GetDriverRestrictionsUseCase2::class.java), null)
    val isNeedShowTinInfoDialogUseCase = scope.c().d<IsNeedShowTinInfoDialogUseCase>(d_2(r_2.d(MainIsNeedShowTinInfoDialogUseCaseKey().a()), IsNeedShowTinInfoDialogUseCase::class.java), null)
    val setNeedHideTinInfoDialogUseCase = scope.c().d<SetNeedHideTinInfoDialogUseCase>(d_2(r_2.d(MainSetNeedHideTinInfoDialogUseCaseKey().a()), SetNeedHideTinInfoDialogUseCase::class.java), null)
    // Fetched between the two TIN info and verification groups, but passed 59th, after both
    // SetNeedHide values.
    val notRepurchaseCheck = scope.c().d<NotRepurchaseCheck>(d_2(r_2.d(NotRepurchaseCheckTypeKey().a()), NotRepurchaseCheck::class.java), null)
    // Example of the reordering: lookups run isNeedShowTinInfo, setNeedHideTinInfo,
    // notRepurchaseCheck, isNeedShowTinVerification, setNeedHideTinVerification, while the
    // constructor receives isNeedShowTinInfo, isNeedShowTinVerification, setNeedHideTinInfo,
    // setNeedHideTinVerification, notRepurchaseCheck as arguments 55 to 59.
    val isNeedShowTinVerificationDialogUseCase = scope.c().d<IsNeedShowTinVerificationDialogUseCase>(d_2(r_2.d(MainIsNeedShowTinVerificationDialogUseCaseKey().a()), IsNeedShowTinVerificationDialogUseCase::class.java), null)
    val setNeedHideTinVerificationDialogUseCase = scope.c().d<SetNeedHideTinVerificationDialogUseCase>(d_2(r_2.d(MainSetNeedHideTinVerificationDialogUseCaseKey().a()), SetNeedHideTinVerificationDialogUseCase::class.java), null)
    val isNeedShowTinVerificationBadgeUseCase = scope.c().d<IsNeedShowTinVerificationBadgeUseCase>(d_2(r_2.d(MainIsNeedShowTinVerificationBadgeUseCaseKey().a()), IsNeedShowTinVerificationBadgeUseCase::class.java), null)
    val manualGeoStateObserver = scope.c().d<ObserveManualGeoStateUseCase>(d_2(r_2.d(MainObserveManualGeoStateUseCaseKey().a()), ObserveManualGeoStateUseCase::class.java), null)
    val deactivateManualGeoUseCase = scope.c().d<DeactivateManualGeoUseCase>(d_2(r_2.d(MainDeactivateManualGeoUseCaseKey().a()), DeactivateManualGeoUseCase::class.java), null)
    // priceToggleParams holds an IsNeedToShowManualGeoNewFeatureUseCase keyed by
    // MainToggleParamsKey; it is the 63rd argument.
    val priceToggleParams = scope.c().d<IsNeedToShowManualGeoNewFeatureUseCase>(d_2(r_2.d(MainToggleParamsKey().a()), IsNeedToShowManualGeoNewFeatureUseCase::class.java), null)
    // extraWeightToggle holds an IsNeedToShowNewEtherOnboardingUseCase keyed by MainToggleRowKey;
    // it is the 64th argument.
    val extraWeightToggle = scope.c().d<IsNeedToShowNewEtherOnboardingUseCase>(d_2(r_2.d(MainToggleRowKey().a()), IsNeedToShowNewEtherOnboardingUseCase::class.java), null)
    val mockGeoReporter = scope.c().d<MockGeoReporter>(d_2(r_2.d(MainMockGeoReporterKey().a()), MockGeoReporter::class.java), null)
    val extraWeightCheck = scope.c().d<ExtraWeightCheck>(d_2(r_2.d(MainExtraWeightCheckKey().a()), ExtraWeightCheck::class.java), null)
    val updateDeliveryProductStateUseCase = scope.c().d<UpdateDeliveryProductStateUseCase>(d_2(r_2.d(MainUpdateDeliveryProductStateUseCaseKey().a()), UpdateDeliveryProductStateUseCase::class.java), null)
    val currencyFormatUseCase = scope.c().d<CurrencyFormatUseCase>(d_2(r_2.d(MainCurrencyFormatUseCaseKey().a()), CurrencyFormatUseCase::class.java), null)
    val shouldShowAdditionalLoadWizardUseCase = scope.c().d<ShouldShowAdditionalLoadWizardOnboardingUseCase>(d_2(r_2.d(MainShouldShowAdditionalLoadWizardOnboardingUseCaseKey().a()), ShouldShowAdditionalLoadWizardOnboardingUseCase::class.java), null)
    // Looked up after updateDeliveryProductStateUseCase, currencyFormatUseCase and
    // shouldShowAdditionalLoadWizardUseCase, yet passed 67th, directly after extraWeightCheck and
    // before those three.
    val postpaymentCheck = scope.c().d<PostpaymentCheck>(d_2(r_2.d(MainPostpaymentCheckKey().a()), PostpaymentCheck::class.java), null)
    val shouldShowPostPaymentWizardUseCase = scope.c().d<ShouldShowPostPaymentWizardOnboardingUseCase>(d_2(r_2.d(MainShouldShowPostPaymentWizardOnboardingUseCaseKey().a()), ShouldShowPostPaymentWizardOnboardingUseCase::class.java), null)
    val messagesRefresher = scope.c().d<MessagesRefresher>(d_2(r_2.d(MainMessagesRefresherKey().a()), MessagesRefresher::class.java), null)
    // verifyPaymentUseCase holds an ObservePaymentStateUseCase; it is the 73rd argument.
    val verifyPaymentUseCase = scope.c().d<ObservePaymentStateUseCase>(d_2(r_2.d(MainObservePaymentStateUseCaseKey().a()), ObservePaymentStateUseCase::class.java), null)
    val observeDriverOnboardingHighlightNeededUseCase = scope.c().d<ObserveDriverOnboardingHighlightNeededUseCase>(d_2(r_2.d(MainObserveDriverOnboardingHighlightNeededUseCaseKey().a()), ObserveDriverOnboardingHighlightNeededUseCase::class.java), null)
    val demoOrderInitialLoad = scope.c().d<MakeDemoOrderInitialLoadUseCase>(d_2(r_2.d(MainDemoOrderInitialLoadKey().a()), MakeDemoOrderInitialLoadUseCase::class.java), null)
    val cancelOnboardingUseCase = scope.c().d<CancelOnboardingUseCase>(d_2(r_2.d(MainCancelOnboardingUseCaseKey().a()), CancelOnboardingUseCase::class.java), null)
    // onboardingProvider holds a SkipOnboardingUseCase and sits between the cancel and complete
    // onboarding use cases as the 77th argument.
    val onboardingProvider = scope.c().d<SkipOnboardingUseCase>(d_2(r_2.d(MainSkipOnboardingUseCaseKey().a()), SkipOnboardingUseCase::class.java), null)
    val completeOnboardingUseCase = scope.c().d<CompleteOnboardingUseCase>(d_2(r_2.d(MainCompleteOnboardingUseCaseKey().a()), CompleteOnboardingUseCase::class.java), null)
    val currentMainScreenOnboardingUseCase = scope.c().d<ObserveCurrentMainScreenOnboardingUseCase>(d_2(r_2.d(MainObserveCurrentMainScreenOnboardingUseCaseKey().a()), ObserveCurrentMainScreenOnboardingUseCase::class.java), null)
    val disableAllOrderOfferFiltersUseCase = scope.c().d<DisableAllOrderOfferFiltersUseCase>(d_2(r_2.d(MainDisableAllOrderOfferFiltersUseCaseKey().a()), DisableAllOrderOfferFiltersUseCase::class.java), null)
    val repurchaseCheck = scope.c().d<RepurchaseCheck>(d_2(r_2.d(RepurchaseCheckTypeKey().a()), RepurchaseCheck::class.java), null)
    // idleInfo holds a SessionCheck keyed by MainIdleInfoKey; it is the 82nd argument.
    val idleInfo = scope.c().d<SessionCheck>(d_2(r_2.d(MainIdleInfoKey().a()), SessionCheck::class.java), null)
    val shouldShowPasskeySettingsOnboardingUseCase = scope.c().d<ShouldShowPasskeySettingsOnboardingUseCase>(d_2(r_2.d(MainShouldShowPasskeySettingsOnboardingUseCaseKey().a()), ShouldShowPasskeySettingsOnboardingUseCase::class.java), null)
    val getRegionStringResUseCase = scope.c().d<GetRegionStringResUseCase>(d_2(r_2.d(MainGetRegionStringResUseCaseKey().a()), GetRegionStringResUseCase::class.java), null)
    // Fetched near the end but passed right after observeCommissionProgramsUseCase, followed by
    // inactiveValtaVanCounter.
    val activeValtaVanCounter = scope.c().d<ActiveValtaVanCounter>(d_2(r_2.d(MainActiveValtaVanCounterKey().a()), ActiveValtaVanCounter::class.java), null)
    val inactiveValtaVanCounter = scope.c().d<InactiveValtaVanCounter>(d_2(r_2.d(MainInactiveValtaVanCounterKey().a()), InactiveValtaVanCounter::class.java), null)
    // commissionProgramsProgressItemFactory holds an IsNeedToShowNewYearGraphicsUseCase keyed by
    // MainTitleDescriptionItemKey; it is the 85th argument, after getRegionStringResUseCase.
    val commissionProgramsProgressItemFactory = scope.c().d<IsNeedToShowNewYearGraphicsUseCase>(d_2(r_2.d(MainTitleDescriptionItemKey().a()), IsNeedToShowNewYearGraphicsUseCase::class.java), null)
    val lastActivityTimeUpdater = scope.c().d<LastActivityTimeUpdater>(d_2(r_2.d(MainLastActivityTimeUpdaterKey().a()), LastActivityTimeUpdater::class.java), null)
    // The last three lookups keep their relative order in the constructor call, so this value is
    // the 87th and final argument.
    val trackNewYearAnimationUseCase = scope.c().d<TrackNewYearAnimationUseCase>(d_2(r_2.d(MainTrackNewYearAnimationUseCaseKey().a()), TrackNewYearAnimationUseCase::class.java), null)

    // Arguments follow the constructor's parameter order, which differs from the lookup order above.
    return MainPresenter(
      mainDispatcher, booleanSupplier, observeDriverStateUseCase, changeDriverStateUseCase, reviewsApi, trackingService,
      ioDispatcher, firebaseUseCase, locationProvider, updateChainOfOrdersFilterStateUseCase,
      chainOfOrdersFilterStateUseCase, filtersCountUseCase, etherFiltersStateUseCase, enabledOfferFiltersStateUseCase,
      orderStoreApi, profileApi, getCityNameUseCase, getCurrencySymbolUseCase, sectorsListProvider, sectorsApi,
      getSectorNameUseCase, observeActiveOrdersUseCase, supportApi, proposalsSource,
      observeDriverBalanceOnVehicleSelectedUseCase, orderFiltersApi, sendSosUseCase, deviceInfoProvider,
      observeActiveRestrictionsUseCase, observeCommissionProgramsUseCase, activeValtaVanCounter,
      inactiveValtaVanCounter, progressContentFactoryProvider, settingsStore, paymentProvider,
      twoTextFieldsDialogFactory, geoUseCase, driverEventListener, eraListener, contactsUseCase,
      selfEmployedStatusUseCase, vehiclePresenter, onboardingPresenter, etherViewModel, getDriverClubUseCase,
      getAboutServicesVisibleUseCase, getProfileValueUseCase, baseCardsProvider, chainNavigationScreenProvider,
      getWalletIdUseCase, observePhotoControlTicketUseCase, orderStatisticUseCase, getPhotoControlUrlUseCase,
      driverRestrictionsUseCase, isNeedShowTinInfoDialogUseCase, isNeedShowTinVerificationDialogUseCase,
      setNeedHideTinInfoDialogUseCase, setNeedHideTinVerificationDialogUseCase, notRepurchaseCheck,
      isNeedShowTinVerificationBadgeUseCase, manualGeoStateObserver, deactivateManualGeoUseCase, priceToggleParams,
      extraWeightToggle, mockGeoReporter, extraWeightCheck, postpaymentCheck, updateDeliveryProductStateUseCase,
      currencyFormatUseCase, shouldShowAdditionalLoadWizardUseCase, shouldShowPostPaymentWizardUseCase,
      messagesRefresher, verifyPaymentUseCase, observeDriverOnboardingHighlightNeededUseCase, demoOrderInitialLoad,
      cancelOnboardingUseCase, onboardingProvider, completeOnboardingUseCase, currentMainScreenOnboardingUseCase,
      disableAllOrderOfferFiltersUseCase, repurchaseCheck, idleInfo, shouldShowPasskeySettingsOnboardingUseCase,
      getRegionStringResUseCase, commissionProgramsProgressItemFactory, lastActivityTimeUpdater,
      trackNewYearAnimationUseCase
    )
  }
}
