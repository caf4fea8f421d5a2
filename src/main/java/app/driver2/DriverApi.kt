/*
 * Declares the contract of the data layer behind the driver and courier clients. It is one root
 * interface whose accessor methods each return a nested section interface. Callers get data from
 * the sections in three ways: suspend calls that fetch or change data, plain getters that return
 * at once, and Flow, SharedFlow, StateFlow or ReceiveChannel streams for updates that arrive
 * later. Many later sections are typealiases or subinterfaces of earlier ones, or repeat another
 * section's signatures. Every nested interface extends DataRefreshable except four: BonusesApi,
 * ChangeOrderRequestApi, CourierBonusesApi and PaymentsApi.
 */
package app.driver2

import app.deleteaccount.DeleteAccountReasons
import app.deleteaccount.DeleteAccountStatus
import androidx.paging.PagingData
import bonus.program.BonusProgram
import app.chat4.ChatInfo
import app.chat4.ChatMessage
import app.commission.CommissionActiveProgram
import commission.CommissionHistoryItem
import app.commission.PlannedValtaVan
import common.CommonApi
import app.platform.DataRefreshable
import app.platform.SoundEffect
import app.platform.SoundParams
import app.platform.TrackingService
import config.ConfigurationUpdate
import app.contacts3.ContactResources
import courier3.LorraRixProgram
import courier.contacts.CourierContactResources
import courier.config.CourierConfiguration
import prisavel.CourierSettings
import courier.config.CourierDeliverySettings
import app.courier.order3.CourierArchiveOrder
import app.courier.order3.CourierOrder
import app.courier4.CourierProductState
import app.courier5.CourierProfileImages
import app.courier5.CourierProfileInfo
import app.restriction.CourierRestriction
import app.courier3.MiriDorState
import app.domain.ParcelIssue
import app.domain.ViewStatus
import app.domain.OnboardingStatus
import app.domain.OnboardingType
import app.domain.OrderType
import app.domain.PaymentMethod
import app.domain.PaymentProvider
import app.domain.DriverResponse
import app.domain.ServiceType
import app.driver.config.DeferredOrderCitySettings
import app.driver.config.DeliveryExtraWeightSettings
import app.driver.config.DriverConfiguration
import driverconfig.DriverSettings
import app.driver.config.IdleSettings
import app.driver.config.PaymentSettings
import errors.BonusLookupException
import errors.OrderRequestException
import errors.ProfileLoadException
import geo.Country
import geo.RegionCurrency
import payment.googlepay.GooglePayData
import payment.googlepay.GooglePayRequest
import order.outcome.PaidIdleStarted
import images.DriverImages
import images.VehicleImages
import app.karma2.KarmaSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import driver.geo.Location
import messageevents.MessageEvent
import notifications.MessageCourier
import notifications.Message
import messages.UnreadCount
import app.driver.onboarding.DriverOnboarding
import app.order5.ActiveOrder
import app.order5.Client
import app.order5.ChangeOrderRequest
import app.order5.OrderChangeState
import app.driver.config.DeliverySettings
import app.order5.DriverLocation
import orders.IdleInfo
import app.order5.Order
import orders.OrderAcceptanceStatus
import orders.OrderActionEvent
import app.order5.OrderActionResult
import app.order5.OrderChanged
import orders.OrderDetails
import app.order5.OrderMap
import orders.OrderSettings
import orders.OrderSnapshot
import orders.OrderStatusUpdate
import orders.OrderUpdate
import orders.OrdersState
import app.order5.ProductType
import app.order5.RoutePointType
import order.mapper.CancelOrderResult
import order.mapper.DeferredOrderConfirmationReminder
import order.mapper.DeferredOrderExecutingStatus
import orderstatus.OrderRouteInfo
import parcels.ParcelEvent
import credential.passkey.CreatePasskeyData
import credential.passkey.Passkey
import credential.passkey.PasskeySignInAuthenticatorData
import credential.passkey.PasskeySignUpAuthenticatorData
import credential.passkey.SignInPasskeyData
import app.payment4.BankInfo
import app.payment4.BindPayoneerPayeeData
import app.payment4.CardBindingVerification
import app.payment4.OperationResult
import app.payment4.PaymentCardData
import app.payment4.PaymentCardUpdate
import payment.PaymentCards
import app.payment4.PaymentData
import payment.PaymentRequest
import app.payment4.PaymentStatus
import app.payment4.PendingPayments
import app.payment4.ReplenishmentPaymentMethods
import app.payment4.WithdrawPaymentMethods
import app.whome.ProfileInfo
import app.whome.ProfileState
import app.whome.WhoMeInfo
import app.resource.Resource
import driver.restriction.DriverRestriction
import app.rider.RiderInfo
import app.navigation4.NavigationApp
import settings.StatusSettings
import app.sos2.SosInfo
import earnings.EarningsStatistics
import status.StatusInfo
import app.ticket2.Ticket
import app.ticket2.TicketHistory
import app.ticket2.VehicleAdditionTicket
import app.auth.AccessToken
import ua.com.evrivel.uklondriver.base.model.driverstate.DriverState
import ua.com.evrivel.uklondriver.base.model.filters.ChainOfOrdersFilter
import ua.com.evrivel.uklondriver.base.model.filters.OrderFilter
import ua.com.evrivel.uklondriver.base.model.sectors.SectorsData
import ua.com.evrivel.uklondriver.base.model.vehicle.AvailableVehicle
import ua.com.evrivel.uklondriver.base.model.vehicle.FilterSimpleProduct
import ua.com.evrivel.uklondriver.base.model.vehicle.ReleasedVehicle
import ua.com.evrivel.uklondriver.base.model.vehicle.Vehicle
import ua.com.evrivel.uklondriver.base.model.vehicle.VehiclePhotoControlTicketChanged
import ua.com.evrivel.uklondriver.base.model.vehicle.VehicleProductConditions
import ua.com.evrivel.uklondriver.base.model.vehicle.VehicleProductState
import app.wallet.Balance
import app.wallet.BalanceHistoryItem
import app.wallet.Wallet
import java.io.ByteArrayInputStream
import java.math.BigDecimal
import java.util.HashMap
import java.util.HashSet
import app.account.AccountAction
import app.domain.ConfirmationMethod
import app.payment4.BindCardPaymeResult
import app.domain.CompletionReason
import app.courier.activity.CourierActivitySettings
import app.order5.CourierOfferCancelled
import app.order5.DeliveryOrder
import app.order5.DeliveryOrderChanged
import app.order5.DeliveryOrderState
import app.domain.DeliveryType
import app.order5.DemoOrder
import app.agreement2.DriverAgreement
import driver.queue.DriverQueueInfo
import driver.queue.DriverQueueState
import app.payment4.FondyCalneVoResult
import driver.geo.Location2
import app.order2.OrderResult
import app.order5.DeliveryIdle
import app.money.MoneyAmount
import app.navigation4.NetworkSettings
import app.order5.Order2
import app.order5.OrderCancelState
import app.order5.OrderCanceled
import app.order5.OrderChangeStatusReminderSettings
import app.order5.OrderCommand
import order.outcome.OrderCompletion
import app.domain.OrderKind
import app.order5.OrderState
import app.order5.OrderStateChange
import order.mapper.OrderStatusReminder
import app.order5.OrderSuspendedState
import app.payment4.PashaPayM10PaymentData
import app.payment4.PaymentCardStatusResult
import app.payment4.PaymentFailed
import app.payment4.PaymentProvider as PaymentSystem
import app.payment4.PayoneerPaymentData
import app.payment4.PendingReplenishmentPayments
import app.contacts3.PhoneList
import app.commission.ProgramState
import kotlinx.coroutines.channels.ReceiveChannel
import app.payment4.RechargeCardPaymentForAccumulatedWithdraw
import app.driver.options.ReportingOptions
import driver.restriction.RestrictionEventType
import app.whome.TaxIdentificationStatus
import app.tcp.TcpConfiguration
import app.driver2.DriverApi.VehicleLoadType
import app.domain.VehicleSize
import app.domain.WorkerRole

/**
 * Entry point to the data repositories used by the driver and courier clients.
 */
interface DriverApi : DataRefreshable {

    /**
     * Returns the section with one suspend getStatistics(fleetId, walletId, from, to).
     * StatisticsApi, EarningsStatisticsApi and FleetStatisticsApi declare that same signature but
     * do not inherit from one another. An object of one of these types therefore cannot be passed
     * where another is expected, even though the calls look identical.
     */
    fun courierStatisticsApi(): CourierStatisticsApi

    /**
     * OrderHistoryApi, the return type of getOrderHistoryApi, extends ArchiveOrdersApi and adds
     * nothing. Its result can be used wherever this accessor's result is used.
     */
    fun archiveOrdersApi(): ArchiveOrdersApi

    /**
     * RegionSettingsApi, returned by getRegionSettingsApi, is an empty subinterface of KarmaApi,
     * so both accessors give the same single getKarmaSettings call.
     */
    fun karmaApi(): KarmaApi

    /**
     * CityImageApi, returned by getCityImageApi, extends CourierMapApi without new members.
     */
    fun courierMapApi(): CourierMapApi

    /**
     * VehicleApi2, returned by getVehicleApi2, extends VehicleApi and adds only the suspend
     * getVehicleId.
     */
    fun vehicleApi(): VehicleApi

    /**
     * AgreementApi2, returned by getAgreementApi2, is an empty subinterface of AgreementsApi.
     */
    fun agreementsApi(): AgreementsApi

    /**
     * PhoneVerificationApi, returned by getPhoneVerificationApi, is an empty subinterface of
     * ConfirmationCodeApi.
     */
    fun confirmationCodeApi(): ConfirmationCodeApi

    /**
     * getNotificationsApi declares the same return type. Nothing in this interface says the two
     * accessors must return the same object.
     */
    fun notificationsApi(): NotificationsApi

    fun deliverySettingsApi(): DeliverySettingsApi

    /**
     * ChatApi2 extends ChatApi with no members of its own, and ChatSection is an alias of
     * ChatApi2. getChatApi2 therefore exposes exactly the calls of this section.
     */
    fun chatApi(): ChatApi

    /**
     * EmptyApi declares nothing beyond its DataRefreshable supertype, and getEmptyApi returns the
     * same type.
     */
    fun emptyApi(): EmptyApi

    fun statisticsApi(): StatisticsApi

    fun courierContactsApi(): CourierContactsApi

    /**
     * CityImageStreamApi, returned by getCityImageStreamApi, is an empty subinterface of MapApi.
     */
    fun mapApi(): MapApi

    /**
     * WalletApi, returned by getWalletApi, is an empty subinterface of BalanceApi.
     */
    fun balanceApi(): BalanceApi

    fun passwordRecoveryApi(): PasswordRecoveryApi

    fun imagesApi(): ImagesApi

    fun profileApi(): ProfileApi

    /**
     * CourierMessagesApi and MessagesApi both declare messageEvents() returning
     * Flow<MessageEvent>. They are unrelated types, so they are obtained and collected separately.
     */
    fun courierMessagesApi(): CourierMessagesApi

    fun courierOrdersApi(): CourierOrdersApi

    fun orderFiltersApi(): OrderFiltersApi

    /**
     * CourierStatusApi and StatusApi have identical members, getStatus and getStatusSettings, but
     * share no supertype beyond DataRefreshable.
     */
    fun courierStatusApi(): CourierStatusApi

