package driver.data

import app.order5.DeliveryOrderChanged
import app.order5.DeliveryOrderState
import app.order5.Order2
import app.order5.OrderCancelState
import app.order5.OrderChangeState
import app.order5.OrderStateChange
import app.order5.OrderSuspendedState
import app.chat4.ChatMessage
import app.chat4.RiderTyping
import app.commission.ProgramState
import app.domain.ErrorCode
import app.driver.options.DriverOptions
import app.driver.options.Region
import app.feedback.FeedbackCategory
import app.sos2.SosInfo
import app.wallet2.BalanceTcp
import driver.geo.Location2
import driver.queue.DriverQueueInfo
import driver.queue.DriverQueueState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import order.mapper.DeferredOrderConfirmationReminder
import order.mapper.DeferredOrderExecutingStatus
import order.outcome.OrderOutcome
import order.outcome.PaidIdleStarted
import ua.com.evrivel.uklondriver.base.model.driverstate.DriverState
import ua.com.evrivel.uklondriver.base.model.filters.ActiveOrderFilter
import ua.com.evrivel.uklondriver.base.model.filters.ChainOfOrdersCoordinate
import ua.com.evrivel.uklondriver.base.model.filters.OrderFilter
import ua.com.evrivel.uklondriver.base.model.vehicle.ReleasedVehicle
import ua.com.evrivel.uklondriver.base.model.vehicle.VehiclePhotoControlTicketChanged
import unnamed.ClientSettings
import unnamed.CourierRestrictions
import unnamed.DeliveryPointInfo
import unnamed.DriverOrder
import unnamed.DriverRating2
import unnamed.HomeSearchSettings
import unnamed.OrderCancellation
import unnamed.OrderCancellation3
import unnamed.OrderCompletion2
import unnamed.OrderDetails2
import unnamed.OrderDetails5
import unnamed.OrderOffer
import unnamed.OrderRejection2
import unnamed.PickupOrder
import unnamed.PushNotification
import unnamed.RestrictionsConfig
import unnamed.RideOrder
import unnamed.StateChange
import unnamed.WalletInfo

/**
 * Exposes driver-side state as streams plus a few commands. Members typed SharedFlow are hot: they
 * stay active without collectors and never complete, and a late collector sees only new values
 * plus whatever replay the implementation keeps. Plain Flow members promise neither.
 */
interface DriverDataSource {

  val shiftInfo: Flow<CourierRestrictions>

  val driverState: Flow<DriverState>

  val sessionState: Flow<OrderSuspendedState>

  /**
   * Stores one value under the given name. It returns Unit, so the caller gets no confirmation
   * that the write succeeded.
   */
  fun saveCredentials(name: String, value: String)

  val settingsUpdates: SharedFlow<DeferredOrderConfirmationReminder>

  val driverEvents: SharedFlow<ClientSettings>

  val driverInfo: Flow<DeliveryOrderState>

  val driverStatus: Flow<OrderChangeState>

  val currentOrder: Flow<PaidIdleStarted>

  val locationUpdates: SharedFlow<DeferredOrderExecutingStatus>

  val driverProfile: Flow<HomeSearchSettings>

  val lastTrip: Flow<OrderOutcome>

  val vehicleInfo: Flow<DriverOrder>

  val vehicleStatus: Flow<OrderRejection2>

  /**
   * Shares the OrderOutcome element type with lastTrip and accountInfo, so one handler can consume
   * any of the three.
   */
  val chatMessages: Flow<OrderOutcome>

  fun submitFeedback(orderId: String, feedbackType: FeedbackCategory, message: String, source: String)

  val fareDetails: SharedFlow<WalletInfo>

  val tariffInfo: Flow<OrderStateChange>

  val incomeReports: SharedFlow<OrderDetails5>

  val chainOfOrders: Flow<ChainOfOrdersCoordinate>

  val licenseInfo: Flow<DeliveryOrderChanged>

  val vehicleList: Flow<ErrorCode>

  val phoneNumber: Flow<String>

  val cityName: Flow<String>

  /**
   * Each emission pairs a String key with a Long amount.
   */
  val bonusByCity: Flow<Pair<String, Long>>

  /**
   * Emits Unit, so only the timing of each emission carries information.
   */
  val ratings: Flow<Unit>

  val tariffGroups: Flow<StateChange>

  val vehicleTicket: Flow<DriverQueueState>

  val supportChats: Flow<app.whome.DriverInfo>

  val releasedVehicle: Flow<ReleasedVehicle>

  val workSchedule: Flow<PushNotification>

  /**
   * Emits the same BalanceTcp type as wallet.
   */
  val vehicleDocuments: Flow<BalanceTcp>

  val registrationStatus: Flow<DeliveryPointInfo>

  val offerDetails: Flow<Region>

  val documents: Flow<OrderCompletion2>

  val parkingInfo: Flow<RestrictionsConfig>

  val addressSearch: Flow<SosInfo>

  val deliveryOptions: Flow<OrderOffer>

  val wallet: Flow<BalanceTcp>

  val orderTimer: Flow<OrderCancellation3>

  val activeOrderFilters: Flow<List<ActiveOrderFilter>>

  val promoInfo: Flow<PickupOrder>

  val paymentMethods: Flow<RideOrder>

  val pendingStatus: SharedFlow<OrderCancellation>

  val routeStops: Flow<List<ChatMessage>>

  val earnings: Flow<RiderTyping>

  val fuelStations: Flow<OrderDetails2>

  val photoControlTicket: Flow<VehiclePhotoControlTicketChanged>

  val cancelReasons: Flow<OrderCancelState>

  val promotions: Flow<Pair<String, Order2.Delivery>>

  fun dismissAlert(id: String)

  /**
   * The point to replace comes first and its replacement second. Swapping the arguments reverses
   * the edit.
   */
  fun replaceRoutePoints(old: Location2, new: Location2)

  val courierLocation: Flow<DriverRating2>

  fun setOrderFilters(filters: List<OrderFilter>)

  fun removeSavedAddress(id: String)

  val receipts: Flow<DriverQueueInfo>

  /**
   * orderHistoryItems, completedItems, notifications and scheduledOrders all emit
   * List<ProgramState>.
   */
  val orderHistoryItems: Flow<List<ProgramState>>

  val completedItems: Flow<List<ProgramState>>

  val accountInfo: Flow<OrderOutcome>

  val alerts: Flow<OrderCancelState>

  val orderNotices: SharedFlow<DriverOptions>

  val notifications: Flow<List<ProgramState>>

  val scheduledOrders: Flow<List<ProgramState>>
}
