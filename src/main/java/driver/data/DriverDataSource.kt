/*
 * Declares the contract of a driver-side data source: streams that callers collect, plus commands
 * that push data out and return nothing. Each read method returns either a cold Flow or a hot
 * SharedFlow; a SharedFlow collector gets only what is emitted after it subscribes, plus whatever
 * replay the implementation keeps. Command methods report no result, so any outcome can only come
 * back through one of the streams. Several streams share an element type, so the method a caller
 * collected from, not the type of an emission, tells which stream it came from.
 */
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
import app.carrier.Carrier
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
import unnamed.OrderOffer
import unnamed.OrderRejection2
import unnamed.OrderStatusReminderDto
import unnamed.PickupOrder
import unnamed.PushNotification
import unnamed.RestrictionsConfig
import unnamed.RideOrder
import unnamed.StateChange
import unnamed.WalletInfo

interface DriverDataSource {

  fun getShiftInfo(): Flow<CourierRestrictions>

  fun getDriverState(): Flow<DriverState>

  fun getSessionState(): Flow<OrderSuspendedState>

  /** Tells the rider of orderId that the driver is typing in the chat. */
  fun saveCredentials(orderId: String, riderId: String)

  /** Sends the carrier's text message to the dispatcher. */
  fun sendTextMessage(message: String)

  /**
   * Hot stream: emissions sent before a collector subscribes are lost to it unless the
   * implementation replays them; the same holds for every SharedFlow member here.
   */
  fun getSettingsUpdates(): SharedFlow<DeferredOrderConfirmationReminder>

  fun getDriverEvents(): SharedFlow<ClientSettings>

  fun getDriverInfo(): Flow<DeliveryOrderState>

  fun getDriverStatus(): Flow<OrderChangeState>

  fun getCurrentOrder(): Flow<PaidIdleStarted>

  fun getLocationUpdates(): SharedFlow<DeferredOrderExecutingStatus>

  fun getDriverProfile(): Flow<HomeSearchSettings>

  fun getLastTrip(): Flow<OrderOutcome>

  fun getVehicleInfo(): Flow<DriverOrder>

  fun getVehicleStatus(): Flow<OrderRejection2>

  /**
   * Shares its OrderOutcome element type with getLastTrip and getAccountInfo, so emissions from
   * the three cannot be told apart by type alone.
   */
  fun getChatMessages(): Flow<OrderOutcome>

  /**
   * Returns Unit, so a caller learns nothing of success or failure from this call itself.
   */
  fun submitFeedback(nonce: String, carrier: Carrier, deviceId: String, userAgent: String)

  fun getFareDetails(): SharedFlow<WalletInfo>

  fun getTariffInfo(): Flow<OrderStateChange>

  fun getIncomeReports(): SharedFlow<OrderStatusReminderDto>

  /**
   * The element type is nullable, so collectors must handle null emissions as well as coordinates.
   */
  fun getChainOfOrders(): Flow<ChainOfOrdersCoordinate?>

  fun getLicenseInfo(): Flow<DeliveryOrderChanged>

  fun getVehicleList(): Flow<ErrorCode>

  fun getPhoneNumber(): Flow<String>

  fun getCityName(): Flow<String>

  /**
   * Each emission pairs an order id with its pickup ETA in minutes, null when unknown.
   */
  fun getBonusByCity(): Flow<Pair<String, Long?>>

  /**
   * Emissions carry no data; each one only signals that an event occurred.
   */
  fun getRatings(): Flow<Unit>

  fun getTariffGroups(): Flow<StateChange>

  fun getVehicleTicket(): Flow<DriverQueueState>

  fun getSupportChats(): Flow<app.whome.DriverInfo>

  fun getReleasedVehicle(): Flow<ReleasedVehicle>

  fun getWorkSchedule(): Flow<PushNotification>

  /**
   * Emits the same BalanceTcp type as wallet.
   */
  fun getVehicleDocuments(): Flow<BalanceTcp>

  fun getRegistrationStatus(): Flow<DeliveryPointInfo>

  fun getOfferDetails(): Flow<Region>

  fun getDocuments(): Flow<OrderCompletion2>

  fun getParkingInfo(): Flow<RestrictionsConfig>

  fun getAddressSearch(): Flow<SosInfo>

  fun getDeliveryOptions(): Flow<OrderOffer>

  fun getWallet(): Flow<BalanceTcp>

  fun getOrderTimer(): Flow<OrderCancellation3>

  /**
   * The list may be empty; collectors get the whole current list per emission, not changes.
   */
  fun getActiveOrderFilters(): Flow<List<ActiveOrderFilter>>

  fun getPromoInfo(): Flow<PickupOrder>

  fun getPaymentMethods(): Flow<RideOrder>

  fun getPendingStatus(): SharedFlow<OrderCancellation>

  fun getRouteStops(): Flow<List<ChatMessage>>

  fun getEarnings(): Flow<RiderTyping>

  fun getFuelStations(): Flow<OrderDetails2>

  fun getPhotoControlTicket(): Flow<VehiclePhotoControlTicketChanged>

  /**
   * Emits the same OrderCancelState type as getAlerts.
   */
  fun getCancelReasons(): Flow<OrderCancelState>

  fun getPromotions(): Flow<Pair<String, Order2.Delivery>>

  /**
   * Takes a sectorId, as removeSavedAddress does; neither returns a result.
   */
  fun dismissAlert(sectorId: String)

  /** Sends the GPS location; nextLocation, when known, is the network position sent beside it. */
  fun replaceRoutePoints(location: Location2, nextLocation: Location2?)

  fun getCourierLocation(): Flow<DriverRating2>

  /**
   * Replaces filters with the given list; an empty list is a valid argument.
   */
  fun setOrderFilters(orderFilters: List<OrderFilter>)

  fun removeSavedAddress(sectorId: String)

  fun getReceipts(): Flow<DriverQueueInfo>

  /**
   * getOrderHistoryItems, getCompletedItems, getNotifications and getScheduledOrders all emit
   * List<ProgramState>.
   */
  fun getOrderHistoryItems(): Flow<List<ProgramState>>

  fun getCompletedItems(): Flow<List<ProgramState>>

  fun getAccountInfo(): Flow<OrderOutcome>

  fun getAlerts(): Flow<OrderCancelState>

  fun getOrderNotices(): SharedFlow<DriverOptions>

  fun getNotifications(): Flow<List<ProgramState>>

  fun getScheduledOrders(): Flow<List<ProgramState>>
}