    /**
     * DriverTariffsApi, returned by getDriverTariffsApi, is an empty subinterface of
     * CourierRestrictionsApi.
     */
    fun courierRestrictionsApi(): CourierRestrictionsApi

    /**
     * OnboardingApi2, returned by getOnboardingApi2, extends OnboardingApi with
     * shouldShowOnboarding and closeOnboarding.
     */
    fun onboardingApi(): OnboardingApi

    /**
     * ParcelOrderApi is a typealias of DeliveryApi, so getParcelOrderApi has the same return type
     * as this accessor.
     */
    fun deliveryApi(): DeliveryApi

    fun soundApi(): SoundApi

    fun deferredOrdersApi(): DeferredOrdersApi

    /**
     * BonusesApi does not extend DataRefreshable. WalletCalculationApi, returned by
     * getWalletCalculationApi, combines the two, so only that accessor's result can be used where
     * a DataRefreshable is required.
     */
    fun bonusesApi(): BonusesApi

    fun serviceTypeApi(): ServiceTypeApi

    /**
     * ActiveOrderApi, returned by getActiveOrderApi, is an empty subinterface of
     * CourierOrderCacheApi.
     */
    fun courierOrderCacheApi(): CourierOrderCacheApi

    /**
     * ReviewsApi, returned by getReviewsApi, is an empty subinterface of RestrictionsApi.
     */
    fun restrictionsApi(): RestrictionsApi

    fun analyticsApi(): AnalyticsApi

    fun ticketsApi(): TicketsApi

    /**
     * IdleStatusApi, returned by getIdleStatusApi, is an empty subinterface of IdleApi.
     */
    fun idleApi(): IdleApi

    fun courierConfigurationApi(): CourierConfigurationApi

    fun activeOrdersApi(): ActiveOrdersApi

    fun messagesApi(): MessagesApi

    fun orderAcceptanceApi(): OrderAcceptanceApi

    fun commonApi(): CommonApi

    fun riderApi(): RiderApi

    /**
     * PasskeyAuthApi, returned by getPasskeyAuthApi, is an empty subinterface of AuthApi.
     */
    fun authApi(): AuthApi

    fun contactResourcesApi(): ContactResourcesApi

    /**
     * DriverStateApi2, returned by getDriverStateApi2, is an empty subinterface of DriverStateApi.
     */
    fun driverStateApi(): DriverStateApi

    fun sessionTimerApi(): SessionTimerApi

    fun manualLocationApi(): ManualLocationApi

    /**
     * SupportApi, returned by getSupportApi, is an empty subinterface of QueueApi.
     */
    fun queueApi(): QueueApi

    /**
     * CarrierTypeApi, returned by getCarrierTypeApi, is an empty subinterface of CarrierApi.
     */
    fun carrierApi(): CarrierApi

    /**
     * NavigatorApi is a typealias of NavigationSettingsApi, so getNavigatorApi returns this same
     * type.
     */
    fun navigationSettingsApi(): NavigationSettingsApi

    fun keyValueStorageApi(): KeyValueStorageApi

    fun commissionApi(): CommissionApi

    /**
     * ChangeOrderRequestApi does not extend DataRefreshable. ChangeOrderRequestApi2, returned by
     * getChangeOrderRequestApi2, adds that supertype and nothing else.
     */
    fun changeOrderRequestApi(): ChangeOrderRequestApi

    fun sectorsApi(): SectorsApi

    fun eventLogApi(): EventLogApi

    /**
     * DispatcherStateApi is a typealias of MiriDorStateApi, so getDispatcherStateApi has this same
     * return type.
     */
    fun miriDorStateApi(): MiriDorStateApi

    /**
     * PaymentsApi is not a DataRefreshable. PaymentsApi2 is a separate type, not a subtype, whose
     * members cover similar operations under other names and with more nullable parameters.
     */
    fun paymentsApi(): PaymentsApi

    fun sosApi(): SosApi

    /**
     * OrderPageApi, returned by getOrderPageApi, is an empty subinterface of
     * CourierArchiveOrdersApi.
     */
    fun courierArchiveOrdersApi(): CourierArchiveOrdersApi

    /**
     * WalletInfoApi, returned by getWalletInfoApi, is an empty subinterface of CourierBalanceApi.
     */
    fun courierBalanceApi(): CourierBalanceApi

    fun statusApi(): StatusApi

    /**
     * DeviceRegistrationApi, returned by getDeviceRegistrationApi, is an empty subinterface of
     * PushTokenApi.
     */
    fun pushTokenApi(): PushTokenApi

    fun courierOfferOrderApi(): CourierOfferOrderApi

    /**
     * CountryCitiesApi2 is a typealias of this section's type, so getCountryCitiesApi2 has the
     * same return type.
     */
    fun countryCitiesApi(): CountryCitiesApi

    fun driverConfigurationApi(): DriverConfigurationApi

    /**
     * ProductConditionsApi, returned by getProductConditionsApi, is an empty subinterface of
     * CourierProductsApi.
     */
    fun courierProductsApi(): CourierProductsApi

    fun courierProfileApi(): CourierProfileApi

    fun orderCacheApi(): OrderCacheApi

    fun courierBonusesApi(): CourierBonusesApi

    /**
     * CourierSosApi.sendSos takes a non-null regionId and orderId, the same signature as
     * OrderAssignmentApi.sendSos. SosApi and OrderTypeApi take a nullable regionId plus an order
     * type.
     */
    fun courierSosApi(): CourierSosApi

    /** The sections under the names that [app.datasource.DataSourceProvider] implements and the DI bindings of their own types call. */
    fun getFleetStatisticsApi(): FleetStatisticsApi
    /**
     * The get-prefixed accessors return three kinds of type. Some return the same type as an
     * accessor above (EmptyApi, ProfileApi, MessagesApi, OrderAcceptanceApi and others), some a
     * typealias of one, and some a subinterface of one. The signatures do not require any pair to
     * share an instance.
     */
    fun getOrderHistoryApi(): OrderHistoryApi
    fun getRegionSettingsApi(): RegionSettingsApi
    fun getCityImageApi(): CityImageApi
    fun getVehicleApi2(): VehicleApi2
    fun getAgreementApi2(): AgreementApi2
    fun getPhoneVerificationApi(): PhoneVerificationApi
    fun getMessageInboxApi(): MessageInboxApi
    fun getOrderRegionApi(): OrderRegionApi
    fun getChatApi2(): ChatApi2
    fun getEmptyApi(): EmptyApi
    fun getEarningsStatisticsApi(): EarningsStatisticsApi
    fun getCourierCareApi(): CourierCareApi
    fun getCityImageStreamApi(): CityImageStreamApi
    fun getWalletApi(): WalletApi
    fun getPasswordRecoveryApi(): PasswordRecoveryApi
    fun getVehicleImagesApi(): VehicleImagesApi
    fun getProfileApi(): ProfileApi
    fun getMessagesApi(): MessagesApi
    fun getCourierOrdersApi(): CourierOrdersApi
    fun getOrderFiltersApi(): OrderFiltersApi
    fun getNavigationApi(): NavigationApi
    fun getDriverTariffsApi(): DriverTariffsApi
    fun getOnboardingApi2(): OnboardingApi2
    fun getParcelOrderApi(): ParcelOrderApi
    fun getSoundPlayerApi(): SoundPlayerApi
    fun getDeferredOrdersApi(): DeferredOrdersApi
    fun getWalletCalculationApi(): WalletCalculationApi
    fun getDriverTypeApi(): DriverTypeApi
    fun getActiveOrderApi(): ActiveOrderApi
    fun getReviewsApi(): ReviewsApi
    fun getDriverEventListener(): DriverEventListener
    fun getAccountDeletionApi(): AccountDeletionApi
    fun getIdleStatusApi(): IdleStatusApi
    fun getNotificationsApi(): NotificationsApi
    fun getDriverStatusApi(): DriverStatusApi
    fun getOrderApi(): OrderApi
    fun getOrderAcceptanceApi(): OrderAcceptanceApi
    /**
     * This is the only accessor whose result is not one of the section interfaces nested here.
     */
    fun getAppDataSource(): TrackingService
    fun getOrderRatingApi(): OrderRatingApi
    fun getPasskeyAuthApi(): PasskeyAuthApi
    fun getContactResourcesApi(): ContactResourcesApi
    fun getDriverStateApi2(): DriverStateApi2
    fun getSessionTimerApi(): SessionTimerApi
    fun getLocationApi(): LocationApi
    fun getSupportApi(): SupportApi
    fun getCarrierTypeApi(): CarrierTypeApi
    fun getNavigatorApi(): NavigatorApi
    fun getKeyValueStorageApi(): KeyValueStorageApi
    fun getTransactionsApi(): TransactionsApi
    fun getChangeOrderRequestApi2(): ChangeOrderRequestApi2
    fun getSectorsApi2(): SectorsApi2
    fun getDeviceTokenApi(): DeviceTokenApi
    fun getDispatcherStateApi(): DispatcherStateApi
    fun getPaymentsApi2(): PaymentsApi2
    fun getOrderTypeApi(): OrderTypeApi
    fun getOrderPageApi(): OrderPageApi
    fun getWalletInfoApi(): WalletInfoApi
    fun getTimeSyncApi(): TimeSyncApi
    fun getDeviceRegistrationApi(): DeviceRegistrationApi
    fun getOfferOrderApi(): OfferOrderApi
    fun getCountryCitiesApi2(): CountryCitiesApi2
    /**
     * DriverProfileState overlaps DriverConfigurationApi. Several of its getters return nullable
     * types where that section returns non-null ones, so callers moving between them must add null
     * checks.
     */
    fun getDriverProfileState(): DriverProfileState
    fun getProductConditionsApi(): ProductConditionsApi
    fun getProfileInfoApi2(): ProfileInfoApi2
    fun getOrderStoreApi(): OrderStoreApi
    fun getBonusesApi2(): BonusesApi2
    fun getOrderAssignmentApi(): OrderAssignmentApi

    /**
     * Acceptance results come out in two ways. Each accept call returns a status directly, and
     * further statuses are delivered through the two channels and the shared flow.
     */
    interface OrderAcceptanceApi : DataRefreshable {
        /**
         * A ReceiveChannel hands each element to only one receiver. Two coroutines receiving from
         * the same channel split the statuses between them, while every collector of
         * acceptanceStatusUpdates sees every status.
         */
        fun broadcastOrderAcceptanceChannel(): ReceiveChannel<OrderAcceptanceStatus>

        fun offerOrderAcceptanceChannel(): ReceiveChannel<OrderAcceptanceStatus>

        /**
         * Returns Unit, so a failed rejection can only surface as a thrown exception.
         * conditionsVersion may be null, as in both accept calls below.
         */
        suspend fun rejectOrder(orderId: String, conditionsVersion: Int?, rejectionReason: DriverResponse)

        suspend fun getBroadcastOrderAcceptanceStatus(orderId: String): OrderAcceptanceStatus

        suspend fun getOfferOrderAcceptanceStatus(orderId: String): OrderAcceptanceStatus

        fun acceptanceStatusUpdates(): SharedFlow<OrderAcceptanceStatus>

        /**
         * Differs from acceptOrder only in name. The parameters (id, nullable conditionsVersion,
         * nullable eta) and the return type are the same, so callers must choose by the kind of
         * offer.
         */
        suspend fun acceptBroadcastOrder(orderId: String, conditionsVersion: Int?, eta: Int?): OrderAcceptanceStatus

