/*
 * Connects the driver data interface to a TCP socket in both directions. Outgoing calls build a
 * message, wrap its bytes in a Packet tagged with a fixed number and pass it to the socket writer.
 * A single coroutine, started at construction, reads every incoming packet, picks the handler
 * registered for its number and lets that handler decode it. The handlers are the state the two
 * sides share: the reader loop feeds them, and the getter overrides return their flows, some
 * merged with the flows of related handlers. Handlers also receive callbacks to acknowledge a
 * message under number 1 and to pass its text to debug logging, which runs only in development
 * builds.
 */
package driver.data

import app.driver.options.DriverOptions
import app.driver.options.Region
import app.commission.ProgramState
import app.carrier.Carrier
import app.chat4.ChatMessage
import app.chat4.RiderTyping
import app.resource.CoroutineUtils
import app.delivery.mapping.CourierBalanceChangedHandler
import app.delivery.mapping.CourierChangedHandler
import app.delivery.mapping.CourierOfferCancelledHandler
import app.delivery.mapping.CourierOptionsHandler
import app.delivery.mapping.CourierOrderOfferHandler
import app.delivery.mapping.CourierRestrictionsHandler
import app.tcp5.*
import app.order5.DeliveryOrderChanged
import app.order5.DeliveryOrderState
import app.order5.Order2
import app.order5.OrderCancelState
import app.order5.OrderChangeState
import app.order5.OrderStateChange
import app.order5.OrderSuspendedState
import elronex.DeliveryOrderIdleCompletedHandler
import elronex.DeliveryOrderIdleRejectedHandler
import elronex.DeliveryOrderIdleStartedHandler
import courier.*
import net.DebugLogSender
import order.mapper.DeferredOrderConfirmationReminder
import order.mapper.DeferredOrderExecutingStatus
import delivery.*
import app.whome.DriverInfo
import app.domain.ErrorCode
import driver.geo.Location2
import order.outcome.OrderOutcome
import order.outcome.PaidIdleStarted
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import app.logging2.Logger2
import order.*
import app.platform.TimeProvider
import driver.queue.DriverQueueInfo
import driver.queue.DriverQueueState
import app.tcp.core.Packet
import app.tcp.core.SocketReader
import app.tcp.core.SocketWriter
import app.sos2.SosInfo
import ua.com.evrivel.uklondriver.base.model.driverstate.DriverState
import ua.com.evrivel.uklondriver.base.model.filters.ActiveOrderFilter
import ua.com.evrivel.uklondriver.base.model.filters.ChainOfOrdersCoordinate
import ua.com.evrivel.uklondriver.base.model.filters.OrderFilter
import ua.com.evrivel.uklondriver.base.model.vehicle.ReleasedVehicle
import ua.com.evrivel.uklondriver.base.model.vehicle.VehiclePhotoControlTicketChanged
import unnamed.*
import app.wallet2.BalanceTcp

/**
 * Takes one handler per incoming packet kind, plus the socket reader and writer. defaultDispatcher
 * is used only to build the scope. isDevelopmentBuild gates every debug log, both sent and
 * received. Reading starts in the init block, so packets can reach these handlers before the
 * constructor returns.
 */
