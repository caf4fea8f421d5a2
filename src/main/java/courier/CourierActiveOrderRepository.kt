/*
 * Keeps an in-memory list of a courier's active delivery orders, fills it from the server through
 * apiService, and keeps it current from event streams collected out of preferences on the shared
 * scope. Every change to which orders the list holds ends in notifyOrdersChanged, which publishes
 * a copy of the list on ordersFlow. Incoming events for orders already in the list update those
 * order objects and are then re-emitted on the matching shared flow. Action requests sent to the
 * server leave the list untouched. Errors from network calls are logged or passed through
 * errorMapper before being rethrown.
 */
package courier

import order.repository.BaseRepository
import app.courier.order3.CourierOrder
import app.datasource.HostDependencies
import app.domain.OrderKind
import app.domain.PointEvent
import app.errors.NetworkException
import geo.Location
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.location.LocationMapper
import app.logging2.Logger2
import order.mapper.DeliveryOrderMapper as OrderMapMapper
import order.mapper.toDeliveryCancelRequest
import mapping.toMovementInfoDto
import app.order5.ActiveOrder
import app.order5.DeliveryOrderChanged
import app.order5.DeliveryOrderState
import app.order5.DeliveryRoute
import app.order5.DriverLocation
import app.order5.OrderCanceled
import app.order5.OrderMap
import app.order5.OrderState
import app.order5.OrderSuspendedState
import app.domain.ParcelIssue
import app.orders.mapping.ActiveOrdersMapper
import app.orders.mapping.DeliveryOrderMapper
import app.driver2.DriverApi.CountryCitiesApi2
import app.driver2.DriverApi.CourierOrdersApi
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderDeliverRequestDto
import java.util.Collections
import java.util.LinkedList
import java.util.Queue

/*
  Репозиторий активных заказов курьера,
  Содержит методы для получения и изменения активных заказов курьера
 */
class CourierActiveOrderRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies,
    private val countryCitiesSection: CountryCitiesApi2
) : BaseRepository(dispatcher, dataProvider), CourierOrdersApi {

    // Поток изменений ожидаемого времени подачи по заказу
    private val _pickupEtaFlow = MutableSharedFlow<Pair<String, Long?>>()

    // Очередь последнего изменённого заказа доставки
    private val deliveryOrderQueue: Queue<DeliveryOrderChanged> = LinkedList()

    // Поток изменений заказа доставки
    private val _deliveryOrderFlow = MutableSharedFlow<DeliveryOrderChanged>()
    /**
     * None of the event flows declared without replay buffer anything, so an event emitted while
     * no one collects is lost, and emit suspends until every current collector has taken it.
     */
    override val deliveryOrderFlow = _deliveryOrderFlow.asSharedFlow()

    // Поток изменений статуса выполнения заказа доставки
    private val _executingStatusFlow = MutableSharedFlow<DeliveryOrderState>()
    override val executingStatusFlow = _executingStatusFlow.asSharedFlow()

    override val pickupEtaFlow: Flow<Pair<String, Long?>> = _pickupEtaFlow.asSharedFlow()

    // Подписки на потоки данных
    private fun subscribeOnDataFlow() {
        // Each stream gets its own coroutine, so a slow handler on one stream does not hold up the
        // others, and no order is kept between events from different streams.
        scope.launch { preferences.getFuelStations().collect { _orderUidFlow.emit(it.orderUid) }}
        scope.launch { preferences.getLicenseInfo().collect { onDeliveryOrderChanged(it) }}
        scope.launch { preferences.getPromoInfo().collect { onOrderCanceled(it.orderUid, it.pickupPoint.address) }}
        scope.launch { preferences.getSessionState().collect { onOrderSuspendStateChanged(it) } }
        scope.launch { preferences.getBonusByCity().collect { onOrderPickupEtaChanged(it.first, it.second) }}
        scope.launch { preferences.getDriverInfo().collect { onDeliveryOrderExecutingStatusChanged(it) }}
    }

    /**
     * Reads that iterate, as in findOrderById, lock on the list itself, which is the same monitor
     * the synchronized wrapper uses for its own methods.
     */
    private val orders: MutableList<CourierOrder> = Collections.synchronizedList(mutableListOf())
    /**
     * With replay 1 and DROP_OLDEST, tryEmit never has to suspend and the single slot always holds
     * the newest result. Seeding it with an empty success gives a new collector a value at once,
     * before any fetch.
     */
    private val ordersResultFlow = MutableSharedFlow<Result<List<CourierOrder>>>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST).also {
        it.tryEmit(Result.success(emptyList()))
    }

    override val ordersFlow = ordersResultFlow.asSharedFlow()

    /**
     * Counts whatever the list holds now, so it is 0 until getOrders or getOrder has loaded
     * something.
     */
    override fun getOrderCount(): Int {
        return orders.size
    }

    // Поток идентификаторов заказов
    private val _orderUidFlow = MutableSharedFlow<String>()
    override val orderUidFlow = _orderUidFlow.asSharedFlow()

    private val parcelIssueFlow = MutableSharedFlow<ParcelIssue>()

    // Поток отменённых заказов
    private val _cancellationFlow = MutableSharedFlow<OrderCanceled>()
    override val cancellationFlow = _cancellationFlow.asSharedFlow()

    // Поток изменений состояния приостановки заказа
    private val _suspendStateFlow = MutableSharedFlow<OrderSuspendedState>()

    /**
     * The init block sits after every flow property, and Kotlin runs initializers in textual
     * order, so all flows exist before the collectors launched here can emit into them.
     */
    init {
        subscribeOnDataFlow()
    }

    // Запрос на подтверждение прибытия к заказу
    override suspend fun requestOrderArrive(orderId: String, movementInfo: DriverLocation) {
        handleOrderAction {
            apiService.requestDeliveryOrderArrive(orderId, movementInfo.toMovementInfoDto())
        }
    }

    // Запрос на действие по заказу
    override suspend fun requestOrderAction(orderId: String, status: String) {
        handleOrderAction {
            apiService.requestDeliveryOrderAction(orderId, status)
        }
    }

    // Запрос на отмену заказа доставки
    override suspend fun requestCancelDeliveryOrder(orderId: String?, courierCancellationReason: ParcelIssue?) {
        // A missing id or reason fails before any request is sent, with the same
        // NetworkException(null) used by the other guards.
        if (orderId == null || courierCancellationReason == null) throw NetworkException(null)
        handleOrderAction {
            apiService.requestCancelDeliveryOrder(orderId, courierCancellationReason.toDeliveryCancelRequest())
        }
    }

    // Запрос на подтверждение доставки в текущую точку маршрута
    override suspend fun requestDeliverCurrentPoint(orderId: String?, pointId: Int?, confirmationCode: String?) {
        if (orderId == null || pointId == null) throw NetworkException(null)
        handleOrderAction {
            // confirmationCode may be null and is passed through unchanged, so only the id and
            // point index are required.
            apiService.requestDeliverCurrentPoint(orderId, pointId, EvrivelDriverGatewayDtoDeliveryOrderDeliverRequestDto(confirmationCode = confirmationCode))
        }
    }

    // Запрос на подтверждение прибытия в текущую точку маршрута
    override suspend fun requestArriveCurrentPoint(orderId: String?, pointId: Int?, location: Location?) {
        if (orderId == null || pointId == null) throw NetworkException(null)
        handleOrderAction {
            apiService.requestArriveCurrentPoint(orderId, pointId, LocationMapper().toMovementInfo(location))
        }
    }

    // Получение активного заказа по идентификатору
    override suspend fun getOrder(orderId: String?, isForciblyUpdate: Boolean): CourierOrder {
        // Without a forced update, only the cached list is searched and an absent order fails with
        // NetworkException(null) rather than a fetch. A forced update always asks the server and
        // replaces any cached copy through addOrder.
        if (orderId == null) throw NetworkException(null)
        if (!isForciblyUpdate) {
            return findOrderById(orderId) ?: throw NetworkException(null)
        }
        val result = try {
            DeliveryOrderMapper(countryCitiesSection).mapActiveOrder(apiService.getActiveDeliveryOrder((orderId)))
        } catch (e: Throwable) {
            Logger2.instance.logWarningWithTag(
                "ActiveOrderRepository.getActiveOrder failure",
                e.message
            )
            throw errorMapper.map(e)
        }
        addOrder(orderId, result)
        return result
    }

    // Очистка всех активных заказов
    override suspend fun refreshData() {
        // Clears the list and the pending delivery-order event, then publishes an empty list so
        // collectors of ordersFlow see the reset.
        orders.clear()
        synchronized(deliveryOrderQueue) { deliveryOrderQueue.clear() }
        notifyOrdersChanged()
    }

    // Функция обновления текущего заказа на основании его состояния
    private suspend fun applyOrderState(order: CourierOrder, state: DeliveryOrderState) {
        // Only SUSPENDED, RESUMED and POINT_STATUS_CHANGED touch the order object; other event
        // types only copy the state and re-emit it.
        when(state.eventType) {
            PointEvent.SUSPENDED -> { order.isSuspended = true }
            PointEvent.RESUMED -> { order.isSuspended = false }
            PointEvent.POINT_STATUS_CHANGED -> { state.route?.routePoints
                ?.let { order.route = order.route.copy(routePoints = mergeRoutePoints(it, order.route.routePoints)) }
            }
            else -> {}
        }
        // orderState is taken from the event whatever the event type. updateOrder runs before the
        // emit, so ordersFlow already holds the changed order when executingStatusFlow delivers
        // the event.
        order.orderState = state.state
        updateOrder(order)
        _executingStatusFlow.emit(state)
    }

    // Функция-обертка для запросов
    private suspend fun handleOrderAction(action: suspend () -> Unit) {
        try {
            action()
        } catch (e: Throwable) {
            // Exceptions of type KotlinNullPointerException are swallowed, so the request counts as done; every other
            // failure is mapped by errorMapper and rethrown.
            if (e !is KotlinNullPointerException) {
                throw errorMapper.map(e)
            }
        }
    }

    // Функция слияния маршрутных пунктов
    private fun mergeRoutePoints(
        stateRoutePoints: List<DeliveryRoute.RoutePoint>,
        orderRoutePoints: List<CourierOrder.Route.RoutePoint>
    ): List<CourierOrder.Route.RoutePoint> {
        // The order's own points set the result's length and order. For example, order points with
        // ids 1, 2, 3 and event points with ids 2 and 7 give 1, 2 with the event's status, 3; id 7
        // is ignored.
        return orderRoutePoints.map { point ->
            val orderStatePoint = stateRoutePoints.find { it.id == point.id }
            if (orderStatePoint != null) {
                point.copy(state = orderStatePoint.status)
            } else {
                point
            }
        }
    }

    // Обработчик отменённого заказа
    private suspend fun onOrderCanceled(orderId: String, pickupPointAddress: String) {
        // The cancellation is emitted with kind COURIER even when the order is not in the list;
        // removal only follows if it is found.
        _cancellationFlow.emit(
            OrderCanceled(
                orderId,
                pickupPointAddress,
                OrderKind.COURIER
            )
        )
        val order: CourierOrder? = findOrderById(orderId)
        if(order != null) {
            removeOrder(order)
        }
    }

    // Обновление ожидаемого времени подачи заказа
    private suspend fun onOrderPickupEtaChanged(orderId: String, pickupEta: Long?) {
        // The route's pickupEta is changed on the stored object without notifyOrdersChanged, so
        // ordersFlow only shows the new value with the next list change. The pair is emitted even
        // for unknown orders.
        findOrderById(orderId)?.route?.pickupEta = pickupEta
        _pickupEtaFlow.emit(Pair(orderId, pickupEta))
    }

    // Обработчик текущего состояния приостановки заказа
    private fun onOrderSuspendStateChanged(orderSuspendedState: OrderSuspendedState) {
        scope.launch {
            val order = findOrderById(orderSuspendedState.orderId)?.apply {
                isSuspended = orderSuspendedState.isSuspended
                // An unspecified state leaves the stored orderState as it was, while isSuspended
                // is always copied.
                if(orderSuspendedState.orderState != OrderState.ORDER_STATE_UNSPECIFIED) {
                    orderState = orderSuspendedState.orderState
                }
            }
            if(order != null) {
                updateOrder(order)
            }
        }.invokeOnCompletion {
            // invokeOnCompletion runs after the update job ends, also if it was cancelled, so the
            // state is emitted after the list change and even when no order matched.
            scope.launch { _suspendStateFlow.emit(orderSuspendedState) }
        }
    }

    private fun removeOrder(order: ActiveOrder) {
        // The id is looked up again, so removal acts on the stored entry with that id, not on the
        // passed object.
        val orderToRemove = findOrderById(order.orderId)
        if (orderToRemove != null) {
            orders.remove(orderToRemove)
            notifyOrdersChanged()
        }
    }

    private fun addOrder(orderId: String, order: CourierOrder) {
        // Dropping every entry with the same id first keeps at most one copy of an order after a
        // fetch. The new order goes to the end of the list.
        orders.removeAll { it.orderId == orderId }
        orders.add(order)
        notifyOrdersChanged()
    }

    override fun updateOrder(order: CourierOrder) {
        // Only replaces an order that is already present; an unknown id changes nothing and
        // publishes nothing. A replaced order moves to the end of the list.
        findOrderById(order.orderId)?.let { currentOrder ->
            orders.remove(currentOrder)
            orders.add(order)
            notifyOrdersChanged()
        }
    }

    // Запрос списка активных заказов
    override suspend fun getOrders(isForciblyUpdate: Boolean): List<CourierOrder> {
        // Without a forced update, the held list object itself is returned, not a copy.
        if (!isForciblyUpdate) return orders
        // Запрос для активных заказов
        val result = runCatching {
            val ordersDto = apiService.getActiveOrderCollection()
            ActiveOrdersMapper(countryCitiesSection).toDeliveryOrders(ordersDto.items)
        }
        result.onSuccess { updatedOrders ->
            orders.clear()
            orders.addAll(updatedOrders)
            notifyOrdersChanged()
        }
        // On failure, a failure result replaces the last list in ordersResultFlow before the
        // mapped error is thrown, so collectors see the error too. getOrThrow below is only
        // reached on success.
        result.onFailure { error ->
            Logger2.instance.logWarningWithTag("CourierActiveOrderRepository.getOrders failure", error.message)
            val mappedError = errorMapper.map(error)
            ordersResultFlow.emit(Result.failure(mappedError))
            throw mappedError
        }
        return result.getOrThrow()
    }

    override fun removeOrderById(orderId: String) {
        findOrderById(orderId)?.let{ orderToRemove ->
            orders.remove(orderToRemove)
            notifyOrdersChanged()
        }
    }

    // Запрос карты заказа доставки
    override suspend fun getDeliveryOrderMap(orderId: String, lat: Double?, lng: Double?, bearing: Int?): OrderMap {
        try {
            val mapper = OrderMapMapper()
            return apiService.getDeliveryOrderMap(orderId, lat, lng, bearing).let { mapper.mapOrderMap(it) }
        } catch (error: Throwable) {
            throw errorMapper.map(error)
        }
    }

    // Извлечение последнего изменённого заказа доставки из очереди
    override fun pollDeliveryOrder(): DeliveryOrderChanged? {
        // Returns the stored event once; later calls give null until onDeliveryOrderChanged stores
        // another.
        return synchronized(deliveryOrderQueue) { deliveryOrderQueue.poll() }
    }

    // Обработчик изменения заказа доставки
    private fun onDeliveryOrderChanged(value: DeliveryOrderChanged) {
        scope.launch {
            val orderFromSql = findOrderById(value.orderId)
            if(orderFromSql != null) {
                // The incoming event's state is overwritten with the stored order's state, and
                // events for orders not in the list are dropped.
                value.state = orderFromSql.orderState
                synchronized(deliveryOrderQueue) {
                    // Clearing before offer keeps at most one entry, the latest event, for
                    // pollDeliveryOrder.
                    deliveryOrderQueue.clear()
                    deliveryOrderQueue.offer(value)
                }
                _deliveryOrderFlow.emit(value)
            }
        }
    }

    // Обработчик изменения статуса выполнения заказа доставки
    private fun onDeliveryOrderExecutingStatusChanged(orderState: DeliveryOrderState) {
        scope.launch {
            findOrderById(orderState.orderId)?.let { order ->
                when (orderState.eventType) {
                    // A cancel event is emitted with the stored order's type, then the order is
                    // removed. Every other event type goes through applyOrderState.
                    PointEvent.CANCELED -> {
                        _cancellationFlow.emit(OrderCanceled(order.orderId, orderState.pickupAddress, order.orderType))
                        removeOrder(order)
                    }
                    else -> applyOrderState(order, orderState)
                }
            }
        }
    }

    private fun notifyOrdersChanged(): Boolean {
        // toList gives collectors a snapshot, so later changes to orders do not alter an already
        // published list.
        return ordersResultFlow.tryEmit(Result.success(orders.toList()))
    }

    private fun findOrderById(orderId: String): CourierOrder? {
        return synchronized(orders) { orders.find { it.orderId == orderId } }
    }
}
