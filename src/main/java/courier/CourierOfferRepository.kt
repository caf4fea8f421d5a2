/*
 * Turns host data streams into two hot flows and forwards offer actions to the inherited
 * apiService. On construction it starts two collectors. One forwards alert states into
 * offerResults. The other turns order-timer cancellations into CourierOfferCancelled values,
 * adding the pick-up address of the matching active order. acceptOfferOrder returns an
 * OrderCancelState and maps its failures through errorMapper.
 */
package courier

import app.courier.order3.pickUp
import app.datasource.HostDependencies
import app.errors.AlertException
import app.errors.BadException
import app.errors.CapacityException
import app.errors.DefaultException
import app.errors.EntityException
import app.errors.GenericException
import app.errors.ServerException
import app.errors.ValidationException
import app.mapping.courier.toCancelledOffer
import app.order5.CourierOfferCancelled
import app.order5.OrderCancelState
import app.driver2.DriverApi.ActiveOrderApi
import app.driver2.DriverApi.OfferOrderApi
import unnamed.OrderCancellation3
import order.repository.BaseRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

internal class CourierOfferRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies,
    private val tempOrderSection: ActiveOrderApi
) : BaseRepository(dispatcher, dataProvider), OfferOrderApi {

    /**
     * There is no replay, so values emitted while nobody collects are lost; the one-slot buffer
     * lets a single pending value be taken without suspending.
     */
    private val offerResults = MutableSharedFlow<OrderCancelState>(extraBufferCapacity = 1)
    private val cancelledOffers = MutableSharedFlow<CourierOfferCancelled>(extraBufferCapacity = 1)

    init {
        // The flow fields are declared above this block, so they are initialized before the
        // collectors start.
        subscribeOnDataFlow()
    }

    private suspend fun onOfferCancelled(courierOfferCancelledDto: OrderCancellation3) {
        val order = tempOrderSection.findOrder(courierOfferCancelledDto.orderId)
        // This is null when the order is not found or its route has no pick-up point, and the
        // cancellation is still emitted with a null address.
        val pickUpAddress = order?.route?.pickUp()?.address?.addressName
        val domainValue = courierOfferCancelledDto.toCancelledOffer(pickUpAddress)
        cancelledOffers.emit(domainValue)
    }

    private fun Throwable.toResultError(orderId: String): OrderCancelState.OrderCancelFailed {
        val error = errorMapper.map(this)
        // Sub-code 0 always becomes GenericException; any other sub-code keeps the mapped error
        // only if it is one of the seven listed kinds, and otherwise the error is rethrown.
        val errorMessage = when (error.subCode) {
            0 -> GenericException(error.subCode, this)

            else -> when (error) {
                is EntityException,
                is AlertException,
                is BadException,
                is DefaultException,
                is CapacityException,
                is ValidationException,
                is ServerException -> error
                else -> throw error
            }
        }
        return OrderCancelState.OrderCancelFailed(orderId, errorMessage)
    }

    private fun subscribeOnDataFlow() {
        // tryEmit never suspends this collector, so an alert that arrives while the buffer is full
        // is dropped; the cancellation collector uses emit and waits instead.
        scope.launch { preferences.getAlerts().collect { offerResults.tryEmit(it) } }
        scope.launch { preferences.getOrderTimer().collect { onOfferCancelled(it) } }
    }

    override suspend fun acceptOfferOrder(orderId: String) = try {
        apiService.dismissOffer(orderId)
        OrderCancelState.OrderCancelAccepted(orderId)
    } catch (e: Throwable) {
        // A KotlinNullPointerException from the call yields the same Accepted state as a normal
        // return.
        if (e is KotlinNullPointerException) {
            OrderCancelState.OrderCancelAccepted(orderId)
        } else {
            e.toResultError(orderId)
        }
    }

    override suspend fun rejectOfferOrder(orderId: String) {
        try {
            // Only KotlinNullPointerException is swallowed; any other failure propagates unmapped,
            // unlike in acceptOfferOrder.
            apiService.rejectOffer(orderId)
        } catch (ignored: KotlinNullPointerException) {
            // do nothing.
        }
    }

    override fun observeOfferResults(): SharedFlow<OrderCancelState> = offerResults.asSharedFlow()

    override fun observeCancelledOffers(): SharedFlow<CourierOfferCancelled> = cancelledOffers.asSharedFlow()
}