        suspend fun acceptOrder(orderId: String, conditionsVersion: Int?, eta: Int?): OrderAcceptanceStatus
    }

    /**
     * Combines suspend fetches, most taking an isForciblyUpdate flag, with plain getters such as
     * getOrdersState, getOrderSnapshot, getOrderRouteInfo, getActiveOrdersCount and
     * hasActiveOrders that return without suspending. Changes are published through several
     * separate Flow streams.
     */
    interface ActiveOrdersApi : DataRefreshable {
        suspend fun getOrderType(orderId: String): OrderType

        fun orderUpdates(): Flow<OrderUpdate>

        fun deferredOrderConfirmationReminders(): Flow<DeferredOrderConfirmationReminder>

        fun getOrdersState(): OrdersState

        /**
         * Returns a String number for the given order, rider and callee.
         * OrderApi.getRiderMaskedPhoneNumber declares the same three parameters.
         */
        suspend fun getCallPhoneNumber(orderId: String, riderId: String, callee: Client): String

        fun orderRouteInfoUpdates(): Flow<OrderRouteInfo>

        fun orderStatusUpdates(): Flow<OrderStatusUpdate>

        fun orderIdUpdates(): Flow<String>

        fun getOrderSnapshot(orderId: String): OrderSnapshot

        suspend fun getOrderDetails(orderId: String, isForciblyUpdate: Boolean): OrderDetails

        suspend fun getOrders(isForciblyUpdate: Boolean): List<ActiveOrder>

        /**
         * Not a suspend call and returns Unit, so a caller gets no confirmation that the update
         * took place.
         */
        fun updateOrder(order: ActiveOrder)

        fun orderChanges(): Flow<OrderChanged>

        suspend fun performOrderAction(orderAction: OrderCommand): OrderActionResult

        /**
         * The location goes in as a DriverLocation here, while arriveAtRoutePoint takes a
         * driver.geo.Location, so callers need both types.
         */
        suspend fun cancelOrder(orderId: String, cancelReason: CompletionReason, driverLocation: DriverLocation): CancelOrderResult

        fun removeOrder(orderId: String)

        fun ordersStateUpdates(): Flow<OrdersState>

        @Throws(OrderRequestException::class)
        suspend fun getOrder(orderId: String, isForciblyUpdate: Boolean): Order

        fun getOrderRouteInfo(orderId: String): OrderRouteInfo

        /**
         * Same parameters and result type as getOrderMap below. lat, lng and bearing are all
         * nullable, so a map can be requested without a position.
         */
        suspend fun getDeliveryOrderMap(orderId: String, lat: Double?, lng: Double?, bearing: Int?): OrderMap

        suspend fun getOrderCancelReasons(productCode: String, regionId: Int): List<CompletionReason>

        suspend fun getOrderMap(orderId: String, lat: Double?, lng: Double?, bearing: Int?): OrderMap

        fun deferredOrderExecutingStatuses(): Flow<DeferredOrderExecutingStatus>

        fun orderActionEvents(): Flow<OrderActionEvent>

        /**
         * pointId is nullable while confirmationCode is required.
         */
        suspend fun confirmRoutePoint(orderId: String, pointId: Int?, confirmationCode: String)

        fun getActiveOrdersCount(): Int

        suspend fun arriveAtRoutePoint(orderId: String, pointId: Int?, location: Location)

        suspend fun requestDeliveryOrderAction(orderId: String, action: String)

        fun hasActiveOrders(): Boolean

        suspend fun completeOrder(orderId: String, location: DriverLocation)

        /**
         * Emits pairs of a String and a Long. The type alone does not name what either component
         * holds.
         */
        fun orderTimers(): Flow<Pair<String, Long>>

        /**
         * Failures can arrive as Result.failure elements instead of ending the flow. A collector
         * must therefore check every element, for example with fold or getOrNull, and getOrThrow
         * rethrows inside the collector.
         */
        fun ordersResults(): Flow<Result<List<ActiveOrder>>>
    }

    /**
     * getDriverAgreements needs a regionId as well as the refresh flag. acceptDriverAgreement
     * returns Unit, so a failure surfaces only as an exception.
     */
    interface AgreementsApi : DataRefreshable {
        suspend fun getDriverAgreements(isForciblyUpdate: Boolean, regionId: Int): List<DriverAgreement>

        suspend fun acceptDriverAgreement(agreementId: String)
    }

    /**
     * All seven calls take no arguments, do not suspend and return Unit, so none of them can
     * report a result to the caller.
     */
    interface AnalyticsApi : DataRefreshable {
        fun trackAppStarted()

        fun trackLogin()

        fun trackLogout()

        fun trackOnline()

        fun trackOffline()

        fun trackOrderAccepted()

        fun trackOrderCompleted()
    }

    interface ArchiveOrdersApi : DataRefreshable {
        suspend fun getRideHailingOrder(orderId: String, isForciblyUpdate: Boolean): Order

        /**
         * Paged only by a Boolean, with no offset or cursor. The position after the first page is
         * not passed in by the caller. CourierArchiveOrdersApi.getCourierArchiveOrders follows the
         * same pattern.
         */
        suspend fun getArchiveOrders(isFirstPage: Boolean): List<Order>

        suspend fun getDeliveryOrder(orderId: String, isForciblyUpdate: Boolean): Order
    }

    /**
     * The sign-in calls return Unit and the token is read separately with getToken. A caller that
     * needs the token after auth or passkeyAuth must make a second call.
     */
    interface AuthApi : DataRefreshable {
        suspend fun saveCreatedCredential(credentialData: CreatePasskeyData)

        suspend fun getToken(): AccessToken

        suspend fun passkeyAuth(signInPasskeyData: SignInPasskeyData)

        suspend fun deleteCredential(credentialId: String)

        /**
         * Requires a recaptchaToken along with the phone number, as
         * PasswordRecoveryApi.requestVerificationCode does.
         */
        suspend fun getAuthConfirmationMethod(phoneNumber: String, recaptchaToken: String): ConfirmationMethod

        suspend fun getCredentials(): List<Passkey>

        suspend fun getPasskeyAssertionOptions(): PasskeySignInAuthenticatorData

        suspend fun auth(login: String, authCode: String)

        suspend fun clearToken()

        suspend fun getCredentialOptions(): PasskeySignUpAuthenticatorData
    }

    interface BalanceApi : DataRefreshable {
        /**
         * A plain Flow of wallet id Strings. BalanceApi's other calls each take one of these ids.
         */
        fun observeWalletIds(): Flow<String>

        suspend fun getArchiveOrderPaymentTransactions(orderId: String, walletId: String): List<BalanceHistoryItem>

        /**
         * Elements are nullable, so a collector must handle a null Balance. getDriverBalance
         * returns a non-null Balance for the same walletId.
         */
        suspend fun observeDriverBalance(walletId: String): Flow<Balance?>

        suspend fun getBalanceHistory(walletId: String): List<BalanceHistoryItem>

        suspend fun getWallets(isForciblyUpdate: Boolean): List<Wallet>

        suspend fun getDriverBalance(walletId: String): Balance
    }

    /**
     * This section does not extend DataRefreshable. WalletCalculationApi adds that supertype.
     */
    interface BonusesApi {
        suspend fun getArchiveBonuses(walletId: String, regionId: Int, isInitialRequest: Boolean): List<BonusProgram>

        /**
         * StateFlow always has a current value, and here that value is nullable. A collector can
         * receive null before any Resource and must not treat null as an empty list.
         */
        fun observeBonusesFlow(walletId: String, regionId: Int, isForciblyUpdate: Boolean): StateFlow<Resource<List<BonusProgram>>?>

        suspend fun getActiveBonuses(walletId: String, regionId: Int, isForciblyUpdate: Boolean): List<BonusProgram>

        fun findBonusByCalculationId(calculationId: String): BonusProgram?
    }

    interface CarrierApi : DataRefreshable {
        /**
         * Nullable, so callers must handle the case where no WorkerRole is set.
         */
        suspend fun getCarrierType(): WorkerRole?

        suspend fun resetCarrierType()

        suspend fun setCarrierType(carrierType: WorkerRole)
    }

    interface ChangeOrderRequestApi {
        /**
         * Despite the name, this is a ReceiveChannel, not a Flow. Each element is received once by
         * one receiver and is not replayed to later receivers.
         */
        fun getRejectedStatusesFlow(): ReceiveChannel<OrderChangeState>

        /**
         * Accepting returns the resulting OrderChangeState, while rejectChangeOrderRequest returns
         * Unit. Only the accept path gives a status directly.
         */
        suspend fun acceptChangeOrderRequest(orderId: String, requestId: String): OrderChangeState

        fun getOrderChangesFlow(): SharedFlow<ChangeOrderRequest>

        suspend fun getChangeOrderRequestStatus(orderId: String, requestId: String): OrderChangeState

        suspend fun rejectChangeOrderRequest(orderId: String, requestId: String)
    }

    /**
     * Messages enter this section in three ways: saveMessage with a force flag, cacheMessage for
     * one message and cacheMessages for many. Changes come out through two SharedFlows, one with
     * single messages and one with a map of messages keyed by String.
     */
    interface ChatApi : DataRefreshable {
        fun markOrderItemAsRead(orderItemId: String, riderId: String)

        fun saveMessage(message: ChatMessage, force: Boolean)

        suspend fun sendMessagesStatus(orderId: String, riderId: String, messages: List<ChatMessage>, status: String)

        /**
         * Returns null when no message matches, so callers must check the result.
         */
        fun findMessageByRandomId(randomId: String): ChatMessage?

        fun cacheMessage(message: ChatMessage)

        fun getNewMessages(): SharedFlow<ChatMessage>

        suspend fun createChat(orderId: String, riderId: String)

        suspend fun sendMessage(message: ChatMessage, riderId: String)

        suspend fun getChatInfo(orderId: String, riderId: String): ChatInfo

        /**
         * Paged by an Int offset supplied by the caller, unlike the Boolean-paged archive calls.
         * The second component of the Pair is a Boolean returned along with each page.
         */
        suspend fun getMessages(orderId: String, riderId: String, offset: Int): Pair<List<ChatMessage>, Boolean>

        fun getMessagesFlow(): SharedFlow<Map<String, ChatMessage>>

        fun clearCache()

        fun cacheMessages(messages: List<ChatMessage>)
    }

    /**
     * getActivePrograms and activeProgramsUpdates return without suspending, while the planned and
     * history lists are suspend fetches.
     */
    interface CommissionApi : DataRefreshable {
        fun getActivePrograms(): List<CommissionActiveProgram>

        fun activeProgramsUpdates(): SharedFlow<List<CommissionActiveProgram>>

        suspend fun getPlannedPrograms(walletId: String, regionId: Int, isForciblyUpdate: Boolean): List<PlannedValtaVan>

        /**
         * Paged by offset and limit. TransactionsApi swaps the two shapes: there
         * getPlannedPrograms is paged and getActivePrograms is a suspend fetch with
         * isForciblyUpdate.
         */
        suspend fun getProgramsHistory(walletId: String, regionId: Int, offset: Int, limit: Int): Pair<List<CommissionHistoryItem>, Boolean>
    }

    interface ConfirmationCodeApi : DataRefreshable {
        suspend fun verifyConfirmationCode(phone: String, code: String)

