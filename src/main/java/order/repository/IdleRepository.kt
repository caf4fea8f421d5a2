/*
 * Relays idle state for orders. On construction it starts collecting four preference flows: three
 * are mapped into OrderCompletion values and published to two flows, one without replay and one
 * that replays the latest value. The fourth is forwarded as PaidIdleStarted. Starting, stopping
 * and fetching idle status go straight to the API service, and any failure is rethrown through the
 * error mapper.
 */
package order.repository

import app.driver2.DriverApi.CountryCitiesApi
import app.driver2.DriverApi.IdleStatusApi
import app.datasource.HostDependencies
import app.delivery.OrderStateMapper
import geo.Location
import order.outcome.OrderOutcome
import order.outcome.OrderCompletion
import order.outcome.PaidIdleStarted
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.order5.toDriverLocation
import mapping.toMovementInfoDto
import app.orders.status.OrderStatusMapper

class IdleRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies,
    private val countryCitiesSection: CountryCitiesApi
) : BaseRepository(dispatcher, dataProvider), IdleStatusApi {

    /**
     * Without replay, a late subscriber misses earlier completions. The one-slot buffer lets an
     * emit return without waiting for a single slow subscriber.
     */
    private val idleStatusFlow = MutableSharedFlow<OrderCompletion>(
        replay = 0,
        extraBufferCapacity = 1
    )
    /**
     * Replays the most recent completion to each new subscriber, so it can read the current state
     * without waiting for the next change.
     */
    private val idleStatusUpdates = MutableSharedFlow<OrderCompletion>(
        replay = 1
    )
    /**
     * Nullable so that a null current order can be passed on to subscribers too.
     */
    private val paidIdleStartedFlow = MutableSharedFlow<PaidIdleStarted?>(
        extraBufferCapacity = 1
    )

    /**
     * Must stay below the flow properties: initializers run in declaration order, and the
     * collectors launched here emit into those flows.
     */
    init {
        subscribeOnDataFlow()
    }

    // Publishes the mapped status to both the non-replaying and the replaying flow
    private suspend fun onIdleStatusUpdated(status: OrderOutcome) {
        val completion = OrderStatusMapper().mapStatus(status, countryCitiesSection)
        // Every mapped completion goes to both flows, the non-replaying one first.
        idleStatusFlow.emit(completion)
        idleStatusUpdates.emit(completion)
    }

    private fun subscribeOnDataFlow() {
        // Each source has its own coroutine, so one source that stalls does not block the others.
        scope.launch {
            preferences.getLastTrip().collect { onIdleStatusUpdated(it) }
        }
        scope.launch {
            preferences.getChatMessages().collect { onIdleStatusUpdated(it) }
        }
        scope.launch {
            preferences.getAccountInfo().collect { onIdleStatusUpdated(it) }
        }
        scope.launch {
            preferences.getCurrentOrder().collect { updatePaidIdleStarted(it) }
        }
    }

    override suspend fun requestIdleStart(orderId: String, location: Location?) {
        try {
            getApiService().reportMovement(orderId, location.toDriverLocation().toMovementInfoDto())
        } catch (e: Throwable) {
            throw getErrorMapper().map(e)
        }
    }

    override suspend fun getIdleStatus(orderId: String): OrderCompletion {
        try {
            val response = getApiService().getIdleStatus(orderId)
            // A one-shot fetch: the result is returned to the caller but not published to either
            // flow.
            return OrderStateMapper(countryCitiesSection).toOrderState(orderId, response)
        } catch (e: Throwable) {
            throw getErrorMapper().map(e)
        }
    }

    override suspend fun requestIdleStop(orderId: String) {
        try {
            getApiService().finishOrder(orderId)
        } catch (e: Throwable) {
            throw getErrorMapper().map(e)
        }
    }

    private suspend fun updatePaidIdleStarted(paidIdleStarted: PaidIdleStarted?) {
        paidIdleStartedFlow.emit(paidIdleStarted)
    }

    override fun getIdleStatusFlow(): SharedFlow<OrderCompletion> {
        return idleStatusFlow.asSharedFlow()
    }

    override fun getIdleStatusUpdates(): SharedFlow<OrderCompletion> {
        return idleStatusUpdates.asSharedFlow()
    }

    override fun getPaidIdleStartedFlow(): SharedFlow<PaidIdleStarted?> {
        return paidIdleStartedFlow.asSharedFlow()
    }
}
