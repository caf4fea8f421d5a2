/*
 * Tracks courier orders that arrive from preferences.getPaymentMethods(). Each received RideOrder
 * is converted with toOrderOffer, stored in a list keyed by orderId, broadcast on newOrders and
 * set as the current order. The list is shared between the collecting coroutine and callers of
 * addOrder, removeOrder, findOrder and refreshData, so every access to it is synchronized on lock.
 * refreshData empties the list but leaves currentOrder untouched, and clearCurrentOrder resets
 * that value separately.
 */
package courier

import app.driver2.DriverApi
import app.datasource.HostDependencies
import app.delivery.mapping.toOrderOffer
import app.courier.order3.CourierOrder
import order.repository.BaseRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class CourierTempOrderRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies,
    private val countryCitiesSection: DriverApi.CountryCitiesApi2,
) : BaseRepository(dispatcher, dataProvider), DriverApi.ActiveOrderApi {

    /**
     * Guards every access to the orders list.
     */
    private val lock = Any()
    private val orders = mutableListOf<CourierOrder>()

    /**
     * There is no replay, so an order emitted with no subscribers is lost for later ones. With the
     * single extra buffer slot full, tryEmit returns false and that order is not delivered on this
     * flow.
     */
    private val newOrders = MutableSharedFlow<CourierOrder>(
        extraBufferCapacity = 1,
    )
    /**
     * tryEmit on a MutableStateFlow always succeeds and replaces the value; equal consecutive
     * orders are conflated.
     */
    private val currentOrder = MutableStateFlow<CourierOrder?>(null)

    init {
        subscribeOnDataFlow()
    }

    private fun subscribeOnDataFlow() {
        scope.launch {
            preferences.getPaymentMethods()
                .collect(::newOfferOrderReceived)
        }
    }

    private fun newOfferOrderReceived(rideOrder: unnamed.RideOrder) {
        val order = toOrderOffer(rideOrder, countryCitiesSection)
        // Storing the order before emitting means a collector reacting to either flow can already
        // find it with findOrder.
        addOrder(order)
        newOrders.tryEmit(order)
        currentOrder.tryEmit(order)
    }

    fun addOrder(order: CourierOrder) {
        synchronized(lock) {
            // Dropping any entry with the same orderId first keeps at most one entry per id, with
            // the newest at the end. The lock is reentrant, so the nested synchronized block in
            // removeOrder does not deadlock.
            removeOrder(order.orderId)
            orders.add(order)
        }
    }

    fun removeOrder(orderId: String) {
        synchronized(lock) {
            // Removes only the first match; an unknown orderId leaves the list unchanged.
            orders.firstOrNull { it.orderId == orderId }?.let {
                orders.remove(it)
            }
        }
    }

    override suspend fun refreshData() {
        synchronized(lock) {
            orders.clear()
        }
    }

    override fun currentOrderFlow(): StateFlow<CourierOrder?> = currentOrder.asStateFlow()

    override fun clearCurrentOrder() {
        currentOrder.tryEmit(null)
    }

    override fun getNewOrders(): SharedFlow<CourierOrder> = newOrders
        .asSharedFlow()

    override fun findOrder(orderId: String): CourierOrder? {
        return synchronized(lock) {
            orders.firstOrNull { it.orderId == orderId }
        }
    }
}