        /**
         * The code request takes an AccountAction template along with the phone number, while
         * verifyConfirmationCode takes only the phone and code.
         */
        suspend fun requestConfirmationCode(phone: String, confirmationTemplate: AccountAction)

        suspend fun checkPhonePossibilityToChange(phone: String): Boolean

        /**
         * Takes two codes, one for the current number and one for the new number, in that order.
         */
        suspend fun confirmNewPhone(phone: String, currentConfirmationCode: String, newConfirmationCode: String)
    }

    interface ContactResourcesApi : DataRefreshable {
        suspend fun getDriverCareContacts(): PhoneList

        /**
         * isForciblyUpdate defaults to false, so a call without arguments passes false.
         */
        suspend fun getContactResources(isForciblyUpdate: Boolean = false): ContactResources
    }

    interface CountryCitiesApi : DataRefreshable {
        suspend fun getCountryCities(): List<Country>

        /**
         * A plain getter of cities without a country wrapper, returned without suspending, unlike
         * getCountryCities.
         */
        fun getCities(): List<Country.City>

        /** The currency of each region; empty until getCountryCities has succeeded. */
        val currencies: List<RegionCurrency>
    }

    /**
     * A typealias, not a new type. CountryCitiesApi2 and CountryCitiesApi can be used in place of
     * each other in any signature.
     */
    typealias CountryCitiesApi2 = CountryCitiesApi

    /**
     * Alias of ChatApi2, which adds no members to ChatApi.
     */
    typealias ChatSection = ChatApi2

    /**
     * Alias of WalletCalculationApi, which adds only the DataRefreshable supertype to BonusesApi.
     */
    typealias BonusesSection = WalletCalculationApi

    /**
     * Exposes its streams as properties rather than functions. Its order, action and cancellation
     * calls take nullable ids, while ActiveOrdersApi takes non-null ones.
     */
    interface CourierOrdersApi : DataRefreshable {
        val deliveryOrderFlow: SharedFlow<DeliveryOrderChanged>

        val executingStatusFlow: SharedFlow<DeliveryOrderState>

        /**
         * A plain Flow, not a SharedFlow like the properties around it. The Long in each pair is
         * nullable.
         */
        val pickupEtaFlow: Flow<Pair<String, Long?>>

        /**
         * Like ActiveOrdersApi.ordersResults, failures travel as Result elements, so each
         * collected value must be unwrapped.
         */
        val ordersFlow: SharedFlow<Result<List<CourierOrder>>>

        val orderUidFlow: SharedFlow<String>

        val cancellationFlow: SharedFlow<OrderCanceled>

        fun getOrderCount(): Int

        suspend fun requestOrderArrive(orderId: String, movementInfo: DriverLocation)

        suspend fun requestOrderAction(orderId: String, status: String)

        /**
         * The failure comes from the thrown exception, not from a result value. The driver-side
         * ActiveOrdersApi.cancelOrder returns a CancelOrderResult instead, so code shared between
         * the two paths cannot treat them alike.
         */
        suspend fun requestCancelDeliveryOrder(orderId: String?, courierCancellationReason: ParcelIssue?)

        suspend fun requestDeliverCurrentPoint(orderId: String?, pointId: Int?, confirmationCode: String?)

        suspend fun requestArriveCurrentPoint(orderId: String?, pointId: Int?, location: Location?)

        /**
         * The orderId may be null, but the result is a non-null CourierOrder. A null id therefore
         * cannot be answered with a null value, only with an exception or some order.
         */
        suspend fun getOrder(orderId: String?, isForciblyUpdate: Boolean): CourierOrder

        fun updateOrder(order: CourierOrder)

        suspend fun getOrders(isForciblyUpdate: Boolean = false): List<CourierOrder>

        fun removeOrderById(orderId: String)

        suspend fun getDeliveryOrderMap(orderId: String, lat: Double?, lng: Double?, bearing: Int?): OrderMap

        /**
         * Returns at once without suspending, and returns null when there is nothing to return.
         */
        fun pollDeliveryOrder(): DeliveryOrderChanged?
    }

    interface CourierArchiveOrdersApi : DataRefreshable {
        suspend fun getCourierArchiveOrders(isFirstPage: Boolean): List<CourierArchiveOrder>
    }

    interface CourierBalanceApi : DataRefreshable {
        /**
         * Like BalanceApi.observeDriverBalance, the call itself suspends before the Flow is returned.
         */
        suspend fun observeCourierBalance(walletId: String): Flow<Balance?>

        suspend fun getCourierBalance(walletId: String): Balance
    }

    interface CourierBonusesApi {
        /**
         * Failure comes from BonusLookupException, never from a null result. BonusesApi.findBonusByCalculationId
         * does the opposite and returns a nullable program, so callers moving between the two must
         * switch from a null check to a catch.
         */
        @Throws(BonusLookupException::class)
        fun getBonusDetails(calculationId: String): LorraRixProgram

        /**
         * Paged by isInitialRequest alone, the same pattern as BonusesApi.getArchiveBonuses.
         */
        suspend fun getBonuses(walletId: String, regionId: Int, isInitialRequest: Boolean): List<LorraRixProgram>

        suspend fun getActiveBonuses(walletId: String, regionId: Int): List<LorraRixProgram>

        /**
         * Same signature and declared exception as getBonusDetails above.
         */
        @Throws(BonusLookupException::class)
        fun getBonus(calculationId: String): LorraRixProgram
    }

    /**
     * Combines a suspend loadConfiguration with plain getters and an isLoaded flag. The getters
     * return non-null types, so the signatures give no way to signal that nothing has been loaded
     * yet.
     */
    interface CourierConfigurationApi : DataRefreshable {
        fun isEnabled(): Boolean

        suspend fun loadConfiguration(): CourierConfiguration

        fun getDeliverySettings(): CourierDeliverySettings

        fun getRegionId(): Int

        fun getSettings(): CourierSettings

        fun isLoaded(): Boolean

        /**
         * Uses the same ConfigurationUpdate type as DriverConfigurationApi.configurationUpdates.
         * Collectors of both receive updates of one shape.
         */
        fun configurationUpdates(): SharedFlow<ConfigurationUpdate>
    }

    interface CourierContactsApi : DataRefreshable {
        /**
         * Defaults to false, like getCareContacts below.
         */
        suspend fun getContactResources(isForciblyUpdate: Boolean = false): CourierContactResources

        suspend fun getCareContacts(isForciblyUpdate: Boolean = false): PhoneList
    }

    /**
     * The state can be read three ways: getState returns the current value without suspending,
     * observeDispatcherState streams it, and refreshDispatcherState suspends and returns Unit.
     */
    interface MiriDorStateApi : DataRefreshable {
        suspend fun refreshDispatcherState()

        suspend fun setRunning(isActive: Boolean)

        fun getState(): MiriDorState

        suspend fun saveState(dispatcherState: MiriDorState)

        /**
         * A StateFlow conflates equal values. Saving a state equal to the current one does not
         * wake collectors.
         */
        fun observeDispatcherState(): StateFlow<MiriDorState>
    }

    typealias DispatcherStateApi = MiriDorStateApi

    interface CourierMapApi : DataRefreshable {
        suspend fun getGalraNor(cityId: Int): ByteArray
    }

    interface CourierMessagesApi : DataRefreshable {
        suspend fun setShowMessages(isShow: Boolean)

        /**
         * Suspends before handing back the Flow, so it must be called from a coroutine even to
         * start observing.
         */
        suspend fun hasUnreadMessages(): Flow<Boolean>

        suspend fun markAllAsRead()

        fun messageEvents(): Flow<MessageEvent>

        /**
         * isRemote defaults to false, so a call without arguments passes false.
         */
        suspend fun getMessages(isRemote: Boolean = false): List<MessageCourier>
    }

    interface CourierOfferOrderApi : DataRefreshable {
        /**
         * Accepting returns a status, while rejectOfferOrder returns Unit. Later statuses also
         * arrive through acceptanceStatusUpdates.
         */
        suspend fun acceptOfferOrder(orderId: String): OrderAcceptanceStatus

        fun offerOrders(): SharedFlow<CourierOrder>

        fun acceptanceStatusUpdates(): SharedFlow<OrderAcceptanceStatus>

        suspend fun rejectOfferOrder(orderId: String)
    }

    interface CourierProductsApi : DataRefreshable {
        suspend fun getAvailableProducts(): List<CourierProductState>

        /**
         * All four arguments are required and the call returns Unit. The updated product list must
         * be read again with getAvailableProducts.
         */
        suspend fun updateAvailableProducts(
            productCode: CourierProductState.ProductCode,
            code: CourierProductState.ProductCondition.ConditionCode,
            value: CourierProductState.ProductCondition.ConditionValue,
            isActive: Boolean
        )
    }

    interface CourierProfileApi : DataRefreshable {
        suspend fun getProfileImages(imageSize: VehicleSize): CourierProfileImages

        fun profileInfoUpdates(): Flow<CourierProfileInfo>

        /**
         * Nullable and read without suspending, while setLocale suspends. ProfileApi declares the
         * same pair with the same types.
         */
        fun getLocaleId(): Int?

        suspend fun getProfileInfo(isForciblyUpdate: Boolean = false): CourierProfileInfo

        suspend fun setLocale(localeId: Int)
    }

    interface CourierRestrictionsApi : DataRefreshable {
        /**
         * StateFlow skips a value equal to the current one. Publishing an equal list does not wake
         * collectors, while getCurrentRestrictions reads the same current state synchronously.
         */
        val restrictions: StateFlow<List<CourierRestriction>>

        fun getCurrentRestrictions(): List<CourierRestriction>
    }

    interface CourierSosApi : DataRefreshable {
        suspend fun sendSos(regionId: Int, orderId: String)
    }

    interface CourierStatisticsApi : DataRefreshable {
        suspend fun getStatistics(fleetId: String, walletId: String, from: Long, to: Long): EarningsStatistics
    }

    interface CourierStatusApi : DataRefreshable {
        suspend fun getStatus(): StatusInfo

        fun getStatusSettings(): StatusSettings
    }

    /**
     * The current order is a nullable StateFlow, so clearCurrentOrder can leave it at null for
     * collectors. OrderCacheApi.currentOrder is a non-null StateFlow<Order>.
     */
    interface CourierOrderCacheApi : DataRefreshable {
        fun currentOrderFlow(): StateFlow<CourierOrder?>

        fun clearCurrentOrder()

        fun getNewOrders(): SharedFlow<CourierOrder>

        /**
         * Returns null when no order matches the id.
         */
        fun findOrder(orderId: String): CourierOrder?
    }

    interface DeferredOrdersApi : DataRefreshable {
        /**
         * Emits AndroidX PagingData. A PagingData instance is meant to be collected once, so
         * sharing it between collectors needs an operator such as cachedIn.
         */
        fun getDeferredOrders(): Flow<PagingData<Order2>>

        suspend fun confirmDeferredOrder(orderId: String, driverLocation: DriverLocation)

        suspend fun refuseDeferredOrder(orderId: String)

        /**
         * Only accepting returns a status. Confirming and refusing return Unit, so their failures
         * surface only as exceptions.
         */
        suspend fun acceptDeferredOrder(orderId: String, conditionsVersion: Int?, driverLocation: DriverLocation): OrderAcceptanceStatus
    }

