/*
 * Builds the driver and courier repositories once from shared dependencies and hands them out
 * through the DriverApi getters, so every call to a getter returns the same instance. Property
 * initializers run top to bottom during construction. Each repository receives the main dispatcher
 * and this object, and some also receive repositories built on earlier lines. Every repository
 * passes through registerProvider into trackedProviders, and clearData walks that list in the same
 * order. Most sections have two getters that return one instance under two interface types, while
 * a block of getters throws UnsupportedOperationException instead of returning a value.
 */
package app.datasource

import analytics2.AppsFlyerAnalyticsRepository
import analytics2.FirebaseAnalyticsRepository
import analytics2.InternalAnalyticsRepository
import app.driver2.DriverApi
import common.CommonApi
import app.callbacks2.CalraVel
import courier.CourierActiveOrderRepository
import courier.CourierArchiveOrderRepository
import courier.CourierBalanceRepository
import courier.CourierBonusesRepository
import courier.CourierConfigurationRepository
import courier.CourierContactsSection
import courier.MiriDorStateRepository
import courier.CourierGalraNorRepository
import courier.CourierMessagesRepository
import courier.CourierOfferRepository
import courier.CourierProductsRepository
import courier.CourierProfileInfoRepository
import courier.CourierRestrictionsRepository
import courier.CourierSosRepository
import courier.CourierStatisticsRepository
import courier.CourierTcpSettingsRepository
import courier.CourierTempOrderRepository
import app.driver.DriverGatewayApi
import app.error.ErrorMapper
import app.events2.EventListener
import firebase.FirebaseCase
import kotlinx.coroutines.CoroutineDispatcher
import app.driver.events.DriverListener
import app.platform.DataRefreshable
import app.platform.DeviceInfoProvider
import app.platform.TimeProvider
import app.platform.TrackingService
import order.repository.ActiveOrderRepository
import order.repository.AcceptOrderRepository
import order.repository.AgreementsRepository
import order.repository.ArchiveOrderRepository
import order.repository.AuthRepository
import order.repository.BalanceRepository
import order.repository.BonusesRepository
import order.repository.CarrierRepository
import order.repository.ChangeOrderRequestRepository
import order.repository.ChatRepository
import order.repository.CountryCitiesRepository
import order.repository.ValtaVanRepository
import order.repository.CompanionRepository
import order.repository.ConfirmPhoneRepository
import order.repository.ContactsRepository
import order.repository.DemoOrdersRepository
import order.repository.DeferredOrdersRepository
import order.repository.DriverConfigurationRepository
import order.repository.DriverRestrictionsRepository
import order.repository.DriverStateRepository
import order.repository.FiltersRepository
import order.repository.GalraNorRepository
import order.repository.IdleRepository
import order.repository.DeliveryIdleRepository
import order.repository.ImagesRepository
import order.repository.KarmaRepository
import order.repository.LocalStorageRepository
import repository.LocaleNavigationRepository
import order.repository.ManualGeoRepository
import order.repository.MessagesRepository
import order.repository.NewsAndProposalsRepository
import order.repository.OnboardingRepository
import order.repository.ResetPasswordRepository
import order.repository.PaymentRepository
import order.repository.PushNotificationRepository
import order.repository.ProfileInfoRepository
import order.repository.QueueStateRepository
import order.repository.RiderRepository
import order.repository.SectorsRepository
import order.repository.SessionRepository
import order.repository.SingleBitmapCache
import order.repository.SosRepository
import order.repository.SoundRepository
import order.repository.StatisticsRepository
import order.repository.TempOrderRepository
import order.repository.TcpSettingsRepository
import order.repository.TicketRepositoryImpl
import order.repository.VehicleRepository
import app.settings.SettingsStore
import driver.data.DriverDataSource

