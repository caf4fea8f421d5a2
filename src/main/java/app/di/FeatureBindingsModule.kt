/*
 * Fills the builder handed to registerFeatureBindings with app-wide bindings: two wrappers through
 * Kodein's own bind-with-singleton form, then a long run of creator objects, each a function from
 * j to the object it builds. bindCreator takes the binding's type from the creator's declared
 * return type; bindCreatorOf takes it from the angle brackets and wraps the creator in a lambda
 * that casts its result. The object holds no state, so every call repeats the same registrations
 * on whatever builder it gets, and both helpers are private to it.
 */
package app.di

import acceptorder.AcceptOrderUseCase
import acceptorder.RejectOfferOrderUseCase
import android.app.Application
import android.content.Context
import app.auth.passkey.ClearLocalStorageUseCase
import app.auth.passkey.GetCreatePasskeyScreenShownUseCase
import app.auth.passkey.GetCredentialOptionsUseCase
import app.auth.passkey.GetCredentialsUseCase
import app.auth.passkey.PasskeyAuthUseCase
import app.auth.passkey.SaveCreatedCredentialUseCase
import app.auth.passkey.SessionCheck
import app.auth.passkey.SetSessionFlagUseCase
import app.bonuses.GetActiveBonusFlowUseCase
import app.bonuses.GetActiveBonusesUseCase
import app.cache.usecase.AuthorizedRequestBuilder
import app.cache.usecase.GetSubCodeUseCase
import app.cache.usecase.TokenWasChangedUseCase
import app.cache.usecase.TrackInvalidRefreshTokenUseCase
import app.cache.usecase.UserNotActiveTracker
import app.changeorder.AcceptChangeOrderRequestUseCase
import app.chat.ObserveNewChatMessagesForCurrentOrderUseCase
import app.chat.RetryChatSendMessageUseCase
import app.chat.SendChatMessageUseCase
import app.chat.SendChatMessagesDeliveredStatusUseCase
import app.courier.GetCourierStatisticsUseCase
import app.courier.usecase.CurrencyFormatUseCase
import app.deferred.DriverConfigFlag
import app.deleteaccount2.DeleteAccountRequestUseCase
import app.deleteaccount2.GetDeleteAccountStatusUseCase
import app.delivery.idle.DeliveryIdleChangeObserver
import app.di.AndroidPlatform
import app.domain.deliverycontact.GetDeliveryContactAbAnalyticsUseCase
import app.domain.filters.DisableAllOrderFiltersUseCase
import app.domain.filters.DisableAllOrderOfferFiltersUseCase
import app.domain.filters.GetBroadcastFiltersUseCase
import app.domain.filters.GetOrderFilterByIdUseCase
import app.domain.filters.GetOrderFiltersCountUseCase
import app.domain.filters.ObserveEnabledOrderFiltersUseCase
import app.domain.filters.ObserveOrderFiltersIsEnabledUseCase
import app.domain.filters.UpdateOrderFilterStateUseCase
import app.eligibility.PostpaymentCheck
import app.eligibility.RepurchaseCheck
import app.elvolio.ClientContactPolicy
import app.order.preorder.RegisterPreOrderNotificationsUseCase
import app.order.usecase.GetDeferredOrderConfirmationInfoUseCase
import app.order.usecase.OrderAcceptedSuccessfullyUseCase
import app.order.usecase.UpdateOrderLocationUseCase
import app.orders.action.ActiveOrderActionHandler
import app.password.ResetPasswordRecaptchaUseCase
import app.payment3.CompletePayment3dsCheckUseCase
import app.payment3.DeletePaymentCardUseCase
import app.payment3.GooglePayRequestLoader
import app.payment3.IsNeedRequestAdditionalPaymentInfoUseCase
import app.payment3.PaymentCardAnalytics
import app.payment3.PayoneerPayeeDeleter
import app.payment3.RefillPashaPayM10UseCase
import app.profile.IsNeedShowTinVerificationBadgeUseCase
import app.profile.IsNeedShowTinVerificationPlateUseCase
import app.profile.ProfileScore
import app.profile.SetNeedHideTinInfoDialogUseCase
import app.profile.SetNeedHideTinVerificationDialogUseCase
import app.rateus.RateUsPreferencesUseCase
import app.region.IsUkraineRegionUseCase
import app.rider2.IsNeedPrefillRiderRatingUseCase
import app.sections.MessagesReadMarker
import app.sections.NewsPagingSource
import app.sectors.SectorsFlowProvider
import app.time.TimeFormatter
import app.upload.UploadTask
import app.usecase.commissionprograms.ObserveCommissionProgramsUseCase
import app.usecase.contacts.GetContactsUseCase
import app.usecase.contacts.GetLegalInfoUseCase
import app.usecase.contacts.GetSocialNetworksUseCase
import app.usecase2.AppIdProvider
import app.usecase2.AvailableVehiclesUseCase
import app.usecase2.DriverConfigurationUseCase
import app.usecase2.GetActiveOrderByOrderItemIdUseCase
import app.usecase2.GetActiveOrdersUseCase
import app.usecase2.GetActiveRideHailingOrderUseCase
import app.usecase2.GetAppVersionUseCase
import app.usecase2.GetCarrierUseCase
import app.usecase2.GetCityNameUseCase
import app.usecase2.GetCurrencyNameUseCase
import app.usecase2.GetCurrencySymbolUseCase
import app.usecase2.GetDriverConfigurationUseCase2
import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import app.usecase2.GetDriverRestrictionsUseCase
import app.usecase2.GetFilteredRestrictionsUseCase
import app.usecase2.GetFleetsUseCase
import app.usecase2.GetKarmaUseCase
import app.usecase2.GetProfileStatusUseCase
import app.usecase2.GetProfileValueUseCase
import app.usecase2.GetReplenishmentPaymentMethodsUseCase
import app.usecase2.GetSectorNameUseCase
import app.usecase2.GetVehicleEventUseCase
import app.usecase2.GetWalletIdByFleetIdUseCase
import app.usecase2.GetWalletNavigationTypeUseCase
import app.usecase2.GetWalletsUseCase
import app.usecase2.GetWithdrawPaymentMethodsUseCase
import app.usecase2.IsFirebaseEnabledUseCase
import app.usecase2.IsPrivateEntrepreneurUseCase
import app.usecase2.ManualGeoUseCase
import app.usecase2.ObserveActiveOrdersUseCase
import app.usecase2.ObserveActiveRideHailingOrders
import app.usecase2.ObserveDeliveryOrderChangeUseCase
import app.usecase2.ObserveDriverBalanceOnVehicleSelectedUseCase
import app.usecase2.ObserveDriverStateUseCase
import app.usecase2.ObserveIsEtherRestrictedByFleetOwnerUseCase
import app.usecase2.ObserveManualGeoStateUseCase
import app.usecase2.ObserveOfferOrderUseCase
import app.usecase2.ObserveVehicleSelectionUseCase
import app.usecase2.PayWithCardUseCase
import app.usecase2.PaymentDataUseCase
import app.usecase2.RetrieveProfileInfoUseCase
import app.usecase2.SelectVehicleUseCase
import app.usecase2.TcpConfigurationSender
import app.usecase2.TrackNewYearAnimationUseCase
import app.usecase2.TrackingNumbersUseCase
import app.usecase2.UpdateDriverPhoneUseCase
import app.usecase2.UpdateTcpConfigurationUseCase
import app.usecase2.VehicleSelectedUseCase
import app.usecase2.WalletRemovalHandler
import app.usecase2.WalletStatusUseCase
import bh.c_2
import courier.tickets.OrderCancelTicketCreator
import courier.tickets.TicketsSectionHolder
import courier.tickets.TicketsSectionRef
import driver.idle.StartIdleUseCase
import eh.j
import eh.v_2
import fleets.GetPrivateFleetIdUseCase
import navigator.usecase.GetInstalledNavigatorsUseCase
import onboarding.CancelOnboardingUseCase
import onboarding.CompleteOnboardingUseCase
import onboarding.GetDriverOnboardingHighlightNeededUseCase
import onboarding.ObserveDriverOnboardingHighlightNeededUseCase
import onboarding.SkipOnboardingUseCase
import order.ExpiredOrderCleaner
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import org.kodein.type.generic
import passkey.PasskeyAvailability
import permissions.PermissionChecker
import phone.PhoneChangeService
import queue.ReadyDriverSectorObserver
import settings.OpenSettingsUseCase
import ua.com.evrivel.uklondriver.base.data.analytics.usabilla.UsabillaWrapper
import ua.com.evrivel.uklondriver.utils.RecaptchaWrapper
import usecases.LoginUseCase
import usecases.LoginUseCase2
import vehicle.ObserveSelectedVehiclePhotoControlTicketChangedUseCase
import vehicle.VehicleProductConditionsUseCase