    interface DeliveryApi : DataRefreshable {
        suspend fun sendIdleLocation(orderId: String, parcelId: String, location: Location2)

        suspend fun setRoutePointIdle(orderId: String, parcelId: String, routePointType: RoutePointType, idle: DeliveryIdle)

        suspend fun completeParcelIdle(orderId: String, parcelId: String)

        /**
         * Idle changes for parcels are reported as OrderResult values, separate from the
         * Unit-returning calls above.
         */
        fun idleChanges(): Flow<OrderResult>
    }

    typealias ParcelOrderApi = DeliveryApi

    interface DeliverySettingsApi : DataRefreshable {
        suspend fun loadDeliverySettings(regionId: Int)

        /**
         * Takes no regionId and does not suspend, while loadDeliverySettings takes a regionId and
         * returns nothing.
         */
        fun getDeliverySettings(): DeliverySettings
    }

    /**
     * loadConfiguration suspends, and most other members are plain getters returning non-null
     * values. The service types are available both as a suspend fetch and as a SharedFlow.
     */
    interface DriverConfigurationApi : DataRefreshable {
        suspend fun loadConfiguration(): DriverConfiguration

        fun getIdleSettings(): IdleSettings

        fun getOrderSettings(): OrderSettings

        fun serviceTypesUpdates(): SharedFlow<List<ServiceType>>

        fun isChatEnabled(): Boolean

        fun isFiltersEnabled(): Boolean

        fun isDeferredOrdersEnabled(): Boolean

        fun getMaxDistance(): Float

        fun getPaymentSettings(): PaymentSettings

        fun getOrderOfferTimeout(): Int

        fun getDeferredOrderSettings(): DeferredOrderCitySettings

        fun getLocationUpdateInterval(): Int

        fun isSectorsEnabled(): Boolean

        fun isQueueEnabled(): Boolean

        fun getMaxActiveOrders(): Int

        fun isKarmaEnabled(): Boolean

        fun getChatMessageMaxLength(): Int

        fun getRatingThreshold(): Int

        suspend fun getServiceTypes(): List<ServiceType>

        fun getSettings(): DriverSettings

        /**
         * Returns a mutable java.util.HashSet rather than a read-only Set.
         */
        fun getEnabledRegionIds(): HashSet<Int>

        fun isLoaded(): Boolean

        fun isSosEnabled(): Boolean

        fun getDeferredOrdersLimit(): Int

        fun configurationUpdates(): SharedFlow<ConfigurationUpdate>

        fun getDeliveryExtraWeightSettings(): DeliveryExtraWeightSettings

        fun getRegionId(): Int
    }

    /**
     * Restrictions and restricted features can each be read as a StateFlow. Restrictions can also
     * be read with a plain getter, and features with a suspend call.
     */
    interface RestrictionsApi : DataRefreshable {
        fun getRestrictions(): List<DriverRestriction>

        fun observeRestrictedFeatures(): StateFlow<List<RestrictionEventType>>

        fun observeRestrictions(): StateFlow<List<DriverRestriction>>

        suspend fun getRestrictedFeatures(): List<RestrictionEventType>
    }

    interface DriverStateApi : DataRefreshable {
        /**
         * Equal DriverState values are conflated by the StateFlow. changeDriverState with an
         * unchanged state produces no emission.
         */
        fun observeDriverState(): StateFlow<DriverState>

        suspend fun changeDriverState(driverState: DriverState)
    }

    interface OrderFiltersApi : DataRefreshable {
        suspend fun getChainOfOrdersFilter(isForciblyUpdate: Boolean): ChainOfOrdersFilter

        suspend fun getOrderFilters(isForciblyUpdate: Boolean): List<OrderFilter>

        suspend fun deleteOrderFilter(filterId: String)

        /**
         * updateState defaults to false, so a call with only the list passes false.
         */
        suspend fun updateOrderFilters(filters: List<OrderFilter>, updateState: Boolean = false)

        fun orderFiltersUpdates(): SharedFlow<List<OrderFilter>>

        suspend fun updateChainOfOrdersFilter(filter: ChainOfOrdersFilter)

        /**
         * Filter changes arrive on two separate SharedFlows, one for the filter list and one for
         * the chain filter.
         */
        fun chainOfOrdersFilterUpdates(): SharedFlow<ChainOfOrdersFilter>

        /**
         * Needs a currencyCode alongside the filter, which updateOrderFilters does not take.
         */
        suspend fun saveOrderFilter(orderFilter: OrderFilter, currencyCode: String)
    }

    interface EventLogApi : DataRefreshable {
        fun logMessage(message: String)

        fun logError(message: String)

        /**
         * Declared with java.util.HashMap, not Map, so Kotlin callers must build a HashMap, for
         * example with hashMapOf, and cannot pass a read-only map.
         */
        fun logEvent(name: String, params: HashMap<String, String>)
    }

    interface MapApi : DataRefreshable {
        /**
         * The map is returned as a stream over an in-memory array. Closing a ByteArrayInputStream
         * has no effect, so it releases nothing. CourierMapApi.getGalraNor returns the raw ByteArray
         * for the same cityId argument.
         */
        suspend fun getGalraNor(cityId: Int): ByteArrayInputStream
    }

    /**
     * Starting and stopping idle return Unit. The resulting status is read with getIdleStatus or
     * collected from the SharedFlows.
     */
    interface IdleApi : DataRefreshable {
        suspend fun requestIdleStart(orderId: String, location: Location?)

        /**
         * getIdleStatusUpdates and getIdleStatusFlow have the same signature and element type. The
         * declarations give no way to tell them apart.
         */
        fun getIdleStatusUpdates(): SharedFlow<OrderCompletion>

        fun getIdleStatusFlow(): SharedFlow<OrderCompletion>

        suspend fun getIdleStatus(orderId: String): OrderCompletion

        suspend fun requestIdleStop(orderId: String)

        /**
         * Elements are nullable, so collectors must handle a null PaidIdleStarted.
         */
        fun getPaidIdleStartedFlow(): SharedFlow<PaidIdleStarted?>
    }

    interface ImagesApi : DataRefreshable {
        suspend fun getDriverImages(): DriverImages

        /**
         * The size is a String here, while CourierProfileApi.getProfileImages takes a VehicleSize.
         */
        suspend fun getVehicleImages(imageSize: String): VehicleImages
    }

    interface KarmaApi : DataRefreshable {
        /**
         * Both regionId and the result are nullable, so a caller can pass no region and must
         * handle a null KarmaSettings.
         */
        suspend fun getKarmaSettings(regionId: Int?, isForciblyUpdate: Boolean): KarmaSettings?
    }

    /**
     * Three constants, used as the loadType of VehicleApi.getAvailableVehicles. Adding a constant
     * breaks any exhaustive when over this type.
     */
    enum class VehicleLoadType {
        DEFAULT,
        FORCIBLE_UPDATE,
        CACHE
    }

    /**
     * The two setters return without suspending, while the matching checks suspend, so a check
     * must run in a coroutine.
     */
    interface SessionTimerApi : DataRefreshable {
        suspend fun getLastSyncTime(): Long

        fun setUsabillaCampaignClosingFormLastDate(timestamp: Long)

        fun setPasskeySettingsOnboardingShown()

        suspend fun isPasskeySettingsOnboardingShown(): Boolean

        suspend fun isUsabillaCampaignClosingFormShown(): Boolean

        suspend fun isCreatePasskeyScreenShown(): Boolean
    }

    /**
     * Read-only properties report the current manual location and flags. Activation and
     * deactivation suspend, and the resulting states are streamed as Boolean SharedFlows.
     */
    interface ManualLocationApi : DataRefreshable {
        /**
         * Nullable, so callers must handle the case where no location has been set.
         */
        val manualLocation: Location?

        val isManualGeoActive: Boolean

        suspend fun activateManualGeo(manualLocation: Location)

        val manualLocationSetState: SharedFlow<Boolean>

        val manualChangeGeoPositionState: SharedFlow<Boolean>

        suspend fun deactivateManualGeo()

        val manualChangeGeoPositionEnabled: Boolean
    }

    /**
     * Messages come three ways: as AndroidX PagingData from getMessages, and as plain lists from
     * the suspend loadMessages and fetchMessages.
     */
    interface MessagesApi : DataRefreshable {
        fun unreadCountUpdates(): Flow<UnreadCount>

        suspend fun markAsRead(messageIds: List<String>)

        fun messageEvents(): Flow<MessageEvent>

        fun getMessages(): Flow<PagingData<Message>>

        /**
         * refresh and clear return without suspending and report nothing.
         */
        fun refresh()

        fun clear()

        suspend fun loadMessages(): List<notifications.MessageCourier>

        /** The viewed messages are included only when [viewed] is true. */
        suspend fun fetchMessages(viewed: Boolean): List<notifications.MessageCourier>

        suspend fun markMessagesRead()

        fun setHasNewMessages(hasNew: Boolean)

        fun unreadMessagesFlow(): Flow<Boolean>
    }

    interface NotificationsApi : DataRefreshable {
        /**
         * A StateFlow, so a newly collecting caller gets the current list of id Strings at once.
         */
        fun unreadNotificationIds(): StateFlow<List<String>>

        /**
         * Takes a ViewStatus and returns without suspending, while markMessagesRead takes a list
         * of ids and suspends.
         */
        fun updateNotificationStatus(id: String, status: ViewStatus)

        fun getNotifications(): Flow<PagingData<Message>>

        suspend fun getNotification(id: String): Message

        /** Whether unread system and marketing notifications exist. */
        fun proposals(): Flow<notifications.UnreadNotifications>

        fun refreshMessages()

        /** Notifications as they arrive over TCP. */
        fun messageStatuses(): Flow<messaging.MessageToCarrier>

        /** Drops the loaded notifications; the pager loads again from the first page. */
        fun clearMessages()

        suspend fun markMessagesRead(ids: List<String>)
    }

    interface SoundApi : DataRefreshable {
        /**
         * SoundPlayerApi.saveSoundParams takes the same three parameters but is a different call
         * on an unrelated type.
         */
        suspend fun playSound(sound: SoundEffect, volume: Float, withVibration: Boolean)

        suspend fun getSoundInfo(sound: SoundEffect): SoundParams
    }

    /**
     * setOnboardingStatus returns without suspending, while the reads and syncs suspend.
     */
    interface OnboardingApi : DataRefreshable {
        suspend fun isAvailable(): Boolean

        suspend fun requestSync()

        fun setOnboardingStatus(onboardingType: OnboardingType, newStatus: OnboardingStatus)

        suspend fun getDriverOnboardings(): List<DriverOnboarding>

        fun observeOnboardings(): SharedFlow<List<DriverOnboarding>>

        suspend fun refresh()
    }

    /**
     * Does not extend DataRefreshable. Amounts are passed as BigDecimal in some calls and as
     * MoneyAmount in withdraw.
     */
    interface PaymentsApi {
        fun paymentEvents(): SharedFlow<PaymentFailed>

        suspend fun payWithGooglePay(googlePayData: GooglePayData)

        fun getPendingPayments(): PendingPayments

        /**
         * Returns an OperationResult. getOperationResult can read a result again later by walletId
         * and paymentId.
         */
        suspend fun payWithCard(walletId: String, cardId: String, paymentData: PaymentData, currencyCode: String): OperationResult

        suspend fun payWithExternalProvider(paymentData: PayoneerPaymentData): OperationResult