class TcpDataProvider(
    defaultDispatcher: CoroutineDispatcher,
    private val socketReader: SocketReader,
    private val socketWriter: SocketWriter,
    private val isDevelopmentBuild: Boolean,
    private val debugLogSender: DebugLogSender,
    private val timeProvider: TimeProvider,

    private val driverReadyForEnqueueHandler: DriverReadyForEnqueueHandler,
    private val driverUnreadyHandler: DriverUnreadyHandler,
    private val driverEnqueuedHandler: DriverEnqueuedHandler,
    private val driverEnqueueFailedHandler: DriverEnqueueRejectedHandler,
    private val driverJustBeforeEnqueueHandler: DriverMoveAwayFromSectorWarningHandler,
    private val driverDequeuedHandler: DriverDequeuedHandler,
    private val queuePositionHandler: PositionInQueueHandler,
    private val sectorQueueStatsHandler: SectorQueueDriverStateHandler,
    private val balanceHandler: DriverBalanceHandler,
    private val driverStatusHandler: DriverStatusHandler,
    private val restrictionsHandler: DriverRestrictionsHandler,
    private val orderFiltresHandler: ActiveOrderFiltersHandler,
    private val orderSearchLocationHandler: OrderSearchLocationHandler,
    private val paymentFailedHandler: PaymentFailedHandler,

    private val broadcastOrderConfirmedHandler: BroadcastOrderConfirmedHandler,
    private val broadcastOrderDeclinedHandler: BroadcastOrderDeclinedHandler,
    private val orderOfferAcceptApprovedHandler: OrderOfferAcceptApprovedHandler,
    private val orderOfferRejectedHandler: OrderOfferRejectedHandler,

    private val takeDeferredOrderApprovedHandler: DeferredOrderApprovedHandler,
    private val takeDeferredOrderDeclinedHandler: TakeDeferredOrderDeclinedHandler,

    private val driverChangedHandler: DriverChangedHandler,
    private val broadcastOrderOfferHandler: BroadcastOrderOfferHandler,
    private val removeBroadcastOrderOfferHandler: RemoveBroadcastOrderOfferHandler,
    private val offerOrderHandler: OfferOrderHandler,

    private val orderIdleStartedHandler: OrderIdleStartedHandler,
    private val orderIdleCompletedHandler: OrderIdleCompletedHandler,
    private val orderIdleRejectedHandler: OrderIdleRejectedHandler,
    private val paidOrderIdleStartedHandler: PaidOrderIdleStartedHandler,

    private val chatHandler: ChatMessagesChangedHandler,
    private val messageHandler: TextMessageHandler,

    private val orderChangesRequestHandler: OrderChangesRequestHandler,
    private val orderChangeRejectedHandler: OrderChangeRejectedHandler,
    private val orderChangeApprovedHandler: OrderChangeApprovedHandler,
    private val vehicleReleasedHandler: VehicleReleasedHandler,
    private val regionChangedHandler: RegionChangedHandler,
    private val riderTypingChatHandler: RiderTypingChatHandler,

    private val valtaVanHandler: ValtaVanHandler,
    private val driverGuaranteeBonusHandler: DriverGuaranteeBonusHandler,
    private val driverIndividualBonusChangedHandler: DriverIndividualBonusChangedHandler,
    private val bonusProgramHandler: BonusProgramHandler,

    private val sosHandler: SosHandler,
    private val vehiclePhotoControlTicketHandler: VehiclePhotoControlTicketHandler,

    private val orderChangedHandler: OrderChangedHandler,
    private val orderCanceledHandler: OrderCanceledHandler,
    private val orderExecutingStatusHandler: OrderExecutingStatusHandler,
    private val orderSuspendedHandler: OrderSuspendedHandler,
    private val orderResumedHandler: OrderResumedHandler,
    private val orderEtaHandler: OrderEtaHandler,

    private val driverOptionsHandler: DriverOptionsHandler,
    private val errorMessageHandler: ErrorMessageHandler,
    private val authStartHandler: AuthStartHandler,
    private val authConfirmationHandler: AuthConfirmationHandler,
    private val deliveryOrderExecutingStatusHandler: DeliveryOrderExecutingStatusHandler,
    private val deliveryOrderChangedHandler: DeliveryOrderChangedHandler,
    private val deliveryOrderIdleStartedHandler: DeliveryOrderIdleStartedHandler,
    private val deliveryOrderIdleRejectedHandler: DeliveryOrderIdleRejectedHandler,
    private val deliveryOrderIdleCompletedHandler: DeliveryOrderIdleCompletedHandler,
    private val courierChangedHandler: CourierChangedHandler,
    private val courierBalanceChangedHandler: CourierBalanceChangedHandler,
    private val courierOrderOfferHandler: CourierOrderOfferHandler,

    private val courierRestrictionsHandler: CourierRestrictionsHandler,
    private val courierOptionsHandler: CourierOptionsHandler,
    private val courierOfferCancelledHandler: CourierOfferCancelledHandler,

    private val deferredOrderStatusHandler: DeferredOrderStatusHandler,
    private val deferredOrderConfirmationReminderHandler: DeferredOrderConfirmationReminderHandler,
    private val orderStatusReminderHandler: OrderStatusReminderHandler,
    private val rechargeCardPaymentHandler: RechargeCardPaymentHandler,
) : DriverDataSource {

    // Holds the reader loop and the fire-and-forget debug sends. It is declared above the init
    // block, and Kotlin runs property initializers and init blocks in source order, so it already
    // exists when subscribePacketFlow launches into it. If it were moved below init, the launch
    // would find it uninitialized.
    private val scope = CoroutineUtils.createScope(this, defaultDispatcher)

    // Handlers call this through sendPacketWithCallbacks with a text form of the incoming message.
    // Outside development builds it does nothing. Otherwise it wraps the text in IncomeItemType
    // and sends it on a new coroutine, so the socket-reading loop never waits on the debug sender.
    private fun logTcpReceivePacket(dto: String) {
        if (isDevelopmentBuild) {
            scope.launch {
                debugLogSender.sendPacket(IncomeItemType(dto))
            }
        }
    }

    // In development builds an outgoing packet is logged twice: a local verbose line written at
    // once, then the same dto text sent to the debug sender on its own coroutine. Other builds
    // skip both.
    private fun logTcpSendPacket(packetName: String, dto: String) {
        if (isDevelopmentBuild) {
            logPacketSend(packetName, dto)
            scope.launch {
                debugLogSender.sendMessage(dto)
            }
        }
    }

    // Every outgoing message passes through here. The packet goes to the socket writer first and
    // is logged afterwards, so a log entry means the writer was handed the packet, not that the
    // peer received it. packetName is only a log label; the number inside packet decides how the
    // peer reads it.
    private fun sendPacket(packet: Packet, packetName: String, dto: String) {
        socketWriter.sendPacket(packet)
        logTcpSendPacket(packetName, dto)
    }
    // Handlers receive this as a function reference. When a handler calls it with a message uid, a
    // uid request goes back under number 1. This class never calls it directly, so whether and
    // when an acknowledgement is sent depends on each handler.
    private fun sendDeliveryConfirmation(uid: String) {
        // The same request object supplies both the bytes on the wire and the text used for the
        // log.
        val uidRequest = UidRequestFactory.createRequest(uid)
        val packet = Packet(PACKET_CONFIRMATION_NUMBER, uidRequest.toByteArray())
        sendPacket(packet, "DeliveryConfirmationDto", uidRequest.toString())
    }

    private fun logPacketSend(packetName: String, dto: String) {
        // This is an exact, case-sensitive match on the label that replaceRoutePoints passes, so
        // GPS pings log under the TCP_GPS prefix and all other sends log under TCP_Send.
        if (packetName == "GpsPingDto") {
            Logger2.instance.logVerbose("TCP_GPS: Packet send: $packetName dto: $dto")
        } else {
            Logger2.instance.logVerbose("TCP_Send: Packet send: $packetName dto: $dto")
        }
    }

    // Converts the filters with OrderFilterMapper and sends them under number 55. An empty list is
    // not checked for here and is still sent. The matching result number, 56, is dispatched to
    // orderFiltresHandler.
    override fun setOrderFilters(orderFilters: List<OrderFilter>) {
        val result = OrderFilterMapper.buildOrderFilters(orderFilters)
        val packet = Packet(PACKET_ENABLE_ORDER_FILTER, result.toByteArray())
        sendPacket(packet, "EnableOrderFiltersCommandDto", result.toString())
    }

    // Builds a message from an order id and a rider id with OrderAssignmentFactory, sends it under
    // number 84 and logs it as DriverTypingChatMessageDto. Incoming number 85 is a separate path
    // handled by riderTypingChatHandler.
    override fun saveCredentials(orderId: String, riderId: String) {
        val result = OrderAssignmentFactory.createMessage(orderId, riderId)
        val packet = Packet(PACKET_RIDER_TYPING, result.toByteArray())
        sendPacket(packet, "DriverTypingChatMessageDto", result.toString())
    }

    // Sends the carrier's text to the dispatcher as a TextMessage under number 82.
    override fun sendTextMessage(message: String) {
        val result = TextMessage.newBuilder().setMessage(message).build()
        val packet = Packet(PACKET_TEXT_MESSAGE_TO_DISPATCHER, result.toByteArray())
        sendPacket(packet, "TextMessageFromCarrierDto", result.toString())
    }

    // Builds the identity request from the nonce, carrier, device id and user agent, and sends it
    // under number 4. The only nonce flow this class exposes is getCityName, which carries what
    // authStartHandler extracts from incoming number 3. Incoming number 5 (auth confirmation)
    // surfaces through getRatings.
    override fun submitFeedback(nonce: String, carrier: Carrier, deviceId: String, userAgent: String) {
        val authRequest = AuthMessageFactory.buildAuthRequest(nonce, carrier, deviceId, userAgent)
        val packet = Packet(PACKET_AUTH_IDENTITY, authRequest.toByteArray())
        sendPacket(packet, "AuthIdentityMessageDto", authRequest.toString())
    }

    // Merges suspension events (incoming 48) and resumption events (incoming 49), so a collector
    // sees both kinds in the order they are emitted. The merged flow completes only after both
    // sources complete.
    override fun getSessionState(): Flow<OrderSuspendedState> {
        return merge(
            orderSuspendedHandler.orderSuspendedFlow,
            orderResumedHandler.orderResumedEvents,
        )
    }

    // Combines approvals (35) and rejections (36) of order change requests into one
    // OrderChangeState stream. The requests themselves arrive as number 25 and are read through
    // getTariffGroups.
    override fun getDriverStatus(): Flow<OrderChangeState> =
        merge(
            orderChangeApprovedHandler.getOrderChangeResults(),
            orderChangeRejectedHandler.getOrderChangeRejections(),
        )

    // Two handlers feed one coordinate stream: orderFiltresHandler, driven by filter results (56),
    // and orderSearchLocationHandler, driven by number 100. The element type is nullable, so
    // collectors must accept null from either source.
    override fun getChainOfOrders(): Flow<ChainOfOrdersCoordinate?> =
        merge(
            orderFiltresHandler.searchCoordinateFlow,
            orderSearchLocationHandler.searchLocationEvents,
        )

    // Queue notices from four handlers: enqueue rejections (93), move-away warnings (94), dequeues
    // (95) and queue position (96). The dequeue and position handlers also feed getVehicleTicket
    // through other flows, so a single 95 or 96 packet can surface in both streams.
    override fun getReceipts(): Flow<DriverQueueInfo> =
        merge(
            driverEnqueueFailedHandler.rejections,
            driverJustBeforeEnqueueHandler.moveAwayEvents,
            driverDequeuedHandler.dequeueEvents,
            queuePositionHandler.turnSoonFlow,
        )

    // Offer outcomes from two paths share one stream: broadcast orders confirmed or declined (23,
    // 24) and directly offered orders accepted or rejected (33, 34). getCancelReasons uses the
    // same element type for deferred orders, so a collector that needs every outcome must collect
    // both.
    override fun getAlerts(): Flow<OrderCancelState> =
        merge(
            broadcastOrderConfirmedHandler.getBroadcastConfirmations(),
            broadcastOrderDeclinedHandler.getBroadcastDeclines(),
            orderOfferAcceptApprovedHandler.offerAccepted,
            orderOfferRejectedHandler.offerRejectedEvents,
        )

    // Builds a sector request with SectorRequestFactory2 and sends it as an enqueue command under
    // number 97. Nothing is returned; queue changes that follow arrive as incoming packets such as
    // 92 or 93 and are read through getVehicleTicket and getReceipts.
    override fun dismissAlert(sectorId: String) {
        val enqueueInSectorRequest = SectorRequestFactory2.createSectorRequest(sectorId)
        val packet = Packet(PACKET_ENQUEUE_IN_SECTOR, enqueueInSectorRequest.toByteArray())
        sendPacket(packet, "EnqueueInSectorCommandDto", enqueueInSectorRequest.toString())
    }

    // Deferred order approvals (114) and declines (115), merged into a single OrderCancelState
    // stream.
    override fun getCancelReasons(): Flow<OrderCancelState> =
        merge(
            takeDeferredOrderApprovedHandler.getDeferredOrderApprovals(),
            takeDeferredOrderDeclinedHandler.getUpdates(),
        )

    // Sends the current location as a GPS ping under number 12, together with the next location
    // when one is given. A null nextLocation is passed straight to LocationMessageFactory, which
    // decides how it is encoded.
    override fun replaceRoutePoints(location: Location2, nextLocation: Location2?) {
        val result = LocationMessageFactory.buildLocationMessage(location, nextLocation)
        val packet = Packet(PACKET_GPS_PING_NUMBER, result.toByteArray())
        sendPacket(packet, "GpsPingDto", result.toString())
    }

    // Counterpart of dismissAlert: it builds the request with SectorRequestFactory rather than
    // SectorRequestFactory2 and sends it as a dequeue command under number 98.
    override fun removeSavedAddress(sectorId: String) {
        val request = SectorRequestFactory.createRequest(sectorId)
        val packet = Packet(PACKET_DEQUEUE_FROM_SECTOR, request.toByteArray())
        sendPacket(packet, "DequeueFromSectorCommandDto", request.toString())
    }

    // Queue-state events from six handlers: ready (90), unready (91), enqueued (92), dequeued
    // (95), position (96) and sector queue state (99). The dequeue and position handlers also feed
    // getReceipts, so a consumer collecting both methods can see one packet reflected twice.
    override fun getVehicleTicket(): Flow<DriverQueueState> {
        return merge(
            driverReadyForEnqueueHandler.readyForEnqueueFlow,
            driverUnreadyHandler.events,
            driverEnqueuedHandler.enqueuedEntries,
            driverDequeuedHandler.queueEntries,
            queuePositionHandler.queueLogFlow,
            sectorQueueStatsHandler.getEvents(),
        )
    }

    // The handler gets callbacks to confirm delivery of the packet and to log its content.
    private fun sendPacketWithCallbacks(
        packet: Packet,
        packetHandler: PacketHandler,
    ) {
        // Both callbacks are passed as bound function references. A handler can therefore
        // acknowledge through sendDeliveryConfirmation and log through logTcpReceivePacket without
        // holding this class, and every handler gets the same pair.
        packetHandler.handle(packet, ::sendDeliveryConfirmation, ::logTcpReceivePacket)
    }

    // Reading begins as soon as the object is built, with no separate start call. Packets may be
    // dispatched before whoever created this provider has started collecting its flows.
    init {
        subscribePacketFlow()
    }

    private fun subscribePacketFlow() {
        // The loop lives on the provider's scope, so cancelling that scope stops it. If
        // packetsFlow completes or throws, collection ends, and subscribePacketFlow is not called
        // again here.
        scope.launch {
            // Packets are handled one at a time in the order packetsFlow emits them. The lambda
            // for one packet must return before the next is collected, so a slow handler delays
            // every later packet of every kind.
            socketReader.packetsFlow().collect { incomePacket ->
                // Each incoming packet goes to the processor registered for its number
                when (incomePacket.packetNumber) {
                    // The when has no else branch, so a packet whose number matches none of the
                    // constants is dropped without logging or acknowledgement. For example,
                    // incoming number 12 matches nothing, because 12 is used only for outgoing GPS
                    // pings. If two constants ever shared a value, only the first matching branch
                    // would run.
                    PACKET_ERROR_MESSAGE -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = errorMessageHandler,
                        )
                    }
                    PACKET_AUTH_START -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = authStartHandler,
                        )
                    }
                    PACKET_AUTH_CONFIRMATION -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = authConfirmationHandler,
                        )
                    }
                    // Broadcast offers decoded here surface through getVehicleInfo. Their removal,
                    // number 22 in the next branch, surfaces as order uids through getPhoneNumber.
                    PACKET_BROADCAST_ORDER_OFFER -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = broadcastOrderOfferHandler,
                        )
                    }
                    PACKET_REMOVE_BROADCAST_ORDER_OFFER -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = removeBroadcastOrderOfferHandler,
                        )
                    }
                    PACKET_TAKE_BROADCAST_ORDER_CONFIRMED -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = broadcastOrderConfirmedHandler,
                        )
                    }
                    PACKET_TAKE_BROADCAST_ORDER_DECLINED -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = broadcastOrderDeclinedHandler,
                        )
                    }
                    PACKET_ORDER_CHANGES_REQUEST -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = orderChangesRequestHandler,
                        )
                    }
                    PACKET_ORDER_CHANGES_REQUEST_REJECTED -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = orderChangeRejectedHandler,
                        )
                    }
                    PACKET_ORDER_CHANGES_REQUEST_APPROVED -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = orderChangeApprovedHandler,
                        )
                    }
                    PACKET_DRIVER_VEHICLE_RELEASED -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = vehicleReleasedHandler,
                        )
                    }
                    PACKET_DID_CHANGE_REGION -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = regionChangedHandler,
                        )
                    }
                    PACKET_RIDER_TYPING_CHAT -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = riderTypingChatHandler,
                        )
                    }
                    PACKET_DRIVER_COMMISSION_PROGRAM_CHANGED -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = valtaVanHandler,
                        )
                    }
                    PACKET_DRIVER_GUARANTEE_EARNINGS_CHANGED -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = driverGuaranteeBonusHandler,
                        )
                    }
                    PACKET_DRIVER_INDIVIDUAL_BONUS_CHANGED -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = driverIndividualBonusChangedHandler,
                        )
                    }
                    PACKET_DRIVER_BONUS_AND_COMMISSION_PROGRAM -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = bonusProgramHandler,
                        )
                    }
                    PACKET_SOS_MESSAGE -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = sosHandler,
                        )
                    }
                    PACKET_DRIVER_VEHICLE_PHOTO_CONTROL_TICKET -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = vehiclePhotoControlTicketHandler,
                        )
                    }
                    PACKET_OFFER_ORDER -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = offerOrderHandler,
                        )
                    }
                    PACKET_TAKE_OFFERED_ORDER_CONFIRMED -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = orderOfferAcceptApprovedHandler,
                        )
                    }
                    PACKET_TAKE_OFFERED_ORDER_REJECTED -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = orderOfferRejectedHandler,
                        )
                    }
                    // orderChangedHandler is the only source for two getters, getPromotions and
                    // getFuelStations, so this one branch feeds both.
                    PACKET_ORDER_CHANGED -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = orderChangedHandler,
                        )
                    }
                    PACKET_ORDER_CANCEL_MESSAGE -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = orderCanceledHandler,
                        )
                    }
                    PACKET_ORDER_EXECUTING_STATUS -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = orderExecutingStatusHandler,
                        )
                    }
                    PACKET_ORDER_SUSPENDED -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = orderSuspendedHandler,
                        )
                    }
                    PACKET_ORDER_RESUMED -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = orderResumedHandler,
                        )
                    }
                    PACKET_ORDER_ETA_CHANGED -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = orderEtaHandler,
                        )
                    }
                    // Number 27 goes to rechargeCardPaymentHandler, whose payments are exposed by
                    // getFareDetails.
                    PACKET_DRIVER_volatile_AMOUNT -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = rechargeCardPaymentHandler,
                        )
                    }
                    PACKET_DRIVER_OPTIONS -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = driverOptionsHandler,
                        )
                    }
                    PACKET_DRIVER_CHANGED -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = driverChangedHandler,
                        )
                    }
                    PACKET_DRIVER_STATUS -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = driverStatusHandler,
                        )
                    }
                    PACKET_DRIVER_RESTRICTIONS -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = restrictionsHandler,
                        )
                    }
                    // orderFiltresHandler, fed only by this branch, backs three getters:
                    // getActiveOrderFilters, getDriverProfile and getChainOfOrders.
                    PACKET_ENABLE_ORDER_FILTER_RESULT -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = orderFiltresHandler,
                        )
                    }
                    PACKET_DRIVER_BALANCE_CHANGED -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = balanceHandler,
                        )
                    }
                    PACKET_ORDER_IDLE_STARTED -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = orderIdleStartedHandler,
                        )
                    }
                    PACKET_ORDER_IDLE_COMPLETED -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = orderIdleCompletedHandler,
                        )
                    }
                    PACKET_ORDER_IDLE_REJECTED -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = orderIdleRejectedHandler,
                        )
                    }
                    PACKET_ORDER_PAID_IDLE_STARTED -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = paidOrderIdleStartedHandler,
                        )
                    }
                    PACKET_ORDER_STATUS_REMINDER -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = orderStatusReminderHandler,
                        )
                    }
                    PACKET_CHAT_MESSAGES_CHANGED -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = chatHandler,
                        )
                    }
                    PACKET_DRIVER_TEXT_MESSAGE -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = messageHandler,
                        )
                    }
                    PACKET_DRIVER_READY_FOR_ENQUEUE -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = driverReadyForEnqueueHandler,
                        )
                    }
                    PACKET_DRIVER_UNREADY -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = driverUnreadyHandler,
                        )
                    }
                    PACKET_DRIVER_ENQUEUED -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = driverEnqueuedHandler,
                        )
                    }
                    PACKET_DRIVER_ENQUEUE_REJECTED -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = driverEnqueueFailedHandler,
                        )
                    }
                    PACKET_DRIVER_MOVE_AWAY_WARNING -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = driverJustBeforeEnqueueHandler,
                        )
                    }
                    // Dequeue packets reach a handler that exposes two flows, dequeueEvents in
                    // getReceipts and queueEntries in getVehicleTicket.
                    PACKET_DRIVER_DEQUEUED -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = driverDequeuedHandler,
                        )
                    }
                    // Like the dequeue branch, position packets back two flows: turnSoonFlow in
                    // getReceipts and queueLogFlow in getVehicleTicket.
                    PACKET_DRIVER_POSITION_IN_QUEUE -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = queuePositionHandler,
                        )
                    }
                    PACKET_SECTOR_QUEUES_DRIVER_STATE -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = sectorQueueStatsHandler,
                        )
                    }
                    PACKET_ORDER_SEARCH_LOCATION -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = orderSearchLocationHandler,
                        )
                    }
                    PACKET_PAYMENT_CHARGE_FAILED -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = paymentFailedHandler,
                        )
                    }
                    PACKET_BROADCAST_COURIER_ORDER_OFFER -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = courierOrderOfferHandler,
                        )
                    }
                    PACKET_COURIER_RESTRICTIONS -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = courierRestrictionsHandler,
                        )
                    }
                    PACKET_COURIER_OPTIONS -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = courierOptionsHandler,
                        )
                    }
                    PACKET_BROADCAST_COURIER_ORDER_CANCEL -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = courierOfferCancelledHandler,
                        )
                    }
                    PACKET_COURIER_CHANGED -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = courierChangedHandler,
                        )
                    }
                    PACKET_COURIER_BALANCE_CHANGED -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = courierBalanceChangedHandler,
                        )
                    }
                    PACKET_COURIER_ORDER_EXECUTING_STATUS -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = deliveryOrderExecutingStatusHandler,
                        )
                    }
                    PACKET_COURIER_ORDER_CHANGED -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = deliveryOrderChangedHandler,
                        )
                    }
                    PACKET_COURIER_ORDER_IDLE_STARTED -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = deliveryOrderIdleStartedHandler,
                        )
                    }
                    PACKET_COURIER_ORDER_IDLE_REJECTED -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = deliveryOrderIdleRejectedHandler,
                        )
                    }
                    PACKET_COURIER_ORDER_IDLE_COMPLETED -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = deliveryOrderIdleCompletedHandler,
                        )
                    }
                    PACKET_DEFERRED_ORDER_APPROVED -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = takeDeferredOrderApprovedHandler,
                        )
                    }
                    PACKET_DEFERRED_ORDER_DECLINED -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = takeDeferredOrderDeclinedHandler,
                        )
                    }
                    PACKET_DEFERRED_ORDER_EXECUTING_STATUS -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = deferredOrderStatusHandler,
                        )
                    }
                    PACKET_DEFERRED_ORDER_CONFIRMATION_REMINDER -> {
                        sendPacketWithCallbacks(
                            packet = incomePacket,
                            packetHandler = deferredOrderConfirmationReminderHandler,
                        )
                    }
                }
            }
        }
    }

    // These are the numbers written into each outgoing Packet and matched against incoming ones,
    // so each must agree with the peer. Incoming values must also stay distinct from one another
    // for the dispatch above. Numbers 1, 4, 12, 55, 82, 84, 97 and 98 are only sent; all the
    // others are only received.
    companion object {
        /**
         * The acknowledgement number used by sendDeliveryConfirmation for every uid a handler
         * confirms.
         */
        private const val PACKET_CONFIRMATION_NUMBER: Int = 1
        private const val PACKET_AUTH_IDENTITY: Int = 4
        private const val PACKET_ENABLE_ORDER_FILTER: Int = 55
        private const val PACKET_RIDER_TYPING: Int = 84
        // A guess: nothing in the tree names the outgoing text packet's number; 82 is unused.
        private const val PACKET_TEXT_MESSAGE_TO_DISPATCHER: Int = 82
        private const val PACKET_GPS_PING_NUMBER: Int = 12
        private const val PACKET_DEQUEUE_FROM_SECTOR: Int = 98
        private const val PACKET_ENQUEUE_IN_SECTOR: Int = 97
        /**
         * The receive numbers start here. They are listed out of numeric order, so before adding a
         * value, check the whole list for a clash with both sent and received numbers.
         */
        private const val PACKET_ERROR_MESSAGE: Int = 2
        private const val PACKET_AUTH_START: Int = 3
        private const val PACKET_AUTH_CONFIRMATION: Int = 5
        private const val PACKET_BROADCAST_ORDER_OFFER: Int = 21
        private const val PACKET_REMOVE_BROADCAST_ORDER_OFFER: Int = 22
        private const val PACKET_TAKE_BROADCAST_ORDER_CONFIRMED: Int = 23
        private const val PACKET_TAKE_BROADCAST_ORDER_DECLINED: Int = 24
        private const val PACKET_OFFER_ORDER: Int = 31
        private const val PACKET_TAKE_OFFERED_ORDER_CONFIRMED: Int = 33
        private const val PACKET_TAKE_OFFERED_ORDER_REJECTED: Int = 34
        private const val PACKET_ORDER_CHANGES_REQUEST: Int = 25
        private const val PACKET_ORDER_CHANGES_REQUEST_REJECTED: Int = 36
        private const val PACKET_ORDER_CHANGES_REQUEST_APPROVED: Int = 35
        private const val PACKET_DRIVER_VEHICLE_RELEASED: Int = 86
        private const val PACKET_DID_CHANGE_REGION: Int = 71
        private const val PACKET_RIDER_TYPING_CHAT: Int = 85
        private const val PACKET_DRIVER_COMMISSION_PROGRAM_CHANGED: Int = 73
        private const val PACKET_DRIVER_GUARANTEE_EARNINGS_CHANGED: Int = 74
        private const val PACKET_DRIVER_INDIVIDUAL_BONUS_CHANGED: Int = 70
        private const val PACKET_DRIVER_BONUS_AND_COMMISSION_PROGRAM: Int = 75
        private const val PACKET_SOS_MESSAGE: Int = 87
        private const val PACKET_DRIVER_VEHICLE_PHOTO_CONTROL_TICKET: Int = 88
        private const val PACKET_ORDER_CHANGED: Int = 47
        private const val PACKET_ORDER_CANCEL_MESSAGE: Int = 41
        private const val PACKET_ORDER_EXECUTING_STATUS: Int = 43
        private const val PACKET_ORDER_SUSPENDED: Int = 48
        private const val PACKET_ORDER_RESUMED: Int = 49
        private const val PACKET_ORDER_ETA_CHANGED: Int = 26
        private const val PACKET_DRIVER_CHANGED: Int = 50
        private const val PACKET_DRIVER_OPTIONS: Int = 51
        private const val PACKET_DRIVER_STATUS: Int = 52
        private const val PACKET_DRIVER_RESTRICTIONS: Int = 53
        private const val PACKET_ENABLE_ORDER_FILTER_RESULT: Int = 56
        private const val PACKET_DRIVER_BALANCE_CHANGED: Int = 57
        private const val PACKET_PAYMENT_CHARGE_FAILED: Int = 110
        private const val PACKET_ORDER_IDLE_STARTED: Int = 61
        private const val PACKET_ORDER_IDLE_COMPLETED: Int = 62
        private const val PACKET_ORDER_IDLE_REJECTED: Int = 63
        private const val PACKET_ORDER_PAID_IDLE_STARTED: Int = 64
        private const val PACKET_ORDER_STATUS_REMINDER: Int = 65
        private const val PACKET_CHAT_MESSAGES_CHANGED: Int = 83
        private const val PACKET_DRIVER_TEXT_MESSAGE: Int = 89
        private const val PACKET_DRIVER_READY_FOR_ENQUEUE: Int = 90
        private const val PACKET_DRIVER_UNREADY: Int = 91
        private const val PACKET_DRIVER_ENQUEUED: Int = 92
        private const val PACKET_DRIVER_ENQUEUE_REJECTED: Int = 93
        private const val PACKET_DRIVER_MOVE_AWAY_WARNING: Int = 94
        private const val PACKET_DRIVER_DEQUEUED: Int = 95
        private const val PACKET_DRIVER_POSITION_IN_QUEUE: Int = 96
        private const val PACKET_SECTOR_QUEUES_DRIVER_STATE: Int = 99
        private const val PACKET_ORDER_SEARCH_LOCATION: Int = 100
        private const val PACKET_BROADCAST_COURIER_ORDER_OFFER: Int = 76
        private const val PACKET_COURIER_RESTRICTIONS: Int = 79
        private const val PACKET_COURIER_OPTIONS: Int = 80
        private const val PACKET_BROADCAST_COURIER_ORDER_CANCEL: Int = 181
        private const val PACKET_COURIER_CHANGED: Int = 77
        private const val PACKET_COURIER_BALANCE_CHANGED: Int = 78
        private const val PACKET_COURIER_ORDER_EXECUTING_STATUS: Int = 42
        private const val PACKET_DEFERRED_ORDER_APPROVED: Int = 114
        private const val PACKET_DEFERRED_ORDER_DECLINED: Int = 115
        private const val PACKET_COURIER_ORDER_IDLE_COMPLETED: Int = 112
        private const val PACKET_COURIER_ORDER_IDLE_STARTED: Int = 111
        private const val PACKET_COURIER_ORDER_IDLE_REJECTED: Int = 113
        private const val PACKET_COURIER_ORDER_CHANGED: Int = 37
        private const val PACKET_DEFERRED_ORDER_EXECUTING_STATUS: Int = 116
        private const val PACKET_DEFERRED_ORDER_CONFIRMATION_REMINDER: Int = 117
        private const val PACKET_DRIVER_volatile_AMOUNT: Int = 27
    }

    // Payment-charge failures from incoming 110. As a SharedFlow, all collectors share the
    // handler's single stream, and whether a late collector sees earlier values depends on the
    // handler's replay setting.
    override fun getPendingStatus(): SharedFlow<OrderCancellation> = paymentFailedHandler.events

    // Search settings from orderFiltresHandler, which is fed by filter results (56).
    override fun getDriverProfile(): Flow<HomeSearchSettings> =
        orderFiltresHandler.fastSearchFilterFlow

    // Broadcast order offers from incoming 21.
    override fun getVehicleInfo(): Flow<DriverOrder> = broadcastOrderOfferHandler.events

    // Order executing-status updates from incoming 43. The courier variant, 42, comes through
    // getDriverInfo.
    override fun getTariffInfo(): Flow<OrderStateChange> = orderExecutingStatusHandler.getUpdates()

    // Driver balance changes from incoming 57. Courier balance changes (78) use the same
    // BalanceTcp type but come through getVehicleDocuments.
    override fun getWallet(): Flow<BalanceTcp> = balanceHandler.getDriverBalanceChanges()

    // Courier offer cancellations from incoming 181.
    override fun getOrderTimer(): Flow<OrderCancellation3> = courierOfferCancelledHandler.getOfferCancellations

    // Payments from incoming 27 (PACKET_DRIVER_volatile_AMOUNT), exposed as a SharedFlow of
    // WalletInfo.
    override fun getFareDetails(): SharedFlow<WalletInfo> =
        rechargeCardPaymentHandler.payments

    // Rider typing events from incoming 85. This class does not route the outgoing 84 from
    // saveCredentials into this flow.
    override fun getEarnings(): Flow<RiderTyping> = riderTypingChatHandler.typingEvents

    // Deferred order executing statuses from incoming 116, as a SharedFlow.
    override fun getLocationUpdates(): SharedFlow<DeferredOrderExecutingStatus> =
        deferredOrderStatusHandler.statuses

    // Courier order idle rejections from incoming 113.
    override fun getVehicleStatus(): Flow<OrderRejection2> = deliveryOrderIdleRejectedHandler.getState()

    // Guarantee earnings programs from incoming 74, as a list of ProgramState. getCompletedItems
    // (73), getScheduledOrders (70) and getNotifications (75) emit the same type, so the element
    // type alone does not tell which packet a list came from.
    override fun getOrderHistoryItems(): Flow<List<ProgramState>> =
        driverGuaranteeBonusHandler.bonuses

    // Paid idle starts from incoming 64.
    override fun getCurrentOrder(): Flow<PaidIdleStarted> = paidOrderIdleStartedHandler.events

    // Courier options from incoming 80, as a SharedFlow.
    override fun getDriverEvents(): SharedFlow<ClientSettings> = courierOptionsHandler.getCourierOptions

    // Commission program lists from incoming 73, decoded by valtaVanHandler.
    override fun getCompletedItems(): Flow<List<ProgramState>> =
        valtaVanHandler.getUpdates()

    // Released vehicles from incoming 86.
    override fun getReleasedVehicle(): Flow<ReleasedVehicle> = vehicleReleasedHandler.events

    // Individual bonus changes from incoming 70.
    override fun getScheduledOrders(): Flow<List<ProgramState>> =
        driverIndividualBonusChangedHandler.bonusChangedEvents

    // Courier restrictions from incoming 79. Driver restrictions (53) come through getParkingInfo.
    override fun getShiftInfo(): Flow<CourierRestrictions> = courierRestrictionsHandler.getRestrictionsFlow()

    // Order idle rejections from incoming 63. getAccountInfo (62) and getLastTrip (61) emit the
    // same OrderOutcome type, each from its own packet.
    override fun getChatMessages(): Flow<OrderOutcome> = orderIdleRejectedHandler.idleStatus

    // Bonus and commission programs from incoming 75.
    override fun getNotifications(): Flow<List<ProgramState>> = bonusProgramHandler.getBonusPrograms()

    // SOS alerts from incoming 87.
    override fun getAddressSearch(): Flow<SosInfo> = sosHandler.getSosAlerts()

    // Chat message lists from incoming 83.
    override fun getRouteStops(): Flow<List<ChatMessage>> = chatHandler.messages

    // Active filters decoded from filter results (56).
    override fun getActiveOrderFilters(): Flow<List<ActiveOrderFilter>> =
        orderFiltresHandler.activeFiltersFlow

    // Order cancellations from incoming 41.
    override fun getPromoInfo(): Flow<PickupOrder> = orderCanceledHandler.getEvents()

    // Deferred order confirmation reminders from incoming 117, as a SharedFlow.
    override fun getSettingsUpdates(): SharedFlow<DeferredOrderConfirmationReminder> =
        deferredOrderConfirmationReminderHandler.reminders

    // Order idle completions from incoming 62.
    override fun getAccountInfo(): Flow<OrderOutcome> = orderIdleCompletedHandler.getUpdates()

    // Nonces taken from auth start packets (incoming 3). submitFeedback takes a nonce when it
    // builds the identity request under number 4.
    override fun getCityName(): Flow<String> = authStartHandler.nonces

    // Error codes decoded from incoming 2.
    override fun getVehicleList(): Flow<ErrorCode> = errorMessageHandler.errors

    // Region changes from incoming 71.
    override fun getOfferDetails(): Flow<Region> = regionChangedHandler.regions

    // ETA changes from incoming 26, as pairs of a string and a nullable Long, so collectors must
    // handle a null second value.
    override fun getBonusByCity(): Flow<Pair<String, Long?>> = orderEtaHandler.getUpdates()

    // Courier order executing statuses from incoming 42, kept apart from the 43 stream in
    // getTariffInfo.
    override fun getDriverInfo(): Flow<DeliveryOrderState> = deliveryOrderExecutingStatusHandler.getEvents()

    // Courier order idle completions from incoming 112.
    override fun getDocuments(): Flow<OrderCompletion2> = deliveryOrderIdleCompletedHandler.getState()

    // One of two streams from orderChangedHandler, both fed by incoming 47. getFuelStations
    // exposes the other.
    override fun getPromotions(): Flow<Pair<String, Order2.Delivery>> = orderChangedHandler.getOrderDeliveries()

    // Driver restrictions from incoming 53.
    override fun getParkingInfo(): Flow<RestrictionsConfig> = restrictionsHandler.restrictionsFlow

    // Uids of broadcast offers removed by incoming 22.
    override fun getPhoneNumber(): Flow<String> = removeBroadcastOrderOfferHandler.removedOrderUids

    // Emits Unit for auth confirmations (incoming 5). The value carries no data, so collectors
    // learn only that the event occurred.
    override fun getRatings(): Flow<Unit> = authConfirmationHandler.authConfirmationFlow

    // Driver state from incoming 52.
    override fun getDriverState(): Flow<DriverState> = driverStatusHandler.statusFlow

    // Text messages for the driver from incoming 89. Messages sent by sendTextMessage (82) travel
    // the other way and do not appear here.
    override fun getWorkSchedule(): Flow<PushNotification> = messageHandler.getUpdates()

    // Order status reminders from incoming 65, as a SharedFlow.
    override fun getIncomeReports(): SharedFlow<OrderStatusReminderDto> = orderStatusReminderHandler.orderStatusFlow

    // Courier order idle starts from incoming 111.
    override fun getRegistrationStatus(): Flow<DeliveryPointInfo> = deliveryOrderIdleStartedHandler.getState()

    // Courier order changes from incoming 37.
    override fun getLicenseInfo(): Flow<DeliveryOrderChanged> = deliveryOrderChangedHandler.getEvents()

    // Offered orders from incoming 31. The accept outcome arrives as 33 or 34 through getAlerts.
    override fun getDeliveryOptions(): Flow<OrderOffer> = offerOrderHandler.offers

    // Order change requests from incoming 25. Their approval or rejection (35, 36) comes through
    // getDriverStatus.
    override fun getTariffGroups(): Flow<StateChange> = orderChangesRequestHandler.getOrderChangesRequests()

    // Order changes from incoming 47, the second stream of orderChangedHandler alongside
    // getPromotions.
    override fun getFuelStations(): Flow<OrderDetails2> = orderChangedHandler.getOrderChanges()

    // Order idle starts from incoming 61.
    override fun getLastTrip(): Flow<OrderOutcome> = orderIdleStartedHandler.idleStatus

    // Courier balance changes from incoming 78, the same BalanceTcp type that getWallet emits for
    // 57.
    override fun getVehicleDocuments(): Flow<BalanceTcp> = courierBalanceChangedHandler.getBalanceChanges

    // Vehicle photo control tickets from incoming 88.
    override fun getPhotoControlTicket(): Flow<VehiclePhotoControlTicketChanged> = vehiclePhotoControlTicketHandler.events

    // Driver updates from incoming 50, as DriverInfo.
    override fun getSupportChats(): Flow<DriverInfo> = driverChangedHandler.getUpdates()

    // Courier changes from incoming 77.
    override fun getCourierLocation(): Flow<DriverRating2> = courierChangedHandler.getCourierChanges

    // Broadcast courier order offers from incoming 76. The matching cancel number, 181, is read
    // through getOrderTimer.
    override fun getPaymentMethods(): Flow<RideOrder> = courierOrderOfferHandler.getOfferOrders

    // Driver options from incoming 51, as a SharedFlow.
    override fun getOrderNotices(): SharedFlow<DriverOptions> = driverOptionsHandler.driverOptionsEvents
}