/**
 * The "manager" scope: the app-wide SDK wrappers and the use cases and helpers whose creators
 * live in this package, each as a singleton of the type its creator returns.
 */
object FeatureBindingsModule {
    /**
     * It returns nothing and looks nothing up: each statement only registers a binding, and the
     * Kodein singletons below build their instance when first asked for, not here. Running it
     * twice on one builder repeats every registration.
     */
    fun registerFeatureBindings(builder: c_2.b_2) {
        // with(builder) makes the builder the receiver, so bind and the private bindCreator
        // helpers resolve against it without being qualified.
        with(builder) {
            // One UsabillaWrapper per container: singleton keeps the first instance built and
            // hands it to every later lookup. Its Context comes from the container, so a Context
            // binding must exist by the time the wrapper is first requested.
            bind<UsabillaWrapper>() with singleton { UsabillaWrapper(instance<Context>()) }
            // The second argument is a bare instance() call, so Kodein picks the binding from that
            // constructor parameter's declared type; changing that type changes which binding is
            // read, and a type with no binding fails when the wrapper is first built, not at
            // compile time.
            bind<RecaptchaWrapper>() with singleton {
                RecaptchaWrapper(instance<Application>(), instance())
            }

            // Start of the creator list. For bindCreator, T is inferred from the declared return
            // type of the creator's invoke, and generic<T>() captures that full type, type
            // arguments included, so this registers under whatever A1Provider says it returns. The
            // creator is passed on as a function and not called by bindCreator, so its own lookups
            // happen later, when the builder's binding runs it. Most creators are new instances
            // made right here; names without parentheses refer to values or objects that already
            // exist and are passed as they are.
            bindCreator(A1Provider())
            bindCreator(AcceptAgreementProvider())
            // First bindCreatorOf: the angle brackets, not the creator, name the binding's type.
            // The helper wraps the creator in a lambda that runs it and casts the result with as
            // T, so it compiles for any creator, even one declared to return Any; a mismatch only
            // shows when that lambda runs, as a ClassCastException for an object of another type,
            // or an exception for null since T is non-null. The same holds for every bindCreatorOf
            // line below, so a bracket type must change together with what the creator actually
            // builds.
            bindCreatorOf<AcceptChangeOrderRequestUseCase>(AcceptChangeOrderProviderFactory())
            // Names qualified with di. refer to classes in the di package rather than in app.di,
            // where this file and its unqualified creators live.
            bindCreator(di.AcceptOfferOrderUseCaseProvider())
            bindCreatorOf<AcceptOrderUseCase>(di.AcceptOrderUseCaseFactory())
            bindCreator(ActiveValtaVanProvider())
            bindCreator(ApiClientFactory())
            bindCreator(B0Provider())
            bindCreator(BAltProvider())
            bindCreator(BillingProvider())
            bindCreator(BpBProvider())
            bindCreator(BProvider())
            // Registered under AndroidPlatform rather than anything its name suggests; code asking
            // the container for AndroidPlatform gets what CacheProvider builds, so that object
            // must be an AndroidPlatform for the cast to pass.
            bindCreatorOf<AndroidPlatform>(CacheProvider())
            bindCreatorOf<CancelOnboardingUseCase>(CancelOnboardingUseCaseBinding())
            bindCreatorOf<ObserveNewChatMessagesForCurrentOrderUseCase>(ChatMessagesProviderFactory())
            bindCreator(di.CheckPhoneUseCaseProvider())
            bindCreator(ClearDemoOrdersProvider())
            bindCreator(ClearOrderItemChatUseCaseFactory())
            bindCreator(ClientBinderProvider())
            bindCreator(di.CompensationTicketCreatorProvider())
            // completeOnboardingUseCaseProvider has no call parentheses: it is an existing value
            // passed as the creator, so the same creator object serves every call of this
            // function, unlike the fresh instances on most lines. The same holds for the other
            // lower-case names below.
            bindCreatorOf<CompleteOnboardingUseCase>(completeOnboardingUseCaseProvider)
            bindCreator(CompositeProvider())
            bindCreator(ConfigValueFallbackReaderFactory())
            bindCreator(ConfigValueReaderFactory())
            // ContentProvider here is a creator keyed on PhoneChangeService; Android's
            // ContentProvider is not imported, so the name resolves to a class reachable from
            // app.di.
            bindCreatorOf<PhoneChangeService>(ContentProvider())
            // ContextDependencyFactory is registered twice, each time as a separate new instance:
            // here under the type its invoke declares, and on the next line under
            // PermissionChecker. The two keys do not share a creator object, and nothing in this
            // code makes them share one built instance; a change to ContextDependencyFactory's
            // result type affects both lines.
            bindCreator(ContextDependencyFactory())
            bindCreatorOf<PermissionChecker>(ContextDependencyFactory())
            bindCreatorOf<GetCreatePasskeyScreenShownUseCase>(CreatePasskeyScreenProviderFactory())
            bindCreatorOf<CurrencyFormatUseCase>(CurrencyFormatUseCaseBinding())
            bindCreator(DeactivateManualGeoUseCaseFactory())
            bindCreator(DeferredOrdersPagerProvider())
            bindCreator(DeleteCredentialUseCaseFactory())
            bindCreator(DeleteManualWithdrawCardFactory())
            bindCreatorOf<DeletePaymentCardUseCase>(di.DeletePaymentCardUseCaseFactory())
            // DeliveryIdleProviderFactory and DeliveryOrderChangeProviderFactory on the next line
            // are keyed on the observer and use case in their brackets; their names alone do not
            // show these types, so look here to see which creator serves a given lookup.
            bindCreatorOf<DeliveryIdleChangeObserver>(DeliveryIdleProviderFactory())
            bindCreatorOf<ObserveDeliveryOrderChangeUseCase>(DeliveryOrderChangeProviderFactory())
            bindCreator(DemoOrderInitialLoadFactory())
            bindCreatorOf<DriverConfigFlag>(di.DriverConfigFlagFactory())
            bindCreatorOf<GetDriverConfigurationUseCase2>(DriverConfigurationProviderFactory())
            bindCreator(DriverFeatureCheckFactory())
            bindCreator(DualRepositoryFactory())
            bindCreator(E3Provider())
            bindCreator(ElapsedTimerProvider())
            bindCreator(ExecutePaymentPaymeFactory())
            bindCreator(FetchProfileInfoUseCaseFactory())
            bindCreator(FiveProvider())
            bindCreator(FqFProvider())
            bindCreator(GetAboutServiceVisibleProvider())
            bindCreator(GetActiveOrderFactory())
            bindCreator(GetChatInfoUseCaseProvider())
            bindCreatorOf<GetCityNameUseCase>(di.GetCityNameUseCaseFactory())
            bindCreator(GetClientPhoneLegacyUseCaseFactory())
            bindCreator(GetContactInfoUseCaseFactory())
            bindCreatorOf<GetContactsUseCase>(di.GetContactsUseCaseFactory())
            bindCreatorOf<GetCredentialsUseCase>(GetCredentialsUseCaseBinding())
            bindCreatorOf<GetCurrencyNameUseCase>(di.GetCurrencyNameUseCaseFactory())
            bindCreator(GetCurrentCityNameUseCaseFactory())
            bindCreator(GetDeleteAccountReasonsProvider())
            bindCreator(di.GetDispatcherPhoneUseCaseProvider())
            bindCreator(GetDispatchingInfoProvider())
            bindCreator(GetDriverIdUseCaseProvider())
            bindCreator(GetEnabledOfferFiltersCountProvider())
            bindCreator(GetFacebookUrlFactory())
            bindCreatorOf<GetInstalledNavigatorsUseCase>(di.GetInstalledNavigatorsUseCaseFactory())
            bindCreator(GetLegacyDeliveryClientsContactsUseCaseFactory())
            bindCreator(GetPasskeyAssertionOptionsUseCaseFactory())
            bindCreator(GetPhoneCountryByDeviceDataOrDefaultUseCaseProvider())
            bindCreator(GetPhotoControlUrlFactory())
            bindCreator(GetPlannedCommissionProgramsUseCaseFactory())
            bindCreatorOf<GetPrivateFleetIdUseCase>(getPrivateFleetIdUseCaseProvider)
            bindCreatorOf<GetProfileStatusUseCase>(di.GetProfileStatusUseCaseFactory())
            bindCreatorOf<GetProfileValueUseCase>(GetProfileValueProviderFactory())
            bindCreator(di.GetRefreshTokenRequestUseCaseProvider())
            bindCreator(GetRegionStringResUseCaseFactory())
            bindCreator(GetSectorsUseCaseFactory())
            bindCreator(GetSettingsNavigatorUseCaseProvider())
            bindCreatorOf<GetSocialNetworksUseCase>(di.GetSocialNetworksUseCaseFactory())
            bindCreatorOf<GetSubCodeUseCase>(GetSubCodeUseCaseBinding())
            bindCreator(GetSupportedCountriesCodeUseCaseFactory())
            bindCreator(GetTelegramUrlUseCaseProvider())
            bindCreator(di.GetVehicleByIdUseCaseProvider())
            bindCreator(GetVehicleProductsUseCaseFactory())
            bindCreator(GetViberUrlUseCaseFactory())
            bindCreator(GK1Provider())
            bindCreatorOf<GooglePayRequestLoader>(di.GooglePayRequestLoaderFactory())
            bindCreator(GpBProvider())
            bindCreator(GProvider())
            bindCreator(GpsReceiveTimeTrackerFactory())
            bindCreator(InactiveValtaVanCounterProvider())
            bindCreator(IqDProvider())
            bindCreator(di.IsDemoModeEnabledUseCaseProvider())
            bindCreator(di.IsDriverHasPrivateFleetUseCaseProvider())
            bindCreator(IsEtherProductTypeUpdateAvailableProvider())
            bindCreatorOf<IsFirebaseEnabledUseCase>(IsFirebaseEnabledUseCaseBinding())
            bindCreator(IsNavigatorDisabledUseCaseFactory())
            bindCreatorOf<IsNeedPrefillRiderRatingUseCase>(IsNeedPrefillRiderRatingUseCaseBinding())
            bindCreatorOf<IsPrivateEntrepreneurUseCase>(di.IsPrivateEntrepreneurUseCaseFactory())
            bindCreator(di.IsVehicleProductConditionsChangedUseCaseProvider())
            bindCreator(J3Provider())
            bindCreator(JobSchedulerFactory())
            bindCreator(K0Provider())
            bindCreator(KStoreProvider())
            // LargeServiceFactory builds the LoginUseCase2 binding, while di.LoginUseCaseFactory
            // three lines down builds LoginUseCase; the two are distinct keys, so code asking for
            // one never receives the other.
            bindCreatorOf<LoginUseCase2>(LargeServiceFactory())
            bindCreator(LoadChatMessagesProvider())
            bindCreator(LocalBindingFactory())
            bindCreatorOf<LoginUseCase>(di.LoginUseCaseFactory())
            bindCreator(LogoutCoordinatorFactory())
            bindCreator(LoopingSoundPlayerProvider())
            bindCreator(di.ManualGeoPositionUseCaseProvider())
            bindCreatorOf<ManualGeoUseCase>(ManualGeoUseCaseBinding())
            bindCreator(MarkMessagesReadUseCaseFactory())
            bindCreator(MessageBrokerFactory())
            bindCreator(MessagesClearerProvider())
            bindCreatorOf<MessagesReadMarker>(MessagesReadMarkerBinding())
            bindCreator(MessageStatusSourceProvider())
            bindCreator(MockGeoReporterFactory())
            bindCreator(N0Provider())
            bindCreator(N1Provider())
            bindCreator(N1WoProvider())
            bindCreator(di.NewsItemLoaderProvider())
            bindCreator(NewsUpdaterFactory())
            bindCreator(NotificationGatewayFactory())
            bindCreator(NqAProvider())
            bindCreator(NqLProvider())
            bindCreator(ObserveActiveDeliveryOrdersFactory())
            bindCreator(ObserveActiveRestrictionsUseCaseFactory())
            bindCreator(ObserveDeliveryOrderStateUseCaseProvider())
            bindCreator(ObserveDriverConfigsFactory())
            bindCreatorOf<ObserveDriverStateUseCase>(ObserveDriverStateUseCaseBinding())
            bindCreator(ObserveEnabledOfferFiltersStateUseCaseFactory())
            bindCreator(ObserveIdleCompletedProvider())
            bindCreator(ObserveIdleStatusUseCaseFactory())
            bindCreatorOf<ObserveIsEtherRestrictedByFleetOwnerUseCase>(ObserveIsEtherRestrictedByFleetOwnerUseCaseBinding())
            bindCreator(ObserveOfferOrderRejectionsProvider())
            bindCreatorOf<ObserveOrderFiltersIsEnabledUseCase>(ObserveOrderFiltersIsEnabledUseCaseBinding())
            bindCreator(ObservePaidIdleStartedUseCaseProvider())
            bindCreator(ObservePaymentStateUseCaseFactory())
            bindCreatorOf<ObserveVehicleSelectionUseCase>(ObserveVehicleSelectionUseCaseBinding())
            // OperatorsProviderFactory is the creator behind GetCarrierUseCase; search this list
            // by the bracket type, not by the creator's name, to find where a type comes from.
            bindCreatorOf<GetCarrierUseCase>(OperatorsProviderFactory())
            bindCreator(OrderArchiveProvider())
            bindCreatorOf<OrderCancelTicketCreator>(OrderCancelTicketCreatorBinding())
            bindCreatorOf<GetOrderFilterByIdUseCase>(OrderFilterByIdProviderFactory())
            bindCreatorOf<UpdateOrderFilterStateUseCase>(OrderFilterStateProviderFactory())
            bindCreator(OrderInfoProviderFactory())
            bindCreator(OrderMapLoaderFactory())
            bindCreator(P1A1Provider())
            bindCreator(PairDependencyFactory())
            // PairServiceFactory, PairServiceFactoryB and PairServiceFactoryC each serve a
            // different key. Swapping the bracket types between these lines still compiles and
            // only throws when the affected binding's lambda first runs.
            bindCreatorOf<GetActiveOrdersUseCase>(PairServiceFactory())
            bindCreatorOf<PasskeyAuthUseCase>(PairServiceFactoryB())
            bindCreatorOf<UpdateOrderLocationUseCase>(PairServiceFactoryC())
            bindCreator(ParcelIdleFinishProvider())
            bindCreator(PaymentCardAdderFactory())
            bindCreatorOf<PaymentCardAnalytics>(PaymentCardAnalyticsBinding())
            bindCreator(PaymentCardInfoLoaderProvider())
            bindCreator(di.PaymentFetcherProvider())
            bindCreator(PayoneerAccountInfoLoaderProvider())
            bindCreatorOf<PayWithCardUseCase>(PayWithCardUseCaseBinding())
            bindCreator(PhoneConfirmationDelegateFactory())
            bindCreatorOf<PostpaymentCheck>(PostpaymentCheckProviderFactory())
            bindCreator(PqBProvider())
            bindCreatorOf<ProfileScore>(ProfileScoreProviderFactory())
            bindCreator(ProfileStoreFactory())
            // provideAuthorizedRequestBuilder opens a stretch where lower-case values and
            // Provide-prefixed classes alternate; the values are registered through bindCreatorOf
            // with an explicit type, the classes through bindCreator under their own return types.
            bindCreatorOf<AuthorizedRequestBuilder>(provideAuthorizedRequestBuilder)
            bindCreator(ProvideCalneVoInitialStepUseCase())
            bindCreator(ProvideDeferredOrderRefuser())
            bindCreatorOf<GetAppVersionUseCase>(provideGetAppVersionUseCase)
            bindCreator(ProvideGetArchiveBonusesUseCase())
            bindCreator(ProvideGetBalanceUseCase())
            bindCreatorOf<GetCredentialOptionsUseCase>(provideGetCredentialOptionsUseCase)
            bindCreatorOf<GetFilteredRestrictionsUseCase>(provideGetFilteredRestrictionsUseCase)
            bindCreator(ProvideGetPasskeySettingsOnboardingShownUseCase())
            bindCreator(ProvideGetPrivateEntrepreneurUrlUseCase())
            bindCreatorOf<GetSectorNameUseCase>(provideGetSectorNameUseCase)
            bindCreatorOf<GetVehicleEventUseCase>(provideGetVehicleEventUseCase)
            bindCreatorOf<GetWalletNavigationTypeUseCase>(provideGetWalletNavigationTypeUseCase)
            bindCreator(ProvideLastActivityTimeUpdater())
            bindCreator(ProvideMessagesPagingSource())
            bindCreatorOf<ObserveActiveRideHailingOrders>(provideObserveActiveRideHailingOrders)
            bindCreatorOf<ObserveOfferOrderUseCase>(provideObserveOfferOrderUseCase)
            bindCreator(ProvideOrderLoader())
            bindCreator(ProvideParcelLocationUseCase())
            bindCreator(ProvidePaymentSubmitter())
            bindCreator(ProvidePaymentSystemChecker())
            bindCreator(ProvideProposalsSource())
            // Provider01 to Provider20 are each tied to one unrelated type by the angle brackets,
            // and nothing in the names links the two. Because the cast in bindCreatorOf is checked
            // only at run time, pairing a creator with the wrong bracket type still compiles; it
            // throws a ClassCastException the first time the container builds that binding. Keep
            // each pair together when reordering lines.
            bindCreatorOf<TicketsSectionHolder>(Provider01())
            bindCreatorOf<DeleteAccountRequestUseCase>(Provider02())
            bindCreatorOf<GetFleetsUseCase>(Provider03())
            bindCreatorOf<DriverConfigurationUseCase>(Provider04())
            bindCreatorOf<GetReplenishmentPaymentMethodsUseCase>(Provider05())
            bindCreatorOf<GetDriverRestrictionsUseCase>(Provider06())
            bindCreatorOf<IsNeedShowTinVerificationBadgeUseCase>(Provider07())
            bindCreatorOf<GetWalletIdByFleetIdUseCase>(Provider08())
            bindCreatorOf<TimeFormatter>(Provider09())
            bindCreatorOf<SelectVehicleUseCase>(Provider10())
            bindCreatorOf<ObserveDriverOnboardingHighlightNeededUseCase>(Provider12())
            bindCreatorOf<ActiveOrderActionHandler>(Provider13())
            bindCreatorOf<TrackInvalidRefreshTokenUseCase>(Provider14())
            bindCreatorOf<TcpConfigurationSender>(Provider15())
            bindCreatorOf<ObserveCommissionProgramsUseCase>(Provider17())
            bindCreatorOf<GetCurrencySymbolUseCase>(Provider18())
            bindCreatorOf<RetryChatSendMessageUseCase>(Provider19())
            bindCreatorOf<RetrieveProfileInfoUseCase>(Provider20())
            // provideReadyDriverSectorObserver and provideRejectOfferOrderUseCase are values, not
            // classes, so they carry no constructor call and reuse one creator object across
            // calls.
            bindCreatorOf<ReadyDriverSectorObserver>(provideReadyDriverSectorObserver)
            bindCreatorOf<RejectOfferOrderUseCase>(provideRejectOfferOrderUseCase)
            bindCreator(ProvideResetPasswordVerifyUseCase())
            // ProviderFactory01 to ProviderFactory20 follow the same scheme as the Provider
            // series: the bracket type is the key, and the creator only has to build an object of
            // it. AppIdProvider and SectorsFlowProvider in this run are types being bound, not
            // creators.
            bindCreatorOf<ClearLocalStorageUseCase>(ProviderFactory01())
            bindCreatorOf<TrackNewYearAnimationUseCase>(ProviderFactory03())
            bindCreatorOf<GetDeferredOrderConfirmationInfoUseCase>(ProviderFactory04())
            bindCreatorOf<NewsPagingSource>(ProviderFactory05())
            bindCreatorOf<ObserveEnabledOrderFiltersUseCase>(ProviderFactory06())
            bindCreatorOf<ObserveDriverBalanceOnVehicleSelectedUseCase>(ProviderFactory08())
            bindCreatorOf<SectorsFlowProvider>(ProviderFactory09())
            bindCreatorOf<AppIdProvider>(ProviderFactory10())
            bindCreatorOf<GetWalletsUseCase>(ProviderFactory11())
            bindCreatorOf<PayoneerPayeeDeleter>(ProviderFactory12())
            bindCreatorOf<PaymentDataUseCase>(ProviderFactory13())
            bindCreatorOf<ObserveActiveOrdersUseCase>(ProviderFactory14())
            bindCreatorOf<AvailableVehiclesUseCase>(ProviderFactory15())
            bindCreatorOf<IsNeedShowTinVerificationPlateUseCase>(ProviderFactory16())
            bindCreatorOf<ObserveManualGeoStateUseCase>(ProviderFactory17())
            bindCreatorOf<ClientContactPolicy>(ProviderFactory18())
            bindCreatorOf<VehicleProductConditionsUseCase>(ProviderFactory19())
            bindCreatorOf<GetDriverOnboardingHighlightNeededUseCase>(ProviderFactory20())
            // ProviderFactoryA00 through ProviderRootFactory go through bindCreator, so each is
            // keyed on whatever its invoke declares, and their names give no hint of that type.
            // Before adding a binding for some type anywhere in this list, check these creators'
            // return types to see whether that type is already registered here.
            bindCreator(ProviderFactoryA00())
            bindCreator(ProviderFactoryA40())
            bindCreator(ProviderFactoryA50())
            bindCreator(ProviderFactoryA7())
            bindCreator(ProviderFactoryA8())
            bindCreator(ProviderFactoryAi())
            bindCreator(ProviderFactoryAm())
            bindCreator(ProviderFactoryAn())
            bindCreator(ProviderFactoryAr())
            bindCreator(ProviderFactoryAs())
            bindCreator(ProviderFactoryAt())
            bindCreator(ProviderFactoryAv())
            bindCreator(ProviderNh())
            bindCreator(ProviderNl())
            bindCreator(ProviderNm())
            bindCreator(ProviderNn())
            bindCreator(ProviderNr())
            bindCreator(ProviderNs())
            bindCreator(ProviderNu())
            bindCreator(ProviderNv())
            bindCreator(ProviderNw())
            bindCreator(ProviderNy())
            bindCreator(ProviderNz())
            bindCreator(ProviderO())
            bindCreator(ProviderO0())
            bindCreator(ProviderO00())
            bindCreator(ProviderO10())
            bindCreator(ProviderO20())
            bindCreator(ProviderO4())
            bindCreator(ProviderO60())
            bindCreator(ProviderOd())
            bindCreator(ProviderOe())
            bindCreator(ProviderRootFactory())
            // provideSendDeliveredStatusUseCase is an existing value; the cast in bindCreatorOf
            // makes SendChatMessagesDeliveredStatusUseCase the key regardless of the value's
            // declared return type.
            bindCreatorOf<SendChatMessagesDeliveredStatusUseCase>(provideSendDeliveredStatusUseCase)
            bindCreator(ProvideSetDeliveryContactAbAnalyticsUseCase())
            bindCreatorOf<SetNeedHideTinInfoDialogUseCase>(provideSetNeedHideTinInfoDialogUseCase)
            bindCreator(ProvideUpdateDriverConfigurationUseCase())
            bindCreatorOf<UpdateDriverPhoneUseCase>(provideUpdateDriverPhoneUseCase)
            bindCreatorOf<WalletStatusUseCase>(provideWalletStatusUseCase)
            bindCreator(ProvideWhoMeUseCase())
            bindCreator(Q0Provider())
            bindCreator(Q1Provider())
            bindCreator(QuadProvider())
            // QuadServiceFactory is keyed on OrderAcceptedSuccessfullyUseCase, while QuadProvider
            // just above keeps its own declared type; the shared prefix does not mean a shared
            // key.
            bindCreatorOf<OrderAcceptedSuccessfullyUseCase>(QuadServiceFactory())
            bindCreator(QueueServiceFactory())
            bindCreatorOf<RateUsPreferencesUseCase>(RateUsPreferencesUseCaseBinding())
            bindCreator(RefillPayoneerUseCaseFactory())
            bindCreatorOf<RegisterPreOrderNotificationsUseCase>(di.RegisterPreOrderNotificationsUseCaseFactory())
            bindCreatorOf<RepurchaseCheck>(di.RepurchaseCheckFactory())
            bindCreatorOf<ResetPasswordRecaptchaUseCase>(ResetPasswordProviderFactory())
            // ResolverA has no call parentheses and is not lower-case: it names an existing object
            // or value that is itself of the creator function type, so the same instance is
            // registered on every call rather than a new one.
            bindCreator(ResolverA)
            bindCreator(ResourceLoaderFactory())
            bindCreator(RideHailingDeliveryClientsContactsProvider())
            bindCreatorOf<SaveCreatedCredentialUseCase>(SaveCreatedCredentialUseCaseBinding())
            bindCreator(di.SaveVehicleProductConditionsUseCaseProvider())
            bindCreator(SchemaCacheFactory())
            bindCreator(SectorQueueLeaverFactory())
            bindCreator(ServiceProvider())
            // From here the ServiceProvider creators alternate: the plain-numbered ones use
            // bindCreator and keep their own return types, while each one ending in 2 uses
            // bindCreatorOf and is keyed on the type in its brackets, for example
            // ServiceProvider012 on GetCourierStatisticsUseCase. Despite the similar names,
            // ServiceProvider01 and ServiceProvider012 are unrelated registrations.
            bindCreator(ServiceProvider01())
            bindCreatorOf<GetCourierStatisticsUseCase>(ServiceProvider012())
            bindCreator(ServiceProvider02())
            bindCreatorOf<SkipOnboardingUseCase>(ServiceProvider022())
            bindCreator(ServiceProvider03())
            bindCreatorOf<SetSessionFlagUseCase>(ServiceProvider032())
            bindCreator(ServiceProvider04())
            bindCreatorOf<UpdateTcpConfigurationUseCase>(ServiceProvider042())
            bindCreator(ServiceProvider05())
            bindCreatorOf<StartIdleUseCase>(ServiceProvider052())
            bindCreator(ServiceProvider06())
            bindCreatorOf<ExpiredOrderCleaner>(ServiceProvider062())
            bindCreator(ServiceProvider07())
            bindCreatorOf<GetLegalInfoUseCase>(ServiceProvider072())
            bindCreator(ServiceProvider08())
            bindCreatorOf<SendChatMessageUseCase>(ServiceProvider082())
            bindCreator(ServiceProvider09())
            bindCreatorOf<GetActiveOrderByOrderItemIdUseCase>(ServiceProvider092())
            bindCreator(ServiceProvider10())
            bindCreatorOf<ObserveSelectedVehiclePhotoControlTicketChangedUseCase>(ServiceProvider102())
            bindCreator(ServiceProvider11())
            bindCreatorOf<GetActiveRideHailingOrderUseCase>(ServiceProvider112())
            bindCreator(ServiceProvider12())
            bindCreatorOf<IsNeedRequestAdditionalPaymentInfoUseCase>(ServiceProvider122())
            bindCreator(ServiceProvider13())
            bindCreatorOf<TokenWasChangedUseCase>(ServiceProvider132())
            bindCreator(ServiceProvider14())
            bindCreatorOf<IsUkraineRegionUseCase>(ServiceProvider142())
            bindCreator(ServiceProvider15())
            bindCreatorOf<GetKarmaUseCase>(ServiceProvider152())
            bindCreatorOf<DisableAllOrderOfferFiltersUseCase>(ServiceProvider162())
            bindCreator(ServiceProvider17())
            bindCreatorOf<GetBroadcastFiltersUseCase>(ServiceProvider172())
            bindCreator(ServiceWrapperFactory())
            bindCreatorOf<SessionCheck>(di.SessionCheckFactory())
            bindCreator(SessionStoreFactory())
            bindCreatorOf<SetNeedHideTinVerificationDialogUseCase>(SetNeedHideTinVerificationDialogUseCaseBinding())
            bindCreator(di.SetNewPasswordUseCaseProvider())
            bindCreator(SetPasskeyScreenSkippedProvider())
            bindCreator(SettingsLocaleProviderFactory())
            bindCreator(ShouldShowAdditionalLoadWizardOnboardingProvider())
            bindCreator(ShouldShowOnboardingFactory())
            bindCreator(ShouldShowPurchaseInCashWizardOnboardingUseCaseFactory())
            bindCreator(di.ShouldShowVehiclePostPaymentWizardOnboardingUseCaseProvider())
            bindCreator(SingleDependencyFactory())
            // SingleServiceFactory and its B to G variants each register the use case named in
            // their brackets. A creator moved between these lines keeps compiling, and only the
            // first build of its binding reveals a wrong pairing.
            bindCreatorOf<DisableAllOrderFiltersUseCase>(SingleServiceFactory())
            bindCreatorOf<GetOrderFiltersCountUseCase>(SingleServiceFactoryB())
            bindCreatorOf<OpenSettingsUseCase>(SingleServiceFactoryC())
            bindCreatorOf<CompletePayment3dsCheckUseCase>(SingleServiceFactoryD())
            bindCreatorOf<GetDeliveryContactAbAnalyticsUseCase>(SingleServiceFactoryE())
            bindCreatorOf<GetDeleteAccountStatusUseCase>(SingleServiceFactoryF())
            bindCreatorOf<GetDriverRegionIdByWalletIdUseCase>(SingleServiceFactoryG())
            bindCreator(SixProvider())
            bindCreator(SubscribeOnOrderSuspendedUseCaseFactory())
            bindCreator(di.SubscribePushNotificationUseCaseProvider())
            bindCreator(SyncCoordinatorFactory())
            bindCreator(T0PairProvider())
            bindCreator(di.TaxIdentificationVerificationUseCaseProvider())
            bindCreator(TicketCreatorFactory())
            // ticketsSectionRefProvider is an existing value registered under TicketsSectionRef,
            // while Provider01 above supplies TicketsSectionHolder; the two are separate keys.
            bindCreatorOf<TicketsSectionRef>(ticketsSectionRefProvider)
            // di.TimerUseCaseFactory builds the UploadTask binding, so lookups of UploadTask come
            // from this creator despite its name.
            bindCreatorOf<UploadTask>(di.TimerUseCaseFactory())
            bindCreatorOf<TrackingNumbersUseCase>(TrackingNumbersUseCaseBinding())
            bindCreator(TripleDependencyFactory())
            bindCreator(TripleHandlerFactory())
            // TripleServiceFactory, B and C are keyed on the three types in their brackets; the
            // neighbouring TripleDependencyFactory, TripleHandlerFactory and TripleSettingsFactory
            // use bindCreator and keep their own declared types.
            bindCreatorOf<GetActiveBonusFlowUseCase>(TripleServiceFactory())
            bindCreatorOf<GetActiveBonusesUseCase>(TripleServiceFactoryB())
            bindCreatorOf<RefillPashaPayM10UseCase>(TripleServiceFactoryC())
            bindCreator(TripleSettingsFactory())
            // UiProviderFactory builds the PasskeyAvailability binding; its name does not point
            // there, so search by the bracket type.
            bindCreatorOf<PasskeyAvailability>(UiProviderFactory())
            bindCreator(UpdateChainOfOrdersFilterStateProvider())
            bindCreator(UpdateChainOfOrdersFilterUseCaseFactory())
            bindCreator(UpdateDeliveryProductStateUseCaseFactory())
            bindCreator(UpdateLocaleFactory())
            bindCreator(UserDirectoryFactory())
            bindCreatorOf<UserNotActiveTracker>(di.UserNotActiveTrackerFactory())
            bindCreator(V0Provider())
            bindCreatorOf<VehicleSelectedUseCase>(di.VehicleSelectedUseCaseFactory())
            bindCreator(VolumeSoundPlayerFactory())
            bindCreatorOf<WalletRemovalHandler>(WalletRemovalHandlerBinding())
            bindCreator(WiP1Provider())
            bindCreatorOf<GetWithdrawPaymentMethodsUseCase>(WithdrawPaymentMethodsProviderFactory())
            bindCreator(XoHProvider())
            bindCreator(Z0H0Provider())
            bindCreator(Z0H1Provider())
            // Last registration; both helpers below are private to this object, so new bindings
            // built with them have to be added inside this block.
            bindCreator(ZoBProvider())
        }
    }

    /** Binds the type [creator] returns as a singleton built by [creator]. */
    private inline fun <reified T : Any> c_2.b_2.bindCreator(noinline creator: (j) -> T) =
        e(generic<T>(), null, null).a(v_2(b(), a(), h(), generic<T>(), null, true, creator))

    /** The same for a creator whose file types what it builds as Any. */
    private inline fun <reified T : Any> c_2.b_2.bindCreatorOf(noinline creator: (j) -> Any?) =
        bindCreator { creator(it) as T }
}