        suspend fun withdraw(walletId: String, cardHash: String, amount: MoneyAmount)

        suspend fun payWithWallet(paymentData: PashaPayM10PaymentData): OperationResult

        suspend fun getProviderProfile(paymentProvider: PaymentProvider): TaxIdentificationStatus

        suspend fun verifyCardBinding(walletId: String, paymentId: String, verificationCode: String): CardBindingVerification

        suspend fun replenishWithCard(
            walletId: String,
            paymentId: String,
            cardId: String,
            regionId: Int,
            amountInCents: BigDecimal
        ): OperationResult

        /**
         * Returns without suspending, while getReplenishmentPaymentMethods suspends and needs
         * walletId and regionId.
         */
        fun getCachedReplenishmentPaymentMethods(): ReplenishmentPaymentMethods

        suspend fun getWithdrawPaymentMethods(walletId: String, isNeedForciblyUpdate: Boolean): WithdrawPaymentMethods

        fun pendingPaymentsUpdates(): SharedFlow<PendingPayments>

        suspend fun deleteManualWithdrawCard(walletId: String, cardHash: String)

        /**
         * Takes a fleetId, while most other card calls here take a walletId. updatePaymentCard
         * follows the same convention.
         */
        suspend fun deletePaymentCard(fleetId: String, cardId: String)

        suspend fun deletePayoneerPayee(walletId: String, payeeId: String)

        suspend fun registerGooglePay(id: String, regionId: Int, provider: PaymentProvider, request: GooglePayRequest)

        suspend fun getPaymentStatusById(paymentId: String): PaymentStatus

        suspend fun getPayoneerBanks(): List<BankInfo>

        suspend fun getReplenishmentPaymentMethods(walletId: String, regionId: Int): ReplenishmentPaymentMethods

        suspend fun createPaymentUrl(
            walletId: String,
            amount: BigDecimal,
            currencyCode: String,
            paymentSystem: PaymentRequest.PaymentSystem
        ): String

        suspend fun getWithdrawalSettings(walletId: String, regionId: Int, isNeedForciblyUpdate: Boolean): WithdrawPaymentMethods

        suspend fun bindPayoneerPayee(payeeData: BindPayoneerPayeeData)

        /**
         * Both clear calls return without suspending.
         */
        fun clearPendingPayments()

        fun clearCache()

        suspend fun setPaymentMethod(walletId: String, paymentMethod: PaymentMethod, regionId: Int, paymentCardId: String)

        suspend fun checkCardNumber(walletId: String, cardNumber: String): PaymentCardStatusResult

        suspend fun bindCard(walletId: String, paymentCardData: PaymentCardData, currencyCode: String): FondyCalneVoResult

        suspend fun getOperationResult(walletId: String, paymentId: String): OperationResult

        suspend fun getPaymentCards(walletId: String, isNeedForciblyUpdate: Boolean): PaymentCards

        suspend fun addPaymentCard(walletId: String, paymentCardData: PaymentCardData, regionId: Int): OperationResult

        suspend fun updatePaymentCard(fleetId: String, paymentCardUpdate: PaymentCardUpdate)
    }

    /**
     * Profile data comes as a suspend fetch, as a nullable Flow and as plain getters. The rating
     * has both a StateFlow and a getter.
     */
    interface ProfileApi : DataRefreshable {
        suspend fun clearProfile()

        suspend fun getLastUserLogin(): String

        suspend fun updatePhoneNumber(phoneNumber: String)

        suspend fun updateTaxIdentificationNumber(tin: String)

        /**
         * The StateFlow value is a nullable Float, while getRating returns a non-null Float.
         * Callers switching between them must handle the null case.
         */
        fun ratingFlow(): StateFlow<Float?>

        fun profileInfoUpdates(): Flow<ProfileInfo?>

        /** The region id of the loaded profile, null before one is loaded. */
        fun getLocaleId(): Int?

        val isRegionChanged: Boolean

        suspend fun getProfileState(): ProfileState

        suspend fun updateProfileInfo(profileInfo: ProfileInfo)

        @Throws(ProfileLoadException::class)
        suspend fun getProfileInfo(isForciblyUpdate: Boolean = false): ProfileInfo

        suspend fun setLocale(localeId: Int)

        fun getRating(): Float

        suspend fun whoMe(): WhoMeInfo

        suspend fun getUserCountryCode(): String
    }

    interface PushTokenApi : DataRefreshable {
        suspend fun unsubscribeFromPushNotifications(token: String)

        /**
         * os is an Int, and the other three arguments are Strings.
         */
        suspend fun subscribeToPushNotification(token: String, phone: String, os: Int, device: String)
    }

    /**
     * getDriverQueueState returns a nullable value, while getDriverQueueStateFlow emits non-null
     * states.
     */
    interface QueueApi : DataRefreshable {
        fun getDriverQueueInfoFlow(): SharedFlow<DriverQueueInfo>

        fun getDriverQueueState(): DriverQueueState?

        /**
         * Neither suspends nor returns anything. Within this interface the outcome is visible only
         * through getDriverQueueInfoFlow or getDriverQueueStateFlow.
         */
        fun subscribeToSector(sectorId: String)

        fun getSectorId(): String

        /**
         * Like subscribeToSector, returns without suspending and returns nothing.
         */
        fun unsubscribeFromSector(sectorId: String)

        fun getDriverQueueStateFlow(): SharedFlow<DriverQueueState>
    }

    /**
     * All three calls return Unit, so failures of a code check or reset surface only as
     * exceptions.
     */
    interface PasswordRecoveryApi : DataRefreshable {
        suspend fun requestVerificationCode(phone: String, recaptchaToken: String)

        suspend fun resetPassword(phone: String, verificationCode: String, newPassword: String)

        suspend fun checkVerificationCode(phone: String, verificationCode: String)
    }

    interface RiderApi : DataRefreshable {
        /**
         * The rating is a plain Int. Nothing in the signature limits its range.
         */
        suspend fun rateRider(orderId: String, rating: Int)

        suspend fun getCreatorInfo(orderId: String): RiderInfo

        suspend fun getRiderInfo(orderId: String): RiderInfo
    }

    /**
     * getSectors suspends and getSectorsData does not, and both can return null. getSectorsFlow
     * emits only non-null SectorsData.
     */
    interface SectorsApi : DataRefreshable {
        suspend fun getSectors(isForciblyUpdate: Boolean): SectorsData?

        fun getSectorsData(): SectorsData?

        fun getSectorsFlow(): SharedFlow<SectorsData>
    }

    /**
     * The service URL can be set, read and cleared, and isCustomServiceUrl reports a Boolean about
     * it. All of these return without suspending, while the service type get and set suspend.
     */
    interface ServiceTypeApi : DataRefreshable {
        fun reset()

        fun isServiceTypeSelected(): Boolean

        fun serviceTypeUpdates(): Flow<ServiceType>

        fun setServiceTypeSelected(isSelected: Boolean)

        fun setServiceUrl(url: String)

        suspend fun getServiceType(): ServiceType

        suspend fun setServiceType(type: ServiceType)

        fun isCustomServiceUrl(): Boolean

        fun clearServiceUrl()

        fun getServiceUrl(): String
    }

    interface NavigationSettingsApi : DataRefreshable {
        /**
         * The locale is a String code here, while ProfileApi.setLocale takes an Int id.
         */
        fun setLocale(localeCode: String)

        fun getLocale(): String

        suspend fun navigate(navigator: NavigationApp)

        suspend fun getNavigator(): NavigationApp
    }

    typealias NavigatorApi = NavigationSettingsApi

    interface SosApi : DataRefreshable {
        /**
         * Emits Unit, so each element is only a signal and carries no data.
         */
        fun sosEvents(): Flow<Unit>

        suspend fun sendSos(regionId: Int?, orderId: String, orderType: OrderType)

        fun getSosInfo(): SosInfo
    }

    interface StatisticsApi : DataRefreshable {
        suspend fun getStatistics(fleetId: String, walletId: String, from: Long, to: Long): EarningsStatistics
    }

    interface StatusApi : DataRefreshable {
        suspend fun getStatus(): StatusInfo

        fun getStatusSettings(): StatusSettings
    }

    interface KeyValueStorageApi : DataRefreshable {
        fun putBytes(key: String, value: ByteArray)

        /**
         * Returns null when nothing is found for the key.
         */
        fun getBytes(key: String): ByteArray?
    }

    /**
     * Orders are readable as a Flow of lists, as a map keyed by String and as single lookups.
     * Order counts and single orders are streamed as SharedFlows.
     */
    interface OrderCacheApi : DataRefreshable {
        fun ordersUpdates(): Flow<List<Order>>

        fun getOrders(): Map<String, Order>

        fun ordersCountUpdates(): SharedFlow<Int>

        fun removeOrder(orderId: String)

        fun removeOrders(orderIds: List<String>)

        /**
         * A non-null StateFlow<Order>, unlike the nullable current-order flows of
         * CourierOrderCacheApi and OrderStoreApi.
         */
        fun currentOrder(): StateFlow<Order>

        fun clear()

        fun orderUpdates(): SharedFlow<Order>

        fun clearCurrentOrder()

        fun putOrder(order: Order)

        fun getOrder(orderId: String): Order?
    }

    /**
     * The delete-account reasons can be set and cleared without suspending, and they are also
     * fetched by region with a suspend call.
     */
    interface TicketsApi : DataRefreshable {
        fun clearDeleteAccountReasons()

        suspend fun deleteRequestDeleteAccount(ticketId: String)

        suspend fun getDeleteAccountReasons(regionId: Int): DeleteAccountReasons

        suspend fun getDeleteAccountStatus(ticketId: String): DeleteAccountStatus

        /**
         * Both registration lookups return a String, one by phone number and one by phone and
         * password.
         */
        suspend fun getRegistrationTicketByPhone(phoneNumber: String): String

        suspend fun getVehicleAdditionTicket(ticketId: String): VehicleAdditionTicket

        suspend fun sendTicket(ticket: Ticket)

        suspend fun deleteVehicleAddingTicket(ticketId: String)

        fun setDeleteAccountReasons(reasons: DeleteAccountReasons)

        suspend fun requestDeleteAccount(ticketId: String, reasons: DeleteAccountReasons)

        suspend fun getTicketsHistory(isNeedForciblyUpdate: Boolean): List<TicketHistory>

        suspend fun getRegistrationTicket(phone: String, password: String): String
    }

    /**
     * Declares no members of its own.
     */
    interface EmptyApi : DataRefreshable

    /**
     * The force-refresh defaults differ by call. getVehicleProductsStates and getVehicle2 default
     * to true, while getVehicleProductConditions defaults to false.
     */
    interface VehicleApi : DataRefreshable {
        suspend fun getRideConditions(): List<FilterSimpleProduct>

        suspend fun getVehiclesForSelectionCount(): Int

        fun observeVehicle(): Flow<Vehicle?>

        /**
         * Suspends before returning the SharedFlow, so even starting to observe needs a coroutine.
         */
        suspend fun observeReleasedVehicles(): SharedFlow<ReleasedVehicle>

        /**
         * Also suspends before returning, and the Resource it wraps holds a nullable Vehicle.
         */
        suspend fun getVehicleInfoFlow(isForciblyUpdate: Boolean): Flow<Resource<Vehicle?>>

