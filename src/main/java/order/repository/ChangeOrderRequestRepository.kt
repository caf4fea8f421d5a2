/*
 * Turns order-change traffic from the host into domain values and offers server calls for acting
 * on a change request. At construction, two collectors on scope feed StateChange items into
 * orderChangesFlow as ChangeOrderRequest values and OrderChangeState items into
 * rejectedStatusFlow. Consumers read these through getOrderChangesFlow and
 * getRejectedStatusesFlow. The accept, status and reject methods call apiService and route
 * failures through errorMapper; accept can return a failure state, while the other two rethrow the
 * mapped error.
 */
package order.repository

import app.datasource.HostDependencies
import app.errors.ClientError
import app.errors.NetworkError
import app.errors.ServerError
import app.logging2.Logger2
import app.order5.ChangeOrderRequest
import app.order5.OrderChangeState
import app.platform.TimeProvider
import app.driver2.DriverApi.ChangeOrderRequestApi2
import app.driver2.DriverApi.CountryCitiesApi
import app.driver2.DriverApi.SectorsApi2
import app.tcp5.buildOrderState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.produceIn
import order.mapper.OrderChangeStatusMapper
import unnamed.StateChange

internal class ChangeOrderRequestRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies,
    private val sectorsSection: SectorsApi2,
    private val countryCitiesSection: CountryCitiesApi,
    private val timeProvider: TimeProvider
) : BaseRepository(dispatcher, dataProvider), ChangeOrderRequestApi2 {

    /**
     * With no replay, an item emitted while nobody collects is never delivered later; the one-slot
     * buffer lets tryEmit succeed while a collector is one item behind.
     */
    private val orderChangesFlow = MutableSharedFlow<ChangeOrderRequest>(extraBufferCapacity = 1)
    private val rejectedStatusFlow = MutableSharedFlow<OrderChangeState>(extraBufferCapacity = 1)

    /**
     * Runs after the two flows above are initialized, so the collectors it launches always have a
     * flow to emit into.
     */
    init {
        subscribeOnDataFlow()
    }

    /**
     * The processing state only means the accept call returned without throwing; client, server
     * and network failures come back as OrderChangeFailed instead of an exception.
     */
    override suspend fun acceptChangeOrderRequest(orderId: String, requestId: String): OrderChangeState {
        return try {
            apiService.acceptChangeOrderRequest(orderId, requestId)
            OrderChangeState.OrderChangeProcessing
        } catch (throwable: Throwable) {
            throwable.toRequestFailure(orderId)
        }
    }

    override suspend fun getChangeOrderRequestStatus(orderId: String, requestId: String): OrderChangeState {
        return try {
            OrderChangeStatusMapper()
                .mapStatus(apiService.getChangeOrderRequestStatus(orderId, requestId))
        } catch (throwable: Throwable) {
            throw errorMapper.map(throwable)
        }
    }

    override suspend fun rejectChangeOrderRequest(orderId: String, requestId: String) {
        try {
            apiService.rejectChangeOrderRequest(orderId, requestId)
        } catch (throwable: Throwable) {
            throw errorMapper.map(throwable)
        }
    }


    /**
     * emit can suspend, so it is launched in scope rather than called from the collector directly.
     */
    private fun onOrderChangesRequestRejectedReceived(status: OrderChangeState) {
        scope.launch {
            rejectedStatusFlow.emit(status)
        }
    }

    /**
     * The current state is built with the extra "cur" argument and the new state without it.
     * receivedTme records when the change was mapped here.
     */
    private fun onOrderChangesRequestReceived(stateChange: StateChange) {
        val uid = stateChange.uid
        val oldOrderState =
            buildOrderState(stateChange.currentState, sectorsSection, countryCitiesSection, timeProvider, "cur")
        val newOrderState =
            buildOrderState(stateChange.newState, sectorsSection, countryCitiesSection, timeProvider)
        Logger2.logVerbose("Changed current Order is mapped: \n$oldOrderState")
        Logger2.logVerbose("Changed new Order is mapped: \n$newOrderState")
        val receivedTme = timeProvider.getTimeMillis()
        // The result of tryEmit is not checked, so a request that finds the buffer full is dropped
        // rather than waited on.
        orderChangesFlow.tryEmit(
            ChangeOrderRequest(
                uid,
                oldOrderState,
                newOrderState,
                receivedTme
            )

        )
    }

    /**
     * Each call starts its own producer in scope, giving every caller a separate channel that runs
     * until cancelled.
     */
    override fun getRejectedStatusesFlow(): ReceiveChannel<OrderChangeState> {
        return rejectedStatusFlow.produceIn(scope)
    }

    private fun subscribeOnDataFlow(): Unit {
        scope.launch {
            getPreferences().getTariffGroups()
                .collect { onOrderChangesRequestReceived(it) }
        }
        scope.launch {
            getPreferences().getDriverStatus()
                .collect { onOrderChangesRequestRejectedReceived(it) }
        }
    }



    override fun getOrderChangesFlow(): SharedFlow<ChangeOrderRequest> {
        return orderChangesFlow.asSharedFlow()
    }

    /**
     * Example: a mapped NetworkError becomes OrderChangeFailed(orderId, error), while a mapped
     * error of any other type is thrown.
     */
    private fun Throwable.toRequestFailure(orderId: String): OrderChangeState.OrderChangeFailed {
        return when (val error = errorMapper.map(this)) {
            is ClientError,
            is ServerError,
            is NetworkError -> OrderChangeState.OrderChangeFailed(orderId, error)

            else -> throw error
        }
    }

    private companion object

}
