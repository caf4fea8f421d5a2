/*
 * Keeps orders from three inherited preference flows in memory and republishes them as flows.
 * Broadcast orders go into a concurrent map keyed by order id, which feeds the order list and
 * count flows. Offer orders go into a lock-guarded list, are emitted once as offer events and
 * become the current order. getAllOrders and the list and count flows read only the map, while
 * findOrder, addOrder and removeOrderById use only the list. Collection starts in the constructor,
 * so the inherited scope and preferences must already be usable then.
 */
package order.repository

import app.datasource.HostDependencies
import app.driver2.DriverApi.CountryCitiesApi2
import app.driver2.DriverApi.OrderStoreApi
import app.driver2.DriverApi.SectorsApi2
import app.order5.Order2
import app.platform.TimeProvider
import app.tcp5.buildBroadcastOrder
import app.tcp5.buildOfferOrder
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.DriverOrder
import unnamed.OrderOffer

class TempOrderRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies,
    private val sectorsSection: SectorsApi2,
    private val countryCitiesSection: CountryCitiesApi2,
    private val timeProvider: TimeProvider,
) : BaseRepository(dispatcher, dataProvider), OrderStoreApi {
    private val lock = Any()
    private val orders = mutableListOf<Order2>()
    /**
     * With no replay, subscribers that join late miss earlier offers; the single extra buffer slot
     * lets tryEmit return without suspending, and an offer emitted while that slot is still full
     * is dropped.
     */
    private val _offerEvents =
        MutableSharedFlow<Order2>(replay = 0, extraBufferCapacity = 1)
    private val _currentOrderFlow = MutableStateFlow<Order2?>(null)
    private val _ordersFlow = MutableStateFlow<List<Order2>>(emptyList())
    /**
     * Keyed by order id, so a second broadcast with the same id replaces the first.
     */
    private val ordersById = ConcurrentHashMap<String, Order2>(1000)
    private val _ordersCountFlow = MutableSharedFlow<Int>(replay = 0, extraBufferCapacity = 1)


    init {
        subscribeOnDataFlow()
    }

    private fun newOfferOrderReceived(offer: OrderOffer) {
        val order = buildOfferOrder(
            offerOrderDto = offer,
            sectorsSection = sectorsSection,
            countryCitiesSection = countryCitiesSection,
            timeProvider = timeProvider
        )
        addOrder(order)

        // The tryEmit result is ignored, so a dropped event still leaves the order set as current
        // below.
        _offerEvents.tryEmit(order)
        // Сразу показываем новое предложение
        _currentOrderFlow.value = order
    }

    private fun publishOrdersCount() {
        // Counts only map entries, so offer orders in the list are never included.
        val count = getAllOrders().size
        _ordersCountFlow.tryEmit(count)
    }

    private fun onBroadcastOrderReceived(driverOrder: DriverOrder) {
        val order = buildBroadcastOrder(
            broadcastOrderDto = driverOrder,
            sectorsSection = sectorsSection,
            countryCitiesSection = countryCitiesSection,
            timeProvider = timeProvider
        )
        ordersById[order.orderId] = order

        publishOrders()

        publishOrdersCount()
    }

    private fun publishOrders() {
        // Order follows the map's iteration order, not arrival order.
        val list = getAllOrders().values.toList()
        _ordersFlow.value = list
    }

    /**
     * Republishes the list but emits no new count.
     */
    fun deleteBroadcastOrder(orderId: String) {
        ordersById.remove(orderId)
        publishOrders()
    }

    /** Снимок заказов, хранящихся в памяти; при ошибке — пустой Map. */

    override fun getAllOrders(): Map<String, Order2> {
        return try {
            // Copies the concurrent map; its iteration tolerates concurrent writes, so the copy
            // can miss or include a change made during copying.
            ordersById.toMap()
        } catch (e: Exception) {
            emptyMap()
        }
    }

    override fun removeOrderById(orderId: String) {
        // The lock is reentrant, so addOrder can call this while already holding it.
        synchronized(lock) {
            orders.firstOrNull { it.orderId == orderId }?.let { existing ->
                orders.remove(existing)
            }
        }
    }


    override fun deleteOrders(orderIds: List<String>) {
        // An empty id list skips publishing, so observers get no redundant emission.
        if (orderIds.isNotEmpty()) {
            // Удалить заказы из списка
            orderIds.forEach { orderId -> ordersById.remove(orderId) }
            publishOrders()
        }
    }

    override fun clearOrders() {
        ordersById.clear()
        publishOrders()
    }

    override suspend fun refreshData() {
        // Clears both stores but leaves the current order and count untouched.
        synchronized(lock) { orders.clear() }
        ordersById.clear()
        publishOrders()
    }

    override fun addOrder(order: Order2) {
        synchronized(lock) {
            // Removing first keeps one list entry per id: adding "A" twice leaves only the newer
            // "A".
            removeOrderById(order.orderId)
            orders.add(order)
        }
    }

    private fun subscribeOnDataFlow() {
        // Each source runs in its own coroutine, so the handlers may run concurrently; this is why
        // the list is guarded by the lock and the map is concurrent.
        scope.launch {
            preferences.getVehicleInfo().collect {
                onBroadcastOrderReceived(it)
            }
        }

        scope.launch {
            preferences.getPhoneNumber().collect {
                deleteBroadcastOrder(it)
            }
        }
        scope.launch {
            preferences.getDeliveryOptions().collect {
                newOfferOrderReceived(it)
            }
        }

    }

    override fun getOrdersFlow(): StateFlow<List<Order2>> = _ordersFlow.asStateFlow()

    override fun getOrdersCountFlow(): SharedFlow<Int> = _ordersCountFlow.asSharedFlow()

    override fun getCurrentOrderFlow(): StateFlow<Order2?> = _currentOrderFlow.asStateFlow()

    override fun clearCurrentOrder() {
        _currentOrderFlow.value = null
    }

    override fun getOfferFlow(): SharedFlow<Order2> = _offerEvents.asSharedFlow()

    override fun findOrder(orderId: String?): Order2? =
        synchronized(lock) { orders.firstOrNull { it.orderId == orderId } }

    companion object
}