        suspend fun getVehicleProductsStates(isForciblyUpdate: Boolean = true): List<VehicleProductState>

        suspend fun getVehicleProductConditions(productType: ProductType, isForciblyUpdate: Boolean = false): VehicleProductConditions

        suspend fun updateRideConditions(rideConditions: List<FilterSimpleProduct>)

        suspend fun getVehicle2(isForciblyUpdate: Boolean = true): Vehicle?

        /**
         * Both arguments are optional: licensePlate defaults to null and loadType to
         * VehicleLoadType.DEFAULT.
         */
        suspend fun getAvailableVehicles(licensePlate: String? = null, loadType: VehicleLoadType = VehicleLoadType.DEFAULT): List<AvailableVehicle>

        suspend fun deleteVehicle(vehicleId: String)

        suspend fun updateVehicleProductConditions(product: VehicleProductConditions)

        suspend fun releaseVehicle()

        suspend fun selectVehicle(vehicleId: String)

        fun observePhotoControlTicketChanges(): Flow<VehiclePhotoControlTicketChanged>
    }

    /**
     * Covers payment operations like PaymentsApi, but several parameters are nullable here, for
     * example paymentData in seldeNix and provider and request in requestGooglePay.
     */
    interface PaymentsApi2 : DataRefreshable {
        fun observePaymentFailures(): SharedFlow<PaymentFailed>

        /**
         * A non-null property. resetManualPendingPayment and observeManualPendingPayment use the
         * same RechargeCardPaymentForAccumulatedWithdraw type.
         */
        val manualPendingPaymentValue: RechargeCardPaymentForAccumulatedWithdraw

        val cachedReplenishmentMethods: ReplenishmentPaymentMethods?

        fun observeManualPendingPayment(): SharedFlow<RechargeCardPaymentForAccumulatedWithdraw>

        fun clearWithdrawPaymentMethods()

        fun resetManualPendingPayment()

        suspend fun calneVoFondy(walletId: String, paymentCardData: PaymentCardData, currencyCode: String): FondyCalneVoResult

        suspend fun seldeNix(walletId: String, cardId: String, paymentData: PaymentData?, currencyCode: String): OperationResult

        suspend fun refillPashaPayM10(paymentData: PashaPayM10PaymentData): OperationResult

        suspend fun verifyTaxIdentification(paymentProvider: app.domain.PaymentProvider): TaxIdentificationStatus

        suspend fun bindCardVerifyPayme(walletId: String, paymentId: String, verificationCode: String): CardBindingVerification

        suspend fun executePaymentPayme(walletId: String, paymentId: String, cardId: String, regionId: Int, amountInCents: BigDecimal): OperationResult

        suspend fun refillPayoneer(paymentData: PayoneerPaymentData): OperationResult

        /**
         * The amount is nullable here, while PaymentsApi.withdraw requires a MoneyAmount.
         */
        suspend fun withdrawManualAccumulation(walletId: String, cardHash: String, amount: MoneyAmount?)

        /**
         * Both pending lookups return nullable values, unlike PaymentsApi.getPendingPayments,
         * which returns a non-null value without suspending.
         */
        suspend fun getPendingPayments(walletId: String, isNeedForciblyUpdate: Boolean): PendingPayments?

        suspend fun getCalneVoExternalPaymentSystemUrl(walletId: String, amount: BigDecimal, currencyCode: String, paymentSystem: PaymentSystem.Acquirer): String

        suspend fun getPendingReplenishmentPayments(walletId: String, isNeedForciblyUpdate: Boolean): PendingReplenishmentPayments?

        suspend fun checkPaymentCardStatus(walletId: String, cardNumber: String): PaymentCardStatusResult

        suspend fun getPaymentStatusById(paymentId: String): PaymentStatus

        suspend fun getReplenishmentPaymentMethods(walletId: String, regionId: Int): ReplenishmentPaymentMethods

        suspend fun getPayoneerBanks(): List<BankInfo>

        suspend fun getWithdrawPaymentMethods(walletId: String, regionId: Int, isNeedForciblyUpdate: Boolean): WithdrawPaymentMethods

        suspend fun bindPayoneerPayee(payeeData: BindPayoneerPayeeData)

        suspend fun deleteManualWithdrawCard(walletId: String, cardHash: String)

        suspend fun deletePaymentCard(fleetId: String, cardId: String)

        suspend fun deletePayoneerPayee(walletId: String, payeeId: String)

        suspend fun requestGooglePay(id: String, regionId: Int, provider: app.domain.PaymentProvider?, request: GooglePayRequest?)

        suspend fun requestGooglePayment(googlePayData: GooglePayData)

        suspend fun updateWithdrawPaymentMethod(walletId: String, paymentMethod: PaymentMethod?, regionId: Int, paymentCardId: String?)

        suspend fun bindCardPayme(walletId: String, paymentCardData: PaymentCardData, regionId: Int): BindCardPaymeResult

        suspend fun bindCardPaymeRequestVerificationCode(walletId: String, paymentId: String): BindCardPaymeResult

        suspend fun updatePaymentCard(fleetId: String, paymentCardUpdate: PaymentCardUpdate)
    }

    /**
     * Adds a single call to VehicleApi.
     */
    interface VehicleApi2 : VehicleApi {
        /** The selected vehicle's id as a number; null when no vehicle is selected. */
        suspend fun getVehicleId(): Int?
    }

    /**
     * Combines DataRefreshable with BonusesApi and adds no members.
     */
    interface WalletCalculationApi : DataRefreshable, BonusesApi

    /**
     * Adds nothing to QueueApi.
     */
    interface SupportApi : QueueApi

    /**
     * Adds nothing to SectorsApi.
     */
    interface SectorsApi2 : SectorsApi

    /**
     * The sorting type can be read with a suspend call or a Flow. The session flag and payment key
     * are set and read without suspending.
     */
    interface DriverTypeApi : DataRefreshable {
        suspend fun getEtherSortingType(): OrderType

        suspend fun updateSelectedType(type: OrderType)

        fun resetSessionFlag()

        fun isSessionFlagSet(): Boolean

        fun clearSession()

        /**
         * Nullable, and savePaymentEncryptionKey accepts null.
         */
        fun getPaymentEncryptionKey(): String?

        fun isCreatePasskeyAvailable(): Boolean

        fun observeEtherSortingType(): Flow<OrderType>

        fun savePaymentEncryptionKey(key: String?)

        fun setSessionFlag(value: Boolean)
    }

    interface RegionSettingsApi : KarmaApi

    interface WalletApi : BalanceApi

    interface OrderHistoryApi : ArchiveOrdersApi

    /**
     * loadIfNeeded suspends, while getOrder returns a non-null DemoOrder without suspending.
     */
    interface OrderRegionApi : DataRefreshable {
        suspend fun loadIfNeeded(regionId: Int)

        fun getOrder(): DemoOrder
    }

    /**
     * Declares the same two members as NavigationApi, but the two interfaces are unrelated.
     */
    interface TimeSyncApi : DataRefreshable {
        val configuration: NetworkSettings?

        suspend fun getTcpConfiguration(): TcpConfiguration
    }

    /**
     * Mixes properties, plain getters, suspend loads and three methods with default bodies. An
     * implementation can override those three defaults.
     */
    interface DriverProfileState : DataRefreshable {
        /** The deferred-order settings of the driver's city. */
        val bonusInfo: DeferredOrderCitySettings

        /**
         * Nullable here, while DriverConfigurationApi.getPaymentSettings returns a non-null
         * PaymentSettings.
         */
        val paymentSettings: PaymentSettings?

        /** Seconds a driver has to accept an offer. */
        val offerTimeout: Int

        /** Seconds after which an order offered in the broadcast expires. */
        val orderExpirationSeconds: Int

        /** The default filter search radius in kilometres. */
        val searchRadius: Float

        /**
         * An Int property with no unit or range stated.
         */
        val maxFilterCount: Int

        /** Emits whether the driver may set the geo position by hand. */
        val blockedFlow: SharedFlow<Boolean>

        /**
         * A SharedFlow of non-null lists, while getOrderTypes below returns a nullable list.
         */
        val orderTypesFlow: SharedFlow<List<OrderType>>

        fun getSectorsSelectionLimit(): Int

        /** In metres. */
        fun getMinFilterDistance(): Int

        /** In metres. */
        fun getMaxFilterDistance(): Int

        /** The pickup ETAs in minutes a driver may choose from. */
        fun getPickupTimeOptions(): Set<Int>

        fun isClientChatEnabled(): Boolean

        /** Whether the city lets the driver's idle start by itself (the city settings and the driver options). */
        fun isAutomaticIdleEnabled(): Boolean

        /** Whether delivery contacts show the full address; no configuration field carries it yet, so off. */
        fun isExtendedAddressEnabled(): Boolean = false

        /** Whether all parties' contacts form one list; no configuration field carries it yet, so off. */
        fun isUnifiedContactsListEnabled(): Boolean = false

        /** Whether the rating screen shows a hint for each star count; no configuration field carries it yet, so off. */
        fun isFeatureEnabled(): Boolean = false

        /** Whether the order price is shown broken down. */
        fun isDriverConfigured(): Boolean

        /** Whether deferred orders are enabled. */
        fun isEnabled(): Boolean

        /** Whether the repurchase vehicle product is enabled in the driver configuration. */
        fun isRepurchaseEnabled(): Boolean

        /**
         * Returned without suspending. isAnyOrderChangeStatusReminderEnabled gives a single
         * Boolean beside it.
         */
        fun getOrderChangeStatusReminderSettings(): OrderChangeStatusReminderSettings

        fun getChangeOrderRequestExtraSeconds(): Int

        /**
         * Nullable, while DeliverySettingsApi.getDeliverySettings returns a non-null value.
         */
        fun getDeliverySettings(): app.driver.config.DeliverySettings?

        fun getDeliveryExtraWeightSettings(): DeliveryExtraWeightSettings?

        fun getIdleSettings(): IdleSettings

        /**
         * Emits ReportingOptions, the same type as DriverStatusApi.observeOptions.
         */
        fun observeDriverOptions(): SharedFlow<ReportingOptions>

        suspend fun getDriverConfiguration(): DriverConfiguration

        fun isAnyOrderChangeStatusReminderEnabled(): Boolean

        suspend fun getOrderTypes(): List<OrderType>?
    }

    /**
     * Every sendSos parameter is nullable here, and the order type is an OrderKind, while SosApi
     * takes an OrderType.
     */
    interface OrderTypeApi : DataRefreshable {
        suspend fun sendSos(regionId: Int?, orderId: String?, orderType: OrderKind?)

        fun getSosFlow(): SharedFlow<Unit>

        /**
         * Nullable and non-suspending, while SosApi.getSosInfo returns a non-null SosInfo.
         */
        fun pollSosInfo(): SosInfo?
    }

    /**
     * Stores Order2 values. The full set is a Map keyed by String, and the list and current order
     * are StateFlows.
     */
    interface OrderStoreApi : DataRefreshable {
        fun getAllOrders(): Map<String, Order2>

        fun removeOrderById(orderId: String)

        /**
         * Takes a list of ids, while removeOrderById takes one.
         */
        fun deleteOrders(orderIds: List<String>)

        fun clearOrders()

        fun addOrder(order: Order2)

        fun getOrdersFlow(): StateFlow<List<Order2>>

        fun getOrdersCountFlow(): SharedFlow<Int>

