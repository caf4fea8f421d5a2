/*
 * Keeps an in-memory list of the driver's active orders and keeps it in step with server calls and
 * pushed events. Each collector started in init passes one event stream to a handler, and most
 * handlers find the cached order by id, change it in place, then replace or remove it. Each such
 * change republishes the whole list on ordersChangedFlow, and many handlers also emit a narrower
 * event on their own shared flow. The getters with isForciblyUpdate set to true fetch from the
 * API, map the response, store it and notify; with false they read only the cached list. Request
 * methods send commands and turn any failure into the inherited error mapper's status before
 * rethrowing.
 */
package order.repository

import app.errors.SubCodeException
import app.logging.Logger
import app.domain.CompletionReason
import app.domain.OrderActionType
import app.domain.OrderKind
import app.domain.PointEvent
import app.domain.StatusTransition
import order.outcome.OrderCompletion
import order.outcome.OrderOutcome
import app.datasource.HostDependencies
import mapping.toMovementInfoDto
import order.mapper.ActiveOrdersMapper
import order.mapper.CalleeMapper
import order.mapper.CancelMapper
import order.mapper.CancelOrderResult
import order.mapper.DeferredOrderConfirmationReminder
import order.mapper.DeferredOrderExecutingStatus
import order.mapper.DeliveryOrderMapper2
import order.mapper.DeliveryOrderMapper
import order.mapper.MapRouteMapper
import order.mapper.OrderActionMapper
import order.mapper.OrderDtoMapper
import order.mapper.OrderStatusReminder
import java.util.Collections
import java.util.LinkedList
import driver.geo.Location
import app.order5.toDriverLocation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.driver2.DriverApi
import app.order5.ActiveOrder
import app.order5.Client
import app.order5.DeliveryOrder
import app.order5.DeliveryOrderChanged
import app.order5.DeliveryOrderState
import app.order5.DeliveryRoute
import app.order5.DriverLocation
import app.order5.Order2
import app.order5.OrderActionResult
import app.order5.OrderCanceled
import app.order5.OrderChanged
import app.order5.OrderCommand
import app.order5.OrderMap
import app.order5.OrderState
import app.order5.OrderStateChange
import app.order5.OrderSuspendedState
import app.order5.Product
import app.orders.status.OrderStatusMapper
import app.platform.TimeProvider
import app.platform.TrackingService
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderDeliverRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoV1DiallingAnonymizationRequest
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverOrderingWebApiOrderStatusChangedDto
import unnamed.OrderDetails2
import unnamed.OrderStatusReminderDto
import unnamed.OrderStatusReminderTypeDto
import app.tcp5.mapOrderChanged
import app.tcp5.toOrderType
import app.courier.order3.CourierOrder

/**
 * The dispatcher and dataProvider go only to BaseRepository. countryCitiesSection, sectorsSection
 * and timeProvider are only handed to mappers, and the TrackingService is used only to record the
 * progress of getOrders.
 */
class ActiveOrderRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies,
    private val timeProvider: TimeProvider,
    private val countryCitiesSection: DriverApi.CountryCitiesApi2,
    private val sectorsSection: DriverApi.SectorsApi2,
    private val evrivelAnalyticsSection: TrackingService
) : BaseRepository(dispatcher, dataProvider), DriverApi.OrderApi {
    /**
     * Created on first use and then reused by every cancel request, cancel-result request and
     * cancel-reason request.
     */
    private val orderCancelMapper by lazy { CancelMapper() }
    private val orderActionMapper by lazy { OrderActionMapper() }
    /**
     * The synchronized wrapper keeps single add, remove and clear calls from different coroutines
     * from interleaving. Handlers change entries in place, and updateOrder then moves the changed
     * entry to the end of the list.
     */
    private var orders: MutableList<ActiveOrder> =
        Collections.synchronizedList(ArrayList<ActiveOrder>())

    /**
     * It has replay 1 and no extra buffer, and it drops the oldest value on overflow. A new
     * collector therefore gets the latest snapshot at once, and tryEmit never fails, so
     * non-suspending code such as notifyOrdersChanged can publish.
     */
    private val ordersChangedFlow =
        MutableSharedFlow<Result<List<ActiveOrder>>>(1, 0, BufferOverflow.DROP_OLDEST)
    /**
     * This flow has no replay. A value emitted while nothing collects is lost, and emit waits for
     * the current subscribers to receive the value.
     */
    internal val orderIdFlow = MutableSharedFlow<String>()
    private val orderStateChangedFlow = MutableSharedFlow<OrderStateChange>()
    private val orderCanceledFlow = MutableSharedFlow<OrderCanceled>()
    internal val orderSuspendChangedFlow = MutableSharedFlow<OrderSuspendedState>()
    private val pickupEtaFlow = MutableSharedFlow<Pair<String, Long?>>()
    private val deliveryOrderStatusFlow = MutableSharedFlow<DeliveryOrderState>()
    private val deliveryOrderChangedFlow = MutableSharedFlow<DeliveryOrderChanged>()
    /**
     * It holds at most one entry, because onDeliveryOrderChanged clears it before offering.
     * getPendingDeliveryQueue polls it, so each stored change is handed out once.
     */
    private val pendingDeliveryOrders = LinkedList<DeliveryOrderChanged>()

    /**
     * It holds the last status per order id. emitOrderStatus writes it, getOrderStatusFor reads
     * it, and refreshData clears it.
     */
    private val orderStatuses = mutableMapOf<String, DeferredOrderExecutingStatus>()
    private val deliveryExecutingStatusFlow =
        MutableSharedFlow<DeferredOrderExecutingStatus>()
    private val reminderFlow = MutableSharedFlow<DeferredOrderConfirmationReminder>()
    private val deliveryStatusFlow = MutableSharedFlow<OrderStatusReminder>()

    /**
     * The empty snapshot is seeded before the collectors start. Collectors therefore receive a
     * value even before any load has run.
     */
    init {
        ordersChangedFlow.tryEmit(Result.success(emptyList()))
        subscribeOnDataFlow()
    }

    /**
     * Only an Order2 match receives the billing figures. Any other matching type still triggers a
     * notification, and when no order matches nothing is published.
     */
    private fun onOrderCompleted(outcome: OrderCompletion.Billed) {
        val foundOrder =
            orders.find { it.orderId == outcome.orderId }
        if (foundOrder != null) {
            if (foundOrder is Order2) {
                foundOrder.payments = outcome.payments
                foundOrder.orderCost = foundOrder.orderCost.copy(amount = outcome.orderCost)
                foundOrder.decomposedPrice = outcome.decomposedPrice
                foundOrder.idle = foundOrder.idle.copy(cost = outcome.idleCost, paidIdleTimeSeconds = outcome.paidIdleTimeSeconds)
            }
            notifyOrdersChanged()
        }
    }

    /**
     * The order is matched by id, not by identity. A different instance with the same id still
     * removes the cached one.
     */
    private fun removeOrder(order: ActiveOrder) {
        val foundOrder =
            orders.find { it.orderId == order.orderId }
        if (foundOrder != null) {
            orders.remove(foundOrder)
            notifyOrdersChanged()
        }
    }

    /**
     * This only replaces an order that is already cached; an unknown id is ignored, and storeOrder
     * is the path that inserts. Handlers usually pass the very instance they changed, so the main
     * effect here is the notification.
     */
    override fun updateOrder(order: ActiveOrder) {
        val foundOrder =
            orders.find { it.orderId == order.orderId }
        if (foundOrder != null) {
            orders.remove(foundOrder)
            orders.add(order)
            notifyOrdersChanged()
        }
    }

    /**
     * This inserts or replaces. Every entry with that id is removed before the new order is added,
     * so the id ends up in the list once.
     */
    private fun storeOrder(orderId: String, order: ActiveOrder) {
        orders.removeAll { value ->
            value.orderId == orderId
        }
        orders.add(order)
        notifyOrdersChanged()
    }

    /**
     * Each stream is collected in its own coroutine on the shared scope, so a handler that
     * suspends on one stream does not hold up the others. Where the event is a Pair, its first
     * value is the order id.
     */
    private fun subscribeOnDataFlow() {
        scope.launch {
            preferences.getFuelStations().collect { event ->
                onOrderChanged(event)
            }
        }
        scope.launch {
            preferences.getPromoInfo().collect { event ->
                onOrderCanceled(event.orderUid, event.pickupPoint.address)
            }
        }
        scope.launch {
            preferences.getBonusByCity().collect { event ->
                updatePickupEta(event.first, event.second)
            }
        }
        scope.launch {
            preferences.getTariffInfo().collect { stateChange ->
                onOrderStateChanged(stateChange)
            }
        }
        scope.launch {
            preferences.getSessionState().collect { event ->
                onOrderSuspendStateChanged(event)
            }
        }
        scope.launch {
            preferences.getPromotions().collect { event ->
                onDeliveryOrderChanged(event.first, event.second)
            }
        }
        scope.launch {
            preferences.getDriverInfo().collect { status ->
                onDeliveryOrderExecutingStatusChanged(status)
            }
        }
        scope.launch {
            preferences.getLicenseInfo().collect { order ->
                onDeliveryOrderChanged(order)
            }
        }
        scope.launch {
            preferences.getAccountInfo().collect { completion ->
                handleOrderEvent(completion)
            }
        }
        scope.launch {
            preferences.getLocationUpdates().collect { status ->
                emitOrderStatus(status)
            }
        }
        scope.launch {
            preferences.getSettingsUpdates().collect { reminder ->
                emitReminder(reminder)
            }
        }
        scope.launch {
            preferences.getIncomeReports().collect { dto ->
                handleReminder(dto)
            }
        }
    }

    /**
     * Only the list is copied. The orders in it are the same instances, so later in-place changes
     * are also visible through an earlier snapshot.
     */
    private fun notifyOrdersChanged() =
        ordersChangedFlow.tryEmit(Result.success(orders.toList()))

    @Throws(SubCodeException::class)
    private fun getActiveOrder(orderId: String): ActiveOrder? =
        orders.find { it.orderId == orderId }

    /**
     * Only an Order2 is updated. If the id is unknown or belongs to another type, no state event
     * is emitted, and runCatching drops any failure of the lookup.
     */
    fun onOrderStateChanged(state: OrderStateChange) {
        scope.launch {
            runCatching { getActiveOrder(state.orderId) as? Order2 }
                .onSuccess { order ->
                    order?.let {
                        it.orderState = state.state
                        updateOrder(it)
                        orderStateChangedFlow.emit(state)
                    }
                }
        }
    }

    /**
     * This applies to every ActiveOrder type. ORDER_STATE_UNSPECIFIED leaves the current state
     * unchanged. The completion handler cannot suspend, so it starts a new coroutine to emit; the
     * event goes out even when the order was not found.
     */
    fun onOrderSuspendStateChanged(state: OrderSuspendedState) {
        scope.launch {
            runCatching { getActiveOrder(state.orderId) }
                .onSuccess { order ->
                    order?.let {
                        it.isSuspended = state.isSuspended
                        if (state.orderState != OrderState.ORDER_STATE_UNSPECIFIED) {
                            it.orderState = state.orderState
                        }
                        updateOrder(it)
                    }
                }
        }.invokeOnCompletion {
            scope.launch { orderSuspendChangedFlow.emit(state) }
        }
    }

    /**
     * The event is mapped on the caller's thread before the launch, so a mapping exception reaches
     * the caller and nothing is emitted. Otherwise orderIdFlow receives the id whether or not a
     * cached Order2 was changed.
     */
    fun onOrderChanged(event: OrderDetails2) {
        val order =
            mapOrderChanged(event, sectorsSection, countryCitiesSection)
        scope.launch {
            runCatching { getActiveOrder(order.orderId) }
                .onSuccess { rep ->
                    if (rep is Order2) {
                        applyOrderEvent(rep, order)
                    }
                }
        }.invokeOnCompletion {
            scope.launch { orderIdFlow.emit(order.orderId) }
        }
    }

    /**
     * The product keeps its existing productType and takes only the new conditions from the event.
     * The route, payments, cost and price breakdown are replaced whole.
     */
    private fun applyOrderEvent(order: Order2, event: OrderChanged) {
        order.additionalConditions = event.additionalConditions
        order.payments = event.payments
        order.route = event.route
        order.decomposedPrice = event.decomposedPrice
        order.product = Product(order.product.productType, event.productConditions)
        order.orderCost = event.orderCost
        updateOrder(order)
    }

    /**
     * The cancellation is emitted before the cache is touched, with the kind UNSPECIFIED. If no
     * active order has this id, the id is treated as the key of an item inside the cached Order2
     * orders.
     */
    suspend fun onOrderCanceled(orderId: String, pickupPointAddress: String) {
        orderCanceledFlow.emit(OrderCanceled(orderId, pickupPointAddress, OrderKind.UNSPECIFIED))
        runCatching {
            getActiveOrder(orderId)
        }.onSuccess { order ->
            order?.let { removeOrder(it) } ?: cancelOrderPoints(orderId)
        }.onFailure {
            cancelOrderPoints(orderId)
        }
    }

    /**
     * In each Order2, the item keyed by orderId is marked canceled, and a notification is sent for
     * each order that held it. For example, two Order2 orders that both contain item "A" produce
     * two notifications.
     */
    private fun cancelOrderPoints(orderId: String) {
        orders.filterIsInstance<Order2>()
            .forEach { order ->
                order.orderItems[orderId]?.let { item ->
                    order.orderItems[orderId] = item.copy(orderItemState = OrderState.ORDER_STATE_CANCELED)
                    notifyOrdersChanged()
                }
            }
    }

    /**
     * The delivery details are replaced only when the cached order is an Order2. Other types and
     * unknown ids are ignored.
     */
    fun onDeliveryOrderChanged(orderId: String, details: Order2.Delivery) {
        scope.launch {
            runCatching {
                getActiveOrder(orderId)
            }.onSuccess { order ->
                (order as? Order2)?.let {
                    it.delivery = details
                    updateOrder(it)
                }
            }
        }
    }

    /**
     * Events for ids that are not a cached DeliveryOrder are dropped. The incoming event's state
     * is overwritten with the cached order's state, and the queue keeps only this latest event.
     */
    fun onDeliveryOrderChanged(order: DeliveryOrderChanged) {
        scope.launch {
            val deliveryOrder = runCatching {
                getActiveOrder(order.orderId) as? DeliveryOrder
            }.getOrNull() ?: return@launch
            order.state = deliveryOrder.orderState

            pendingDeliveryOrders.clear()
            pendingDeliveryOrders.offer(order)

            deliveryOrderChangedFlow.emit(order)
        }
    }

    /**
     * Only a cached DeliveryOrder is handled. CANCELED emits a cancellation with the order's type,
     * removes the order and returns early, so neither the state update nor the status emission
     * below runs. Every other event type, including unlisted ones, updates orderState and emits
     * the status.
     */
    fun onDeliveryOrderExecutingStatusChanged(status: DeliveryOrderState) {
        scope.launch {
            val delivery = runCatching {
                getActiveOrder(status.orderId) as? DeliveryOrder
            }.getOrNull() ?: return@launch

            when (status.eventType) {
                PointEvent.SUSPENDED -> delivery.isSuspended = true
                PointEvent.RESUMED -> delivery.isSuspended = false
                PointEvent.CANCELED -> {
                    orderCanceledFlow.emit(OrderCanceled(delivery.orderId, status.pickupAddress, delivery.orderType))
                    removeOrder(delivery)
                    return@launch
                }
                PointEvent.POINT_STATUS_CHANGED -> {
                    // Route points are merged only when the status carries both a route and its
                    // points. Otherwise the route is left as it is.
                    status.route?.routePoints?.let { routePoints ->
                        delivery.route = (
                            delivery.route.copy(
                                routePoints = mergeRoutePoints(routePoints, delivery.route.routePoints)
                            )
                        )
                    }
                }
                else -> Unit
            }
            delivery.orderState = status.state
            updateOrder(delivery)
            deliveryOrderStatusFlow.emit(status)
        }
    }

    /**
     * The order's own points and their order are kept, and only the state of each point is taken
     * from the state point with the same id. Points found only in the state are dropped. For
     * example, order points [1,2,3] and state points [2:done, 4] give [1, 2 with done, 3].
     */
    private fun mergeRoutePoints(
        stateRoutePoints: List<DeliveryRoute.RoutePoint>,
        orderRoutePoints: List<DeliveryOrder.Route.RoutePoint>
    ): List<DeliveryOrder.Route.RoutePoint> {
        return orderRoutePoints.map { point ->
            stateRoutePoints.find { it.id == point.id }?.let { statePoint ->
                point.copy(state = statePoint.status)
            } ?: point
        }
    }

    /**
     * The status is stored before it is emitted, so a collector that calls getOrderStatusFor gets
     * this status back.
     */
    suspend fun emitOrderStatus(status: DeferredOrderExecutingStatus) {
        orderStatuses[status.orderId] = status
        deliveryExecutingStatusFlow.emit(status)
    }

    suspend fun emitReminder(reminder: DeferredOrderConfirmationReminder) {
        reminderFlow.emit(reminder)
    }

    fun handleOrderEvent(event: OrderOutcome) {
        // Outcomes other than Completed are ignored.
        if (event !is OrderOutcome.Completed) return
        // A new mapper is built for each event. Only a Billed result changes the cache.
        val outcome = OrderStatusMapper().mapStatus(event, countryCitiesSection)
        if (outcome is OrderCompletion.Billed) {
            onOrderCompleted(outcome)
        }
    }

    suspend fun handleReminder(dto: OrderStatusReminderDto) {
        // Only the arrived and completed types map to a transition. Unspecified, unrecognized and
        // null types return without emitting anything.
        val point =
            when (dto.type) {
                OrderStatusReminderTypeDto.ORDER_STATUS_REMINDER_TYPE_DTO_ARRIVED -> StatusTransition.TO_ARRIVED
                OrderStatusReminderTypeDto.ORDER_STATUS_REMINDER_TYPE_DTO_COMPLETED -> StatusTransition.TO_COMPLETED
                OrderStatusReminderTypeDto.ORDER_STATUS_REMINDER_TYPE_DTO_UNSPECIFIED,
                OrderStatusReminderTypeDto.UNRECOGNIZED,
                null -> null
            } ?: return

        deliveryStatusFlow.emit(OrderStatusReminder(dto.orderId, point))
    }

    /**
     * The pickup ETA field is set on any of the three order types that carry a route. The pair is
     * still emitted when the id is unknown or the order is of another type.
     */
    suspend fun updatePickupEta(orderId: String, pickupEta: Long?) {
        val order = orders.find { it.orderId == orderId }
        when (order) {
            is Order2 -> order.route.pickupEta = pickupEta
            is DeliveryOrder -> order.route.pickupEta = pickupEta
            is CourierOrder -> order.route.pickupEta = pickupEta
        }
        pickupEtaFlow.emit(orderId to pickupEta)
    }

    /**
     * The action name comes from OrderActionType. The request body and the two flags are built
     * from the same command by orderActionMapper.
     */
    private suspend fun sendOrderAction(orderAction: OrderCommand): EvrivelDriverOrderingWebApiOrderStatusChangedDto =
        apiService.requestOrderAction(
            orderAction.orderId,
            OrderActionType.fromOrderAction(orderAction).action,
            orderActionMapper.toRequestDto(orderAction),
            orderActionMapper.toAltFlag(orderAction),
            orderActionMapper.toFlag(orderAction)
        )

    private suspend fun sendCancelOrderAction(
        cancelOrderAction: OrderCommand.OrderCancelCommand
    ): EvrivelDriverOrderingWebApiOrderStatusChangedDto =
        apiService.requestCancelOrderAction(
            cancelOrderAction.orderId,
            orderCancelMapper.toCancelRequest(
                cancelOrderAction.orderCancellation.cancellationReason,
                cancelOrderAction.orderCancellation.driverLocation
            )
        )

    /**
     * A KotlinNullPointerException counts as success, so the call finishes normally. Any other
     * error is converted by errorMapper and thrown from inside recover.
     */
    private suspend fun handleDeliveryOrderAction(action: suspend () -> Unit) {
        runCatching {
            action()
        }.recover { error ->
            // A call that returns no body fails with KotlinNullPointerException and still counts as done
            if (error is KotlinNullPointerException) Unit else throw errorMapper.toErrorStatus(error)
        }.getOrElse { throw errorMapper.toErrorStatus(it) }
    }

    /**
     * The order's system is fetched from the API and converted to an OrderKind. Any failure is
     * mapped and rethrown.
     */
    override suspend fun getOrderType(orderId: String): OrderKind =
        runCatching {
            toOrderType(apiService.getOrderSystem(orderId))
        }.getOrElse { throw errorMapper.toErrorStatus(it) }

    /**
     * The callee is converted for the request. A response without an anonymized number yields an
     * empty string rather than an error.
     */
    override suspend fun getRiderMaskedPhoneNumber(orderId: String, riderId: String, callee: Client): String =
        runCatching {
            val anonymizeRequest = EvrivelDriverGatewayDtoV1DiallingAnonymizationRequest(
                orderId,
                riderId,
                CalleeMapper().mapCallee(callee)
            )
            apiService.anonymizeRiderPhone(anonymizeRequest)
        }.map { it.anonymizedNumber.orEmpty() }
            .getOrElse { throw errorMapper.toErrorStatus(it) }

    /**
     * The answer comes from the cache only. It is null when no cached order has this id.
     */
    override fun getOrderStateOf(orderId: String): OrderState? =
        orders.find { it.orderId == orderId }?.orderState

    /**
     * A null id throws at once. Without a forced update, only cached DeliveryOrder entries are
     * searched, and a miss throws. A forced fetch stores the result over any cached order with the
     * same id, even one of another type. On failure the error is logged and mapped, and the cache
     * is left unchanged.
     */
    override suspend fun getDeliveryOrder(orderId: String?, isForciblyUpdate: Boolean): DeliveryOrder {
        if (orderId == null) throw SubCodeException(null)
        if (!isForciblyUpdate) {
            return orders.filterIsInstance<DeliveryOrder>()
                .find { it.orderId == orderId } ?: throw SubCodeException(null)
        }
        return runCatching {
            val mapper = DeliveryOrderMapper2(countryCitiesSection)
            mapper.toDeliveryOrder(apiService.getActiveDeliveryOrder(orderId))
        }.onSuccess { order ->
            storeOrder(orderId, order)
        }.getOrElse { error ->
            Logger.logErrorWithTag("ActiveOrderRepository.getActiveOrder failure", error.message.orEmpty(), error)
            throw errorMapper.toErrorStatus(error)
        }
    }

    /**
     * Without a forced update, the live synchronized list itself is returned, not a copy.
     */
    override suspend fun getOrders(isForciblyUpdate: Boolean): List<ActiveOrder> {
        if (!isForciblyUpdate) {
            return orders
        }

        return runCatching {
            evrivelAnalyticsSection.trackEvent(
                "devlog_onback_nullable_crash",
                mapOf("event_type" to "Orders loading started")
            )
            val mapper = ActiveOrdersMapper(timeProvider, countryCitiesSection)
            mapper.mapActiveOrders(apiService.getActiveOrderCollection().items)
        }.onSuccess { activeOrders ->
            evrivelAnalyticsSection.trackEvent(
                "devlog_onback_nullable_crash",
                mapOf("event_type" to "Orders loading finished successfully, result: $activeOrders")
            )

            // On success the whole cache is replaced, so orders the server no longer returns are
            // dropped.
            orders.clear()
            orders.addAll(activeOrders)

            notifyOrdersChanged()
        }.getOrElse { error ->
            val message =
                "Order loading failed, error: ${error.stackTraceToString()}:::message: ${error.message}"
            evrivelAnalyticsSection.trackEvent("devlog_onback_nullable_crash", mapOf("event_type" to message))
            Logger.logErrorWithTag("ActiveOrderRepository.getOrders failure", error.message.orEmpty(), error)
            val errorStatus = errorMapper.toErrorStatus(error)
            // The failure becomes the replayed value, so collectors that start later also get it
            // until the next successful notification. Because the flow drops old values, this emit
            // does not suspend.
            ordersChangedFlow.emit(Result.failure(errorStatus))
            throw errorStatus
        }
    }

    /**
     * Cancel commands go to the cancel endpoint and all other commands go to the generic action
     * endpoint. The status text is parsed with fromWireName, and a missing order id becomes an
     * empty string.
     */
    override suspend fun requestOrderAction(orderAction: OrderCommand): OrderActionResult =
        runCatching {
            val dto = if (orderAction is OrderCommand.OrderCancelCommand) {
                sendCancelOrderAction(orderAction)
            } else {
                sendOrderAction(orderAction)
            }
            val orderState = OrderState.fromWireName(dto.status)
            OrderActionResult(dto.orderId ?: "", orderState)
        }.getOrElse { throw errorMapper.toErrorStatus(it) }

    /**
     * The same cancel mapper builds the request from the reason and location and converts the
     * response.
     */
    override suspend fun getOrderCancelResult(
        orderId: String,
        cancelReason: CompletionReason,
        driverLocation: DriverLocation
    ): CancelOrderResult = runCatching {
        orderCancelMapper.let {
            apiService.getOrderCancelResult(
                orderId,
                it.toCancelRequest(cancelReason, driverLocation)
            ).let { dto -> it.toCancelResult(dto) }
        }
    }.getOrElse { throw errorMapper.toErrorStatus(it) }

    /**
     * Only the first entry with this id is removed. A notification is sent only when something was
     * removed.
     */
    override fun removeOrderById(orderId: String) {
        orders.find { it.orderId == orderId }?.let { order ->
            orders.remove(order)
            notifyOrdersChanged()
        }
    }

    /**
     * This follows the same rules as getDeliveryOrder, but for Order2: a null id throws, a cache
     * miss throws, and a forced fetch stores the result, logs any failure and rethrows it mapped.
     */
    @Throws(SubCodeException::class)
    override suspend fun getRideHailingOrder(orderId: String?, isForciblyUpdate: Boolean): Order2 {
        if (orderId == null) throw SubCodeException(null)
        if (!isForciblyUpdate) {
            return orders.filterIsInstance<Order2>()
                .find { it.orderId == orderId } ?: throw SubCodeException(null)
        }
        return runCatching {
            val mapper = OrderDtoMapper(timeProvider, countryCitiesSection)
            mapper.toOrder(apiService.getActiveRideHailingOrder(orderId))
        }.onSuccess { order ->
            storeOrder(orderId, order)
        }.getOrElse { error ->
            Logger.logErrorWithTag("ActiveOrderRepository.getActiveOrder failure", error.message.orEmpty(), error)
            throw errorMapper.toErrorStatus(error)
        }
    }

    /**
     * This returns the last status stored by emitOrderStatus. It is null if none arrived or after
     * refreshData.
     */
    override fun getOrderStatusFor(orderId: String): DeferredOrderExecutingStatus? = orderStatuses[orderId]

    /**
     * A new mapper is built for each call. The coordinates and bearing are passed on as given,
     * including nulls.
     */
    override suspend fun getDeliveryOrderMap(orderId: String, lat: Double?, lng: Double?, bearing: Int?): OrderMap =
        runCatching {
            val mapper = DeliveryOrderMapper()
            apiService.getDeliveryOrderMap(orderId, lat, lng, bearing)
                .let { mapper.mapOrderMap(it) }
        }.getOrElse { throw errorMapper.toErrorStatus(it) }

    /**
     * The reasons are fetched for the given product code and region. orderCancelMapper converts
     * them, and any failure is mapped and rethrown.
     */
    override suspend fun getOrderCancelReasons(
        productCode: String,
        regionId: Int
    ): List<CompletionReason> = runCatching {
        apiService.getOrderCancelReasons(productCode, regionId)
            .let { orderCancelMapper.toCancelReasons(it) }
    }.getOrElse { throw errorMapper.toErrorStatus(it) }

    /**
     * This follows the same pattern as getDeliveryOrderMap but uses the route mapper and the other
     * map endpoint.
     */
    override suspend fun getOrderMap(orderId: String, lat: Double?, lng: Double?, bearing: Int?): OrderMap =
        runCatching {
            val mapper = MapRouteMapper()
            apiService.getOrderMap(orderId, lat, lng, bearing)
                .let { mapper.toOrderMap(it) }
        }.getOrElse { throw errorMapper.toErrorStatus(it) }

    /**
     * Both the order id and the point id are required; the confirmation code may be null. As in
     * handleDeliveryOrderAction, a KotlinNullPointerException counts as success.
     */
    override suspend fun requestDeliverCurrentPoint(orderId: String?, pointId: Int?, confirmationCode: String?) {
        if (orderId == null || pointId == null) throw SubCodeException(null)
        runCatching {
            apiService.requestDeliverCurrentPoint(
                orderId,
                pointId,
                EvrivelDriverGatewayDtoDeliveryOrderDeliverRequestDto(confirmationCode)
            )
            Unit
        }.recover { error ->
            if (error is KotlinNullPointerException) Unit else throw errorMapper.toErrorStatus(error)
        }.getOrElse { throw errorMapper.toErrorStatus(it) }
    }

    /**
     * The location is converted to a driver location and then into the movement body. A
     * KotlinNullPointerException counts as success.
     */
    override suspend fun requestArriveCurrentPoint(orderId: String?, pointId: Int?, location: Location) {
        if (orderId == null || pointId == null) throw SubCodeException(null)
        runCatching {
            val body = location.toDriverLocation().toMovementInfoDto()
            apiService.requestArriveCurrentPoint(orderId, pointId, body)
            Unit
        }.recover { error ->
            if (error is KotlinNullPointerException) Unit else throw errorMapper.toErrorStatus(error)
        }.getOrElse { throw errorMapper.toErrorStatus(it) }
    }

    /**
     * The cache, the pending queue and the stored statuses are all cleared. An empty list then
     * becomes the replayed snapshot, while the other flows are left as they are.
     */
    override suspend fun refreshData() {
        orders.clear()
        pendingDeliveryOrders.clear()
        orderStatuses.clear()
        notifyOrdersChanged()
    }

    override fun getOrderCount(): Int = orders.size

    override fun getOrdersFlow(): SharedFlow<Result<List<ActiveOrder>>> = ordersChangedFlow.asSharedFlow()

    override fun getDeliveryOrderChangedFlow(): SharedFlow<DeliveryOrderChanged> =
        deliveryOrderChangedFlow.asSharedFlow()

    /**
     * poll removes the entry, so a second call returns null until the next delivery change
     * arrives.
     */
    override fun getPendingDeliveryQueue(): DeliveryOrderChanged? = pendingDeliveryOrders.poll()

    override fun getOrderIdFlow(): SharedFlow<String> = orderIdFlow.asSharedFlow()

    override fun getOrderStateFlow(): SharedFlow<OrderStateChange> = orderStateChangedFlow.asSharedFlow()

    override fun getOrderCancelledFlow(): SharedFlow<OrderCanceled> = orderCanceledFlow.asSharedFlow()

    override fun getOrderSuspendFlow(): SharedFlow<OrderSuspendedState> = orderSuspendChangedFlow.asSharedFlow()

    override fun getPickupEtaFlow(): Flow<Pair<String, Long?>> = pickupEtaFlow.asSharedFlow()

    override fun getOrderStatusFlow(): SharedFlow<DeliveryOrderState> = deliveryOrderStatusFlow.asSharedFlow()

    override fun getDeliveryExecutingStatusFlow(): Flow<DeferredOrderExecutingStatus> =
        deliveryExecutingStatusFlow.asSharedFlow()

    override fun getReminderFlow(): Flow<DeferredOrderConfirmationReminder> = reminderFlow.asSharedFlow()

    override fun getDeliveryStatusFlow(): Flow<OrderStatusReminder> = deliveryStatusFlow.asSharedFlow()

    override fun hasActiveOrders(): Boolean = orders.isNotEmpty()

    /**
     * The call is wrapped in handleDeliveryOrderAction, so an empty response counts as success and
     * other errors are mapped.
     */
    override suspend fun requestDeliveryOrderAction(orderId: String, action: String) {
        handleDeliveryOrderAction {
            apiService.requestDeliveryOrderAction(orderId, action)
        }
    }

    /**
     * The location is converted into the movement body before it is sent. Errors are handled as in
     * requestDeliveryOrderAction.
     */
    override suspend fun requestDeliveryOrderArrive(orderId: String, location: DriverLocation) {
        handleDeliveryOrderAction {
            apiService.requestDeliveryOrderArrive(orderId, location.toMovementInfoDto())
        }
    }
}
