package order.repository

import app.driver2.DriverApi
import app.datasource.HostDependencies
import app.domain.DriverResponse
import app.errors.AlertException
import app.errors.BadException
import app.errors.CapacityException
import app.errors.DefaultException
import app.errors.EntityException
import app.errors.GatewayException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.launch
import order.mapper.OrderTakingResponseMapper
import order.mapper.RejectReasonMapper
import app.order5.OrderCancelState
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderOfferAcceptRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderOfferRejectRequestDto

class AcceptOrderRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies
) : BaseRepository(dispatcher, dataProvider), DriverApi.OrderAcceptanceApi {

    // No replay, one extra buffer slot
    private val broadcastStatusFlow = MutableSharedFlow<OrderCancelState>(extraBufferCapacity = 1)
    private val offerStatusFlow = MutableSharedFlow<OrderCancelState>(extraBufferCapacity = 1)
    init {
        // Property initializers run first, in declaration order, so both shared flows exist before
        // the collectors launched here start emitting into them.
        subscribeOnDataFlow()
    }

    // Known error types become a failed status; anything else is rethrown
    private fun toErrorStatus(throwable: Throwable, orderId: String): OrderCancelState.OrderCancelFailed {
        // The throwable is mapped before the type check, so the else branch rethrows the mapped
        // exception rather than the original throwable.
        val exception = errorMapper.map(throwable)
        return when(exception) {
            is EntityException, is AlertException, is BadException, is DefaultException,
            is CapacityException, is GatewayException -> {
                OrderCancelState.OrderCancelFailed(orderId, exception)
            }
            else -> {
                throw exception
            }
        }
    }

    /** Forwards the data provider's status updates into the local flows. */
    private fun subscribeOnDataFlow() {
        // Each source gets its own coroutine because collect suspends until its flow completes, so
        // one coroutine would not reach the second collection while the first is still running.
        scope.launch {
            // Alert updates end up in broadcastStatusFlow, because OfferStatusCollector emits into
            // that flow.
            preferences.getAlerts()
                .collect(OfferStatusCollector(this@AcceptOrderRepository))
        }
        scope.launch {
            // Cancel-reason updates end up in offerStatusFlow, passed through
            // BroadcastStatusCollector.
            preferences.getCancelReasons()
                .collect(BroadcastStatusCollector(this@AcceptOrderRepository))
        }
    }

    override suspend fun rejectOrder(
        orderId: String,
        conditionsVersion: Int?,
        rejectionReason: DriverResponse
    ) {
        try {
            apiService.rejectOfferOrder(orderId,
                EvrivelDriverGatewayDtoOrderOfferRejectRequestDto(
                    RejectReasonMapper().toRejectReason(rejectionReason),
                    conditionsVersion
                ))
        } catch (err: Throwable) {
            // Unlike the accept calls, a reject failure is never turned into a status, and every
            // error reaches the caller as the mapped exception.
            throw errorMapper.map(err)
        }
    }

    override suspend fun getBroadcastOrderAcceptanceStatus(orderId: String): OrderCancelState {
        try {
            // Status reads also rethrow mapped errors instead of returning OrderCancelFailed.
            return OrderTakingResponseMapper().mapOrderTaking(apiService.getBroadcastOrderAcceptanceStatus(orderId))
        } catch (err: Throwable) {
            throw errorMapper.map(err)
        }
    }

    override suspend fun getOfferOrderAcceptanceStatus(orderId: String): OrderCancelState {
        try {
            return OrderTakingResponseMapper().mapOfferTaking(apiService.getOfferOrderAcceptanceStatus(orderId))
        } catch (err: Throwable) {
            throw errorMapper.map(err)
        }
    }

    override suspend fun acceptBroadcastOrder(
        orderId: String,
        conditionsVersion: Int?,
        eta: Int?
    ): OrderCancelState {
        // For a known error type, this returns OrderCancelFailed carrying orderId instead of
        // throwing, so callers must check the returned state. Other error types still propagate
        // out of toErrorStatus.
        return try {
            val response = apiService.acceptBroadcastOrder(orderId,
                EvrivelDriverGatewayDtoOrderOfferAcceptRequestDto(eta, conditionsVersion))
            OrderTakingResponseMapper().mapOrderTaking(response)
        } catch (throwable: Throwable) {
            toErrorStatus(throwable, orderId)
        }
    }

    override suspend fun acceptOrder(
        orderId: String,
        conditionsVersion: Int?,
        eta: Int?
    ): OrderCancelState {
        return try {
            val response = apiService.acceptOfferOrder(orderId, EvrivelDriverGatewayDtoOrderOfferAcceptRequestDto(eta, conditionsVersion))
            // Offer responses go through mapOfferTaking, while the broadcast path above uses
            // mapOrderTaking.
            OrderTakingResponseMapper().mapOfferTaking(response)
        } catch (throwable: Throwable) {
            toErrorStatus(throwable, orderId)
        }
    }

    override fun offerOrderAcceptanceChannel(): ReceiveChannel<OrderCancelState> {
        // Each call starts a new collecting coroutine in scope and returns a fresh channel.
        // Because there is no replay, the channel only sees updates emitted after that
        // subscription starts.
        return offerStatusFlow
            .produceIn(scope)
    }

    override fun broadcastOrderAcceptanceChannel(): ReceiveChannel<OrderCancelState> {
        return broadcastStatusFlow.produceIn(scope)
    }

    /**
     * This is the same flow broadcastOrderAcceptanceChannel reads, so every subscriber of either one
     * receives each update.
     */
    override fun acceptanceStatusUpdates(): SharedFlow<OrderCancelState> {
        return broadcastStatusFlow.asSharedFlow()
    }

    private class OfferStatusCollector(private val repository: AcceptOrderRepository) :
        FlowCollector<OrderCancelState> {
        override suspend fun emit(value: OrderCancelState) {
            // If there is no subscriber, the value is dropped at once. If there are subscribers,
            // emit suspends only when a slow one leaves the single buffer slot full.
            repository.broadcastStatusFlow.emit(value)
        }
    }

    private class BroadcastStatusCollector(private val repository: AcceptOrderRepository) :
        FlowCollector<OrderCancelState> {
        override suspend fun emit(value: OrderCancelState) {
            // Feeds offerStatusFlow, the flow behind offerOrderAcceptanceChannel, with values from
            // the cancel-reasons source.
            repository.offerStatusFlow.emit(value)
        }
    }

}