        fun getCurrentOrderFlow(): StateFlow<Order2?>

        fun clearCurrentOrder()

        fun getOfferFlow(): SharedFlow<Order2>

        /**
         * The id is nullable and so is the result.
         */
        fun findOrder(orderId: String?): Order2?
    }

    /**
     * All four calls return without suspending and return nothing.
     */
    interface DeviceTokenApi : DataRefreshable {
        fun logScreen(event: String)

        fun logEventWithProperties(event: String, properties: HashMap<String, String>)

        /**
         * The String is nullable, unlike the event names of logScreen and logEventWithProperties.
         */
        fun logEvent(screenName: String?)

        fun setUserId(userId: String)
    }

    /**
     * Eight calls that take no arguments, do not suspend and return Unit.
     */
    interface DriverEventListener : DataRefreshable {
        fun onShown()

        fun onDestroy()

        fun onHidden()

        fun onStart()

        fun onStop()

        fun onResume()

        fun onPause()

        fun trackPaymentCardAdded()
    }

    interface PasskeyAuthApi : AuthApi

    interface DeviceRegistrationApi : PushTokenApi

    interface IdleStatusApi : IdleApi

    /**
     * Reads parameters with getSoundParams and stores them with saveSoundParams, both suspending.
     */
    interface SoundPlayerApi : DataRefreshable {
        suspend fun getSoundParams(sound: SoundEffect): SoundParams

        suspend fun saveSoundParams(sound: SoundEffect, volume: Float, withVibration: Boolean)
    }

    interface ReviewsApi : RestrictionsApi

    interface ChangeOrderRequestApi2 : DataRefreshable, ChangeOrderRequestApi

    interface DriverStateApi2 : DriverStateApi

    /**
     * getPrograms and getProgramsFlow return without suspending, while the planned and active
     * lists are suspend fetches.
     */
    interface TransactionsApi : DataRefreshable {
        fun getPrograms(): List<ProgramState>

        fun getProgramsFlow(): SharedFlow<List<ProgramState>>

        suspend fun getPlannedPrograms(walletId: String, regionId: Int, offset: Int, limit: Int): Pair<List<PlannedValtaVan>, Boolean>

        suspend fun getActivePrograms(walletId: String, regionId: Int, isForciblyUpdate: Boolean): List<CommissionActiveProgram>
    }

    /**
     * Overlaps ActiveOrdersApi and CourierOrdersApi: it has ride-hailing and delivery calls
     * together, mostly under renamed methods. Its nullable-id calls follow CourierOrdersApi.
     */
    interface OrderApi : DataRefreshable {
        fun updateOrder(order: ActiveOrder)

        suspend fun getOrderType(orderId: String): OrderKind

        /**
         * Same three parameters as ActiveOrdersApi.getCallPhoneNumber, with the Client type
         * written with its full package.
         */
        suspend fun getRiderMaskedPhoneNumber(orderId: String, riderId: String, callee: app.order5.Client): String

        /**
         * Returns a nullable OrderState without suspending.
         */
        fun getOrderStateOf(orderId: String): OrderState?

        suspend fun getDeliveryOrder(orderId: String?, isForciblyUpdate: Boolean): DeliveryOrder

        suspend fun getOrders(isForciblyUpdate: Boolean): List<ActiveOrder>

        suspend fun requestOrderAction(orderAction: OrderCommand): app.order5.OrderActionResult

        /**
         * Same signature and result type as ActiveOrdersApi.cancelOrder.
         */
        suspend fun getOrderCancelResult(orderId: String, cancelReason: CompletionReason, driverLocation: app.order5.DriverLocation): CancelOrderResult

        fun removeOrderById(orderId: String)

        suspend fun getRideHailingOrder(orderId: String?, isForciblyUpdate: Boolean): Order2

        /**
         * Nullable and non-suspending.
         */
        fun getOrderStatusFor(orderId: String): DeferredOrderExecutingStatus?

        suspend fun getDeliveryOrderMap(orderId: String, lat: Double?, lng: Double?, bearing: Int?): OrderMap

        suspend fun getOrderCancelReasons(productCode: String, regionId: Int): List<CompletionReason>

        suspend fun getOrderMap(orderId: String, lat: Double?, lng: Double?, bearing: Int?): OrderMap

        suspend fun requestDeliverCurrentPoint(orderId: String?, pointId: Int?, confirmationCode: String?)

        suspend fun requestArriveCurrentPoint(orderId: String?, pointId: Int?, location: driver.geo.Location)

        fun getOrderCount(): Int

        /**
         * Like the other order lists, failures arrive as Result elements in the SharedFlow.
         */
        fun getOrdersFlow(): SharedFlow<Result<List<ActiveOrder>>>

        fun getDeliveryOrderChangedFlow(): SharedFlow<DeliveryOrderChanged>

        /**
         * Nullable and non-suspending, the same shape as CourierOrdersApi.pollDeliveryOrder.
         */
        fun getPendingDeliveryQueue(): DeliveryOrderChanged?

        fun getOrderIdFlow(): SharedFlow<String>

        fun getOrderStateFlow(): SharedFlow<OrderStateChange>

        fun getOrderCancelledFlow(): SharedFlow<OrderCanceled>

        fun getOrderSuspendFlow(): SharedFlow<OrderSuspendedState>

        fun getPickupEtaFlow(): Flow<Pair<String, Long?>>

        fun getOrderStatusFlow(): SharedFlow<DeliveryOrderState>

        fun getDeliveryExecutingStatusFlow(): Flow<DeferredOrderExecutingStatus>

        fun getReminderFlow(): Flow<DeferredOrderConfirmationReminder>

        fun getDeliveryStatusFlow(): Flow<OrderStatusReminder>

        fun hasActiveOrders(): Boolean

        suspend fun requestDeliveryOrderAction(orderId: String, action: String)

        /**
         * Takes a DriverLocation, while requestArriveCurrentPoint takes a driver.geo.Location.
         */
        suspend fun requestDeliveryOrderArrive(orderId: String, location: app.order5.DriverLocation)
    }

    interface ChatApi2 : ChatApi

    /**
     * Adds two suspend calls to OnboardingApi.
     */
    interface OnboardingApi2 : OnboardingApi {
        /** The commission programs' onboarding: shown until the driver closes it. */
        suspend fun shouldShowOnboarding(): Boolean

        /**
         * Returns Unit. Its effect can only be read back through shouldShowOnboarding.
         */
        suspend fun closeOnboarding()
    }

    interface CarrierTypeApi : CarrierApi

    interface AccountDeletionApi : TicketsApi

    interface PhoneVerificationApi : ConfirmationCodeApi

    interface OrderRatingApi : RiderApi

    /**
     * Same signature as StatisticsApi.getStatistics but an unrelated type. The trailing comma
     * changes nothing.
     */
    interface EarningsStatisticsApi : DataRefreshable {
        suspend fun getStatistics(fleetId: String, walletId: String, from: Long, to: Long,): EarningsStatistics
    }

    interface CityImageStreamApi : MapApi

    interface CourierCareApi : CourierContactsApi

    /**
     * Both profileInfoFlow and regionId are nullable, while getProfileInfo returns a non-null
     * CourierProfileInfo.
     */
    interface ProfileInfoApi2 : DataRefreshable {
        val profileInfoFlow: StateFlow<CourierProfileInfo?>

        val regionId: Int?

        suspend fun getProfileImages(imageSize: VehicleSize): CourierProfileImages

        suspend fun getProfileInfo(isForciblyUpdate: Boolean = false): CourierProfileInfo

        /**
         * Takes an Int locale id, as CourierProfileApi.setLocale does.
         */
        suspend fun updateProfileLocale(localeId: Int)
    }

    /**
     * getCourierConfiguration suspends. The activity and courier settings are nullable getters,
     * while CourierConfigurationApi.getDeliverySettings returns a non-null value.
     */
    interface DriverStatusApi : DataRefreshable {
        suspend fun getCourierConfiguration(): CourierConfiguration

        fun isEnabled(): Boolean

        fun getActivitySettings2(): CourierActivitySettings?

        fun getRadius(): Int

        fun getCourierSettings(): courier.config.CourierDeliverySettings?

        fun isFeatureEnabled(): Boolean

        fun observeOptions(): SharedFlow<ReportingOptions>
    }

    interface NavigationApi : DataRefreshable {
        suspend fun getTcpConfiguration(): TcpConfiguration

        val configuration: NetworkSettings?
    }

    interface ActiveOrderApi : CourierOrderCacheApi

    /**
     * Shares acceptOfferOrder and rejectOfferOrder with CourierOfferOrderApi, but publishes cancel
     * states and cancelled offers instead of offers and acceptance statuses.
     */
    interface OfferOrderApi : DataRefreshable {
        suspend fun acceptOfferOrder(orderId: String): OrderAcceptanceStatus

        suspend fun rejectOfferOrder(orderId: String)

        fun observeOfferResults(): SharedFlow<OrderCancelState>

        fun observeCancelledOffers(): SharedFlow<CourierOfferCancelled>
    }

    interface WalletInfoApi : CourierBalanceApi

    interface DriverTariffsApi : CourierRestrictionsApi

    interface OrderPageApi : CourierArchiveOrdersApi

    interface BonusesApi2 : DataRefreshable {
        /**
         * Both find calls return a non-null LorraRixProgram and declare no exception, unlike
         * CourierBonusesApi's annotated getters.
         */
        fun findActiveBonus(calculationId: String): LorraRixProgram

        fun findArchiveBonus(calculationId: String): LorraRixProgram

        suspend fun getActiveBonuses(walletId: String, regionId: Int,): List<LorraRixProgram>

        /**
         * Paged by isInitialRequest alone. The trailing comma changes nothing.
         */
        suspend fun getArchiveBonuses(walletId: String, regionId: Int, isInitialRequest: Boolean,): List<LorraRixProgram>
    }

    interface OrderAssignmentApi : DataRefreshable {
        /**
         * Same signature as CourierSosApi.sendSos.
         */
        suspend fun sendSos(regionId: Int, orderId: String)
    }

    /**
     * Declares the same two calls as ImagesApi but does not extend it.
     */
    interface VehicleImagesApi : DataRefreshable {
        suspend fun getDriverImages(): DriverImages

        suspend fun getVehicleImages(imageSize: String): VehicleImages
    }

    interface ProductConditionsApi : CourierProductsApi

    interface CityImageApi : CourierMapApi

    interface AgreementApi2 : AgreementsApi

    interface LocationApi : ManualLocationApi

    interface MessageInboxApi : DataRefreshable {
        /**
         * deliveryType is nullable and the call returns without suspending. The viewed ids can be
         * read back from observeViewedIds.
         */
        fun markViewed(id: String, deliveryType: DeliveryType?,)

        /**
         * Emits AndroidX PagingData, which is meant to be collected once unless shared, for
         * example with cachedIn.
         */
        fun getNewsAndProposals(): Flow<PagingData<notifications.Message>>

        suspend fun getNewsAndProposal(id: String): notifications.Message

        fun observeViewedIds(): StateFlow<List<String>>
    }

    /**
     * A third copy of the getStatistics signature, unrelated by type to StatisticsApi and
     * EarningsStatisticsApi.
     */
    interface FleetStatisticsApi : DataRefreshable {
        suspend fun getStatistics(fleetId: String, walletId: String, from: Long, to: Long,): EarningsStatistics
    }
}