/** Concrete [DriverApi] aggregator: creates every provider and exposes it through its getter. */
class DataSourceProvider(
    localDataProvider: SettingsStore,
    remoteDataProvider: DriverGatewayApi,
    tcpDataProvider: DriverDataSource,
    errorHandler: ErrorMapper,
    firebaseCase: FirebaseCase,
    dispatcher: CoroutineDispatcher,
    ioDispatcher: CoroutineDispatcher,
    timeProvider: TimeProvider,
    evrivelAnalyticsTracker: DriverListener,
    firebaseAnalyticsTracker: EventListener,
    appsFlyerAnalyticsTracker: CalraVel,
    appDataProvider: DeviceInfoProvider,
) : DriverApi, HostDependencies {

    /**
     * These fields keep constructor values after construction. localDataSource, remoteDataSource,
     * tcpDataSource and errorHandler are what analyticsTracker, getDocumentStore,
     * getNavigationController and getSessionStore return. They are declared above every
     * repository, so they are already set if a repository reads those getters through this while
     * it is being built.
     */
    private val localDataSource = localDataProvider
    /**
     * Returned unchanged by getDocumentStore.
     */
    private val remoteDataSource = remoteDataProvider
    /**
     * Returned unchanged by getNavigationController.
     */
    private val tcpDataSource = tcpDataProvider
    /**
     * Returned unchanged by getSessionStore.
     */
    private val errorHandler = errorHandler
    private val firebaseCase = firebaseCase

    // Every registered provider; all of them are cleared in [clearData]
    private val trackedProviders = mutableListOf<DataRefreshable>()

    // Providers are created in dependency order: a provider passed to another one is created first.
    private val paymentsApi2: DriverApi.PaymentsApi2 = registerProvider(PaymentRepository(dispatcher, this))
    /**
     * Each repository receives this while the object is still being built, so every field declared
     * below the current line is still null. A repository that calls a getter from its own
     * constructor only gets providers from earlier lines. trackedProviders must also stay declared
     * above the first registerProvider call. Otherwise the list would still be null when the first
     * initializer runs, and the add inside registerProvider would throw NullPointerException.
     */
    private val vehicleApi2: DriverApi.VehicleApi2 = registerProvider(VehicleRepository(dispatcher, this))
    /**
     * MessagesRepository and OnboardingRepository are the only repositories given ioDispatcher as
     * well as the main dispatcher.
     */
    private val notificationsApi: DriverApi.NotificationsApi = registerProvider(MessagesRepository(dispatcher, ioDispatcher, this))
    /**
     * countryCitiesApi2 is passed on to more repositories than any other provider, starting with
     * ProfileInfoRepository and ending with the courier archive repository. It therefore has to
     * stay above all of them.
     */
    private val countryCitiesApi2: DriverApi.CountryCitiesApi2 = registerProvider(CountryCitiesRepository(dispatcher, this))
    private val walletCalculationApi: DriverApi.WalletCalculationApi = registerProvider(BonusesRepository(dispatcher, this))
    private val supportApi: DriverApi.SupportApi = registerProvider(QueueStateRepository(dispatcher, this))
    /**
     * sectorsApi2 is handed to FiltersRepository, DeferredOrdersRepository, TempOrderRepository,
     * ChangeOrderRequestRepository and ActiveOrderRepository, which are all declared below it.
     */
    private val sectorsApi2: DriverApi.SectorsApi2 = registerProvider(SectorsRepository(dispatcher, this))
    /**
     * Built before profileApi because ProfileInfoRepository takes it as a constructor argument.
     */
    private val contactResourcesApi: DriverApi.ContactResourcesApi = registerProvider(ContactsRepository(dispatcher, this))
    /**
     * ProfileInfoRepository needs contactResourcesApi, countryCitiesApi2 and the FirebaseCase
     * constructor argument. ChatRepository later receives this profileApi, so the two lines must
     * keep this relative order.
     */
    private val profileApi: DriverApi.ProfileApi = registerProvider(ProfileInfoRepository(dispatcher, this, contactResourcesApi, countryCitiesApi2, firebaseCase))
    /**
     * driverTypeApi is passed to BalanceRepository, ArchiveOrderRepository and
     * CourierArchiveOrderRepository, so it must be created before all three.
     */
    private val driverTypeApi: DriverApi.DriverTypeApi = registerProvider(SessionRepository(dispatcher, this))
    private val passwordRecoveryApi: DriverApi.PasswordRecoveryApi = registerProvider(ResetPasswordRepository(dispatcher, this))
    /**
     * The KarmaRepository instance is typed here as RegionSettingsApi. Both getRegionSettingsApi
     * and karmaApi return it.
     */
    private val regionSettingsApi: DriverApi.RegionSettingsApi = registerProvider(KarmaRepository(dispatcher, this))
    /**
     * BalanceRepository depends on two providers built above: countryCitiesApi2 and driverTypeApi.
     */
    private val walletApi: DriverApi.WalletApi = registerProvider(BalanceRepository(dispatcher, this, countryCitiesApi2, driverTypeApi))
    private val orderFiltersApi: DriverApi.OrderFiltersApi = registerProvider(FiltersRepository(dispatcher, this, sectorsApi2))
    private val orderHistoryApi: DriverApi.OrderHistoryApi = registerProvider(ArchiveOrderRepository(dispatcher, this, countryCitiesApi2, driverTypeApi))
    /**
     * DeferredOrdersRepository takes the time provider plus the shared country cities and sectors
     * providers, so it can only be built after both of those exist.
     */
    private val deferredOrdersApi: DriverApi.DeferredOrdersApi = registerProvider(DeferredOrdersRepository(dispatcher, this, timeProvider, countryCitiesApi2, sectorsApi2))
    private val orderRegionApi: DriverApi.OrderRegionApi = registerProvider(DemoOrdersRepository(dispatcher, this, timeProvider, countryCitiesApi2))
    private val timeSyncApi: DriverApi.TimeSyncApi = registerProvider(TcpSettingsRepository(dispatcher, this))
    /**
     * driverProfileState is later cast back to DriverConfigurationRepository for
     * ManualGeoRepository. The field must therefore keep holding that class, not just any
     * DriverProfileState.
     */
    private val driverProfileState: DriverApi.DriverProfileState = registerProvider(DriverConfigurationRepository(dispatcher, this))
    private val orderAcceptanceApi: DriverApi.OrderAcceptanceApi = registerProvider(AcceptOrderRepository(dispatcher, this))
    private val orderTypeApi: DriverApi.OrderTypeApi = registerProvider(SosRepository(dispatcher, this))
    /**
     * Built with the DriverListener passed as evrivelAnalyticsTracker. This TrackingService
     * instance is later given to ActiveOrderRepository and is also returned by getAppDataSource,
     * so both use one object.
     */
    private val appDataSource: TrackingService = registerProvider(InternalAnalyticsRepository(dispatcher, this, evrivelAnalyticsTracker))
    private val orderStoreApi: DriverApi.OrderStoreApi = registerProvider(TempOrderRepository(dispatcher, this, sectorsApi2, countryCitiesApi2, timeProvider))
    /**
     * Built with the EventListener passed as firebaseAnalyticsTracker and returned as
     * DeviceTokenApi.
     */
    private val deviceTokenApi: DriverApi.DeviceTokenApi = registerProvider(FirebaseAnalyticsRepository(dispatcher, this, firebaseAnalyticsTracker))
    /**
     * Built with the CalraVel passed as appsFlyerAnalyticsTracker and returned by
     * getDriverEventListener.
     */
    private val driverEventListener: DriverApi.DriverEventListener = registerProvider(AppsFlyerAnalyticsRepository(dispatcher, this, appsFlyerAnalyticsTracker))
    /**
     * AuthRepository and PushNotificationRepository are the two repositories given the
     * DeviceInfoProvider.
     */
    private val passkeyAuthApi: DriverApi.PasskeyAuthApi = registerProvider(AuthRepository(dispatcher, this, appDataProvider))
    private val deviceRegistrationApi: DriverApi.DeviceRegistrationApi = registerProvider(PushNotificationRepository(dispatcher, this, appDataProvider))
    private val idleStatusApi: DriverApi.IdleStatusApi = registerProvider(IdleRepository(dispatcher, this, countryCitiesApi2))
    private val parcelOrderApi: DriverApi.ParcelOrderApi = registerProvider(DeliveryIdleRepository(dispatcher, this, timeProvider, countryCitiesApi2))
    private val soundPlayerApi: DriverApi.SoundPlayerApi = registerProvider(SoundRepository(dispatcher, this))
    private val reviewsApi: DriverApi.ReviewsApi = registerProvider(DriverRestrictionsRepository(dispatcher, this))
    /**
     * ChangeOrderRequestRepository takes sectors, country cities and the time provider, in that
     * argument order.
     */
    private val changeOrderRequestApi2: DriverApi.ChangeOrderRequestApi2 = registerProvider(ChangeOrderRequestRepository(dispatcher, this, sectorsApi2, countryCitiesApi2, timeProvider))
    private val driverStateApi2: DriverApi.DriverStateApi2 = registerProvider(DriverStateRepository(dispatcher, this))
    private val transactionsApi: DriverApi.TransactionsApi = registerProvider(ValtaVanRepository(dispatcher, this))

    /**
     * ActiveOrderRepository has the most dependencies: the time provider, countryCitiesApi2,
     * sectorsApi2 and appDataSource. It must stay below all of the fields it receives.
     */
    private val orderApi: DriverApi.OrderApi = registerProvider(ActiveOrderRepository(dispatcher, this, timeProvider, countryCitiesApi2, sectorsApi2, appDataSource))
    /**
     * ChatRepository receives profileApi and the time provider, so profileApi must already be set
     * when this line runs.
     */
    private val chatApi2: DriverApi.ChatApi2 = registerProvider(ChatRepository(dispatcher, this, profileApi, timeProvider))
    /**
     * The second repository that also takes ioDispatcher.
     */
    private val onboardingApi2: DriverApi.OnboardingApi2 = registerProvider(OnboardingRepository(dispatcher, ioDispatcher, this))
    /**
     * The SingleBitmapCache instance is returned by both getKeyValueStorageApi and
     * keyValueStorageApi under the KeyValueStorageApi type.
     */
    private val keyValueStorageApi: DriverApi.KeyValueStorageApi = registerProvider(SingleBitmapCache(dispatcher, this))
    private val carrierTypeApi: DriverApi.CarrierTypeApi = registerProvider(CarrierRepository(dispatcher, this))
    private val accountDeletionApi: DriverApi.AccountDeletionApi = registerProvider(TicketRepositoryImpl(dispatcher, this))
    /**
     * The CompanionRepository instance is returned by both getEmptyApi and emptyApi under the same
     * EmptyApi type.
     */
    private val emptyApi: DriverApi.EmptyApi = registerProvider(CompanionRepository(dispatcher, this))

    private val phoneVerificationApi: DriverApi.PhoneVerificationApi = registerProvider(ConfirmPhoneRepository(dispatcher, this))
    private val orderRatingApi: DriverApi.OrderRatingApi = registerProvider(RiderRepository(dispatcher, this))
    /**
     * No type is declared here, so the field keeps StatisticsRepository's own type. That lets
     * getEarningsStatisticsApi and statisticsApi return it as two different interfaces, which
     * compiles only because the class implements both.
     */
    private val earningsStatisticsApi = registerProvider(StatisticsRepository(dispatcher, this))

    /**
     * The GalraNorRepository instance is returned as CityImageStreamApi by one getter and as
     * MapApi by mapApi.
     */
    private val cityImageStreamApi: DriverApi.CityImageStreamApi = registerProvider(GalraNorRepository(dispatcher, this))

    // Courier providers
    private val courierCareApi: DriverApi.CourierCareApi = registerProvider(CourierContactsSection(dispatcher, this))
    /**
     * The cast back to CourierContactsSection succeeds only because courierCareApi was just built
     * from that class. If courierCareApi were given another implementation, this line would throw
     * ClassCastException during construction.
     */
    private val profileInfoApi2: DriverApi.ProfileInfoApi2 = registerProvider(CourierProfileInfoRepository(dispatcher, this, courierCareApi as CourierContactsSection))
    private val driverStatusApi: DriverApi.DriverStatusApi = registerProvider(CourierConfigurationRepository(dispatcher, this))
    private val navigationApi: DriverApi.NavigationApi = registerProvider(CourierTcpSettingsRepository(dispatcher, this))
    /**
     * activeOrderApi must be created before CourierOfferRepository, which takes it as an argument.
     * It is also returned as CourierOrderCacheApi.
     */
    private val activeOrderApi: DriverApi.ActiveOrderApi = registerProvider(CourierTempOrderRepository(dispatcher, this, countryCitiesApi2))
    private val courierOrdersApi: DriverApi.CourierOrdersApi = registerProvider(CourierActiveOrderRepository(dispatcher, this, countryCitiesApi2))
    /**
     * CourierOfferRepository receives the courier temp-order provider created just above.
     */
    private val offerOrderApi: DriverApi.OfferOrderApi = registerProvider(CourierOfferRepository(dispatcher, this, activeOrderApi))
    private val walletInfoApi: DriverApi.WalletInfoApi = registerProvider(CourierBalanceRepository(dispatcher, this, countryCitiesApi2))
    /**
     * The MiriDorStateRepository instance is returned both as DispatcherStateApi and as
     * MiriDorStateApi.
     */
    private val dispatcherStateApi: DriverApi.DispatcherStateApi = registerProvider(MiriDorStateRepository(dispatcher, this))
    private val driverTariffsApi: DriverApi.DriverTariffsApi = registerProvider(CourierRestrictionsRepository(dispatcher, this))
    private val orderPageApi: DriverApi.OrderPageApi = registerProvider(CourierArchiveOrderRepository(dispatcher, this, countryCitiesApi2, driverTypeApi))
    private val bonusesApi2: DriverApi.BonusesApi2 = registerProvider(CourierBonusesRepository(dispatcher, this))
    private val messagesApi: DriverApi.MessagesApi = registerProvider(CourierMessagesRepository(dispatcher, this))
    /**
     * Untyped like the statistics fields, so it keeps CourierSosRepository's type and can be
     * returned as both OrderAssignmentApi and CourierSosApi.
     */
    private val orderAssignmentApi = registerProvider(CourierSosRepository(dispatcher, this))
    private val navigatorApi: DriverApi.NavigatorApi = registerProvider(LocaleNavigationRepository(dispatcher, this))
    /**
     * Untyped, so ImagesRepository's own type lets getVehicleImagesApi and imagesApi return it as
     * two different interfaces.
     */
    private val vehicleImagesApi = registerProvider(ImagesRepository(dispatcher, this))
    private val productConditionsApi: DriverApi.ProductConditionsApi = registerProvider(CourierProductsRepository(dispatcher, this))
    private val cityImageApi: DriverApi.CityImageApi = registerProvider(CourierGalraNorRepository(dispatcher, this))

    /**
     * AgreementsRepository is returned as AgreementApi2 and as AgreementsApi, so AgreementApi2
     * must be assignable to AgreementsApi.
     */
    private val agreementApi2: DriverApi.AgreementApi2 = registerProvider(AgreementsRepository(dispatcher, this))

    /**
     * The cast of driverProfileState back to DriverConfigurationRepository is checked at runtime.
     * It holds only while that field is built from DriverConfigurationRepository, and
     * driverProfileState must be declared above this line or the cast receives null.
     */
    private val locationApi: DriverApi.LocationApi = registerProvider(ManualGeoRepository(dispatcher, this, driverProfileState as DriverConfigurationRepository))

    /**
     * The LocalStorageRepository instance is returned by both session timer getters.
     */
    private val sessionTimerApi: DriverApi.SessionTimerApi = registerProvider(LocalStorageRepository(dispatcher, this))
    /**
     * The NewsAndProposalsRepository instance has a single getter, getMessageInboxApi.
     */
    private val messageInboxApi: DriverApi.MessageInboxApi = registerProvider(NewsAndProposalsRepository(dispatcher, this))

    /**
     * Untyped, so it keeps CourierStatisticsRepository's type and serves both
     * getFleetStatisticsApi and courierStatisticsApi.
     */
    private val fleetStatisticsApi = registerProvider(CourierStatisticsRepository(dispatcher, this))

    /** Adds the provider to the list cleared by [clearData], once, and returns it. */
    private fun <T : DataRefreshable> registerProvider(provider: T): T {
        // The `in` check compares with equals. Passing the same instance twice therefore leaves
        // one entry, and clearData reaches it only once.
        if (provider !in trackedProviders) {
            // registerProvider is called only from the property initializers above, so the list
            // stops growing once construction ends. Its order is the declaration order of the
            // fields.
            trackedProviders.add(provider)
        }
        // The argument is returned with its own type T. This lets each field narrow it to an
        // interface or keep the concrete class, while the T : DataRefreshable bound makes every
        // registered repository clearable.
        return provider
    }

    // Clears the registered providers one after another, in registration order
    override suspend fun clearData() {
        // Each suspend clearData call finishes before the next one starts, beginning with
        // PaymentRepository and ending with CourierStatisticsRepository. If one call throws, the
        // exception leaves forEach and the providers after it stay uncleared. With an empty list,
        // nothing happens.
        trackedProviders.forEach { it.clearData() }
    }

    /**
     * Returns the DriverGatewayApi given as remoteDataProvider, not a repository.
     */
    override fun getDocumentStore(): DriverGatewayApi = remoteDataSource

    /**
     * This getter and courierStatisticsApi hand out the same object, so state changed through one
     * interface is visible through the other.
     */
    override fun getFleetStatisticsApi(): DriverApi.FleetStatisticsApi{ return fleetStatisticsApi }
    override fun courierStatisticsApi(): DriverApi.CourierStatisticsApi = fleetStatisticsApi
    override fun getOrderHistoryApi(): DriverApi.OrderHistoryApi { return orderHistoryApi }
    override fun archiveOrdersApi(): DriverApi.ArchiveOrdersApi = orderHistoryApi

    /**
     * Returns the ErrorMapper constructor argument unchanged.
     */
    override fun getSessionStore(): ErrorMapper = errorHandler
    override fun getRegionSettingsApi(): DriverApi.RegionSettingsApi { return regionSettingsApi }
    override fun karmaApi(): DriverApi.KarmaApi = regionSettingsApi
    override fun getCityImageApi(): DriverApi.CityImageApi { return cityImageApi }
    override fun courierMapApi(): DriverApi.CourierMapApi = cityImageApi
    /**
     * Because vehicleApi2 is declared as VehicleApi2 but returned here as VehicleApi, VehicleApi2
     * must be a subtype of VehicleApi. The same holds for every pair below that returns one field
     * under two types.
     */
    override fun getVehicleApi2(): DriverApi.VehicleApi2 { return vehicleApi2 }
    override fun vehicleApi(): DriverApi.VehicleApi = vehicleApi2
    override fun getAgreementApi2(): DriverApi.AgreementApi2 { return agreementApi2 }
    override fun agreementsApi(): DriverApi.AgreementsApi = agreementApi2
    override fun getPhoneVerificationApi(): DriverApi.PhoneVerificationApi { return phoneVerificationApi }
    override fun confirmationCodeApi(): DriverApi.ConfirmationCodeApi = phoneVerificationApi
    override fun getMessageInboxApi(): DriverApi.MessageInboxApi { return messageInboxApi }
    override fun getOrderRegionApi(): DriverApi.OrderRegionApi { return orderRegionApi }
    override fun getChatApi2(): DriverApi.ChatApi2 { return chatApi2 }
    override fun chatApi(): DriverApi.ChatApi = chatApi2
    override fun getEmptyApi(): DriverApi.EmptyApi { return emptyApi }
    override fun emptyApi(): DriverApi.EmptyApi = emptyApi
    override fun getEarningsStatisticsApi(): DriverApi.EarningsStatisticsApi { return earningsStatisticsApi }
    override fun statisticsApi(): DriverApi.StatisticsApi = earningsStatisticsApi
    override fun getCourierCareApi(): DriverApi.CourierCareApi { return courierCareApi }
    override fun courierContactsApi(): DriverApi.CourierContactsApi = courierCareApi
    override fun getCityImageStreamApi(): DriverApi.CityImageStreamApi { return cityImageStreamApi }
    override fun mapApi(): DriverApi.MapApi = cityImageStreamApi
    override fun getWalletApi(): DriverApi.WalletApi { return walletApi }
    override fun balanceApi(): DriverApi.BalanceApi = walletApi
    override fun getPasswordRecoveryApi(): DriverApi.PasswordRecoveryApi { return passwordRecoveryApi }
    /**
     * Both password recovery getters return the same ResetPasswordRepository under one type.
     */
    override fun passwordRecoveryApi(): DriverApi.PasswordRecoveryApi = passwordRecoveryApi
    override fun getVehicleImagesApi(): DriverApi.VehicleImagesApi { return vehicleImagesApi }
    override fun imagesApi(): DriverApi.ImagesApi = vehicleImagesApi
    override fun getProfileApi(): DriverApi.ProfileApi { return profileApi }
    override fun profileApi(): DriverApi.ProfileApi = profileApi
    override fun getMessagesApi(): DriverApi.MessagesApi { return messagesApi }
    override fun messagesApi(): DriverApi.MessagesApi = messagesApi
    /**
     * The field is declared as MessagesApi, so this cast is checked at runtime. It succeeds only
     * while CourierMessagesRepository also implements CourierMessagesApi; otherwise each call
     * throws ClassCastException.
     */
    override fun courierMessagesApi(): DriverApi.CourierMessagesApi = messagesApi as DriverApi.CourierMessagesApi
    override fun getCourierOrdersApi(): DriverApi.CourierOrdersApi { return courierOrdersApi }
    override fun courierOrdersApi(): DriverApi.CourierOrdersApi = courierOrdersApi
    override fun getOrderFiltersApi(): DriverApi.OrderFiltersApi { return orderFiltersApi }
    override fun orderFiltersApi(): DriverApi.OrderFiltersApi = orderFiltersApi
    override fun getNavigationApi(): DriverApi.NavigationApi { return navigationApi }
    override fun getDriverTariffsApi(): DriverApi.DriverTariffsApi { return driverTariffsApi }
    override fun courierRestrictionsApi(): DriverApi.CourierRestrictionsApi = driverTariffsApi
    override fun getOnboardingApi2(): DriverApi.OnboardingApi2 { return onboardingApi2 }
    override fun onboardingApi(): DriverApi.OnboardingApi = onboardingApi2
    override fun getParcelOrderApi(): DriverApi.ParcelOrderApi { return parcelOrderApi }
    override fun deliveryApi(): DriverApi.DeliveryApi = parcelOrderApi
    override fun getSoundPlayerApi(): DriverApi.SoundPlayerApi { return soundPlayerApi }
    override fun getDeferredOrdersApi(): DriverApi.DeferredOrdersApi { return deferredOrdersApi }
    override fun deferredOrdersApi(): DriverApi.DeferredOrdersApi = deferredOrdersApi
    override fun getWalletCalculationApi(): DriverApi.WalletCalculationApi { return walletCalculationApi }
    override fun bonusesApi(): DriverApi.BonusesApi = walletCalculationApi
    override fun getDriverTypeApi(): DriverApi.DriverTypeApi { return driverTypeApi }
    /**
     * Returns the courier temp-order repository that CourierOfferRepository also holds, so both
     * share its state.
     */
    override fun getActiveOrderApi(): DriverApi.ActiveOrderApi { return activeOrderApi }
    override fun courierOrderCacheApi(): DriverApi.CourierOrderCacheApi = activeOrderApi
    /**
     * Returns the DriverDataSource given as tcpDataProvider.
     */
    override fun getNavigationController(): DriverDataSource{ return tcpDataSource }
    override fun getReviewsApi(): DriverApi.ReviewsApi { return reviewsApi }
    override fun restrictionsApi(): DriverApi.RestrictionsApi = reviewsApi
    override fun getDriverEventListener(): DriverApi.DriverEventListener { return driverEventListener }
    override fun getAccountDeletionApi(): DriverApi.AccountDeletionApi { return accountDeletionApi }
    override fun ticketsApi(): DriverApi.TicketsApi = accountDeletionApi
    override fun getIdleStatusApi(): DriverApi.IdleStatusApi { return idleStatusApi }
    override fun idleApi(): DriverApi.IdleApi = idleStatusApi
    override fun getNotificationsApi(): DriverApi.NotificationsApi { return notificationsApi }
    override fun notificationsApi(): DriverApi.NotificationsApi = notificationsApi
    override fun getDriverStatusApi(): DriverApi.DriverStatusApi { return driverStatusApi }
    override fun getOrderApi(): DriverApi.OrderApi{ return orderApi }
    override fun getOrderAcceptanceApi(): DriverApi.OrderAcceptanceApi { return orderAcceptanceApi }
    override fun orderAcceptanceApi(): DriverApi.OrderAcceptanceApi = orderAcceptanceApi
    /**
     * Returns the TrackingService that ActiveOrderRepository also received at construction.
     */
    override fun getAppDataSource(): TrackingService { return appDataSource }
    override fun getOrderRatingApi(): DriverApi.OrderRatingApi { return orderRatingApi }
    override fun riderApi(): DriverApi.RiderApi = orderRatingApi
    override fun getPasskeyAuthApi(): DriverApi.PasskeyAuthApi { return passkeyAuthApi }
    override fun authApi(): DriverApi.AuthApi = passkeyAuthApi
    override fun getContactResourcesApi(): DriverApi.ContactResourcesApi { return contactResourcesApi }
    override fun contactResourcesApi(): DriverApi.ContactResourcesApi = contactResourcesApi
    override fun getDriverStateApi2(): DriverApi.DriverStateApi2 { return driverStateApi2 }
    override fun driverStateApi(): DriverApi.DriverStateApi = driverStateApi2
    override fun getSessionTimerApi(): DriverApi.SessionTimerApi { return sessionTimerApi }
    override fun sessionTimerApi(): DriverApi.SessionTimerApi = sessionTimerApi
    /**
     * locationApi is the ManualGeoRepository that holds driverProfileState as a
     * DriverConfigurationRepository.
     */
    override fun getLocationApi(): DriverApi.LocationApi { return locationApi }
    override fun manualLocationApi(): DriverApi.ManualLocationApi = locationApi
    override fun getSupportApi(): DriverApi.SupportApi { return supportApi }
    override fun queueApi(): DriverApi.QueueApi = supportApi
    override fun getCarrierTypeApi(): DriverApi.CarrierTypeApi { return carrierTypeApi }
    override fun carrierApi(): DriverApi.CarrierApi = carrierTypeApi
    override fun getNavigatorApi(): DriverApi.NavigatorApi { return navigatorApi }
    override fun navigationSettingsApi(): DriverApi.NavigationSettingsApi = navigatorApi
    override fun getKeyValueStorageApi(): DriverApi.KeyValueStorageApi { return keyValueStorageApi }
    override fun keyValueStorageApi(): DriverApi.KeyValueStorageApi = keyValueStorageApi
    override fun getTransactionsApi(): DriverApi.TransactionsApi { return transactionsApi }
    override fun getChangeOrderRequestApi2(): DriverApi.ChangeOrderRequestApi2 { return changeOrderRequestApi2 }
    override fun changeOrderRequestApi(): DriverApi.ChangeOrderRequestApi = changeOrderRequestApi2
    override fun getSectorsApi2(): DriverApi.SectorsApi2 { return sectorsApi2 }
    override fun sectorsApi(): DriverApi.SectorsApi = sectorsApi2
    override fun getDeviceTokenApi(): DriverApi.DeviceTokenApi { return deviceTokenApi }
    override fun getDispatcherStateApi(): DriverApi.DispatcherStateApi { return dispatcherStateApi }
    override fun miriDorStateApi(): DriverApi.MiriDorStateApi = dispatcherStateApi
    override fun getPaymentsApi2(): DriverApi.PaymentsApi2 { return paymentsApi2 }
    override fun getOrderTypeApi(): DriverApi.OrderTypeApi { return orderTypeApi }
    override fun getOrderPageApi(): DriverApi.OrderPageApi { return orderPageApi }
    override fun courierArchiveOrdersApi(): DriverApi.CourierArchiveOrdersApi = orderPageApi
    override fun getWalletInfoApi(): DriverApi.WalletInfoApi { return walletInfoApi }
    override fun courierBalanceApi(): DriverApi.CourierBalanceApi = walletInfoApi
    override fun getTimeSyncApi(): DriverApi.TimeSyncApi { return timeSyncApi }
    override fun getDeviceRegistrationApi(): DriverApi.DeviceRegistrationApi { return deviceRegistrationApi }
    override fun pushTokenApi(): DriverApi.PushTokenApi = deviceRegistrationApi
    override fun getOfferOrderApi(): DriverApi.OfferOrderApi { return offerOrderApi }
    /**
     * countryCitiesApi2 is the instance shared by most repositories, so changes made through this
     * getter are seen by all of them.
     */
    override fun getCountryCitiesApi2(): DriverApi.CountryCitiesApi2 { return countryCitiesApi2 }
    override fun countryCitiesApi(): DriverApi.CountryCitiesApi = countryCitiesApi2
    /**
     * Returns the same object that ManualGeoRepository received after the cast to
     * DriverConfigurationRepository.
     */
    override fun getDriverProfileState(): DriverApi.DriverProfileState { return driverProfileState }
    override fun getProductConditionsApi(): DriverApi.ProductConditionsApi { return productConditionsApi }
    override fun courierProductsApi(): DriverApi.CourierProductsApi = productConditionsApi
    override fun getProfileInfoApi2(): DriverApi.ProfileInfoApi2 { return profileInfoApi2 }
    override fun getOrderStoreApi(): DriverApi.OrderStoreApi { return orderStoreApi }
    override fun getBonusesApi2(): DriverApi.BonusesApi2 { return bonusesApi2 }
    /**
     * Both this getter and courierSosApi return the one CourierSosRepository instance.
     */
    override fun getOrderAssignmentApi(): DriverApi.OrderAssignmentApi { return orderAssignmentApi }
    override fun courierSosApi(): DriverApi.CourierSosApi = orderAssignmentApi

    /** Sections that no class of the app implements and nothing calls (DriverApi declares them as the first commit wrote them). */
    override fun deliverySettingsApi(): DriverApi.DeliverySettingsApi = throw UnsupportedOperationException("no repository implements DeliverySettingsApi")
    /**
     * Like deliverySettingsApi above, every getter in this block throws
     * UnsupportedOperationException on each call and never returns, so callers get the exception
     * rather than null.
     */
    override fun courierStatusApi(): DriverApi.CourierStatusApi = throw UnsupportedOperationException("no repository implements CourierStatusApi")
    override fun statusApi(): DriverApi.StatusApi = throw UnsupportedOperationException("no repository implements StatusApi")
    override fun serviceTypeApi(): DriverApi.ServiceTypeApi = throw UnsupportedOperationException("no repository implements ServiceTypeApi")
    override fun soundApi(): DriverApi.SoundApi = throw UnsupportedOperationException("no repository implements SoundApi")
    override fun analyticsApi(): DriverApi.AnalyticsApi = throw UnsupportedOperationException("no repository implements AnalyticsApi")
    override fun eventLogApi(): DriverApi.EventLogApi = throw UnsupportedOperationException("no repository implements EventLogApi")
    override fun courierConfigurationApi(): DriverApi.CourierConfigurationApi = throw UnsupportedOperationException("no repository implements CourierConfigurationApi")
    override fun activeOrdersApi(): DriverApi.ActiveOrdersApi = throw UnsupportedOperationException("no repository implements ActiveOrdersApi")
    override fun commissionApi(): DriverApi.CommissionApi = throw UnsupportedOperationException("no repository implements CommissionApi")
    override fun paymentsApi(): DriverApi.PaymentsApi = throw UnsupportedOperationException("no repository implements PaymentsApi")
    override fun sosApi(): DriverApi.SosApi = throw UnsupportedOperationException("no repository implements SosApi")
    override fun courierOfferOrderApi(): DriverApi.CourierOfferOrderApi = throw UnsupportedOperationException("no repository implements CourierOfferOrderApi")
    override fun driverConfigurationApi(): DriverApi.DriverConfigurationApi = throw UnsupportedOperationException("no repository implements DriverConfigurationApi")
    override fun courierProfileApi(): DriverApi.CourierProfileApi = throw UnsupportedOperationException("no repository implements CourierProfileApi")
    override fun orderCacheApi(): DriverApi.OrderCacheApi = throw UnsupportedOperationException("no repository implements OrderCacheApi")
    override fun courierBonusesApi(): DriverApi.CourierBonusesApi = throw UnsupportedOperationException("no repository implements CourierBonusesApi")
    /**
     * commonApi returns the CommonApi type from the common package rather than a DriverApi
     * section, and throws in the same way.
     */
    override fun commonApi(): CommonApi = throw UnsupportedOperationException("no repository implements CommonApi")

    /**
     * Returns the SettingsStore passed as localDataProvider. It is a getter property, so each
     * access reads the existing field and no new object is created.
     */
    override val analyticsTracker: SettingsStore get() = localDataSource
}
