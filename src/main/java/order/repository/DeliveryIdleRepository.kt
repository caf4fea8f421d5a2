/*
 * Merges three preference-backed streams into one shared stream of idle results, and sends
 * idle-related calls to the API. At construction it launches three coroutines in the base scope.
 * Each one wraps a source flow in a small Flow whose inner collector maps every item through
 * DeliveryOrderIdleMapper, and then forwards the result into idleFlow. setRoutePointIdle emits
 * into the same flow, so idleChanges subscribers see both mapped and locally built Started events.
 * The two API calls pass failures through errorMapper.
 */
package order.repository

import app.datasource.HostDependencies
import app.delivery.DeliveryOrderIdleMapper
import app.driver2.DriverApi.CountryCitiesApi
import app.driver2.DriverApi.DeliveryApi
import app.location.LocationMapper
import app.order2.OrderResult
import app.order5.DeliveryIdle
import app.order5.RoutePointType
import app.platform.TimeProvider
import driver.geo.Location2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import unnamed.DeliveryPointInfo
import unnamed.OrderCompletion2
import unnamed.OrderRejection2

internal class DeliveryIdleRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies,
    private val timeProvider: TimeProvider,
    private val countryCitiesSection: CountryCitiesApi
) : BaseRepository(dispatcher, dataProvider), DeliveryApi {

    /**
     * Built with default settings, so there is no replay and no buffer. emit suspends until every
     * current subscriber takes the value, and a value emitted while nobody collects is dropped.
     */
    private val idleFlow = MutableSharedFlow<OrderResult>()

    init {
        // The superclass constructor runs before this init block, so scope and preferences from
        // BaseRepository already exist when the collectors start.
        subscribeOnDataFlow()
    }

    /**
     * Each stream gets its own launch because collect suspends until its source ends. In one
     * coroutine, only the first stream would ever be collected.
     */
    private fun subscribeOnDataFlow() {
        scope.launch {
            StartEventFlow(
                flow = preferences.getRegistrationStatus(),
                mapper = DeliveryOrderIdleMapper(countryCitiesSection)
            ).collect(StartEventCollector(idleFlow))
        }

        scope.launch {
            // Document updates are mapped to Completed results via toIdleCompletion.
            StopEventFlow(
                flow = preferences.getDocuments(),
                mapper = DeliveryOrderIdleMapper(countryCitiesSection)
            ).collect(StopEventCollector(idleFlow))
        }

        scope.launch {
            // Vehicle status updates are mapped to Rejected results via toIdleRejection.
            UpdateEventFlow(
                flow = preferences.getVehicleStatus(),
                mapper = DeliveryOrderIdleMapper(countryCitiesSection)
            ).collect(UpdateEventCollector(idleFlow))
        }
    }

    override suspend fun sendIdleLocation(orderId: String, parcelId: String, location: Location2) {
        // Any failure other than the one noted below goes through errorMapper and is rethrown.
        runCatching {
            // Converts the location into the form that reportParcelLocation accepts.
            val mapped = LocationMapper().toMovementInfo(location)

            apiService.reportParcelLocation(orderId, parcelId, mapped)
        }.recover { error ->
            // A KotlinNullPointerException from the call counts as success
            if (error is KotlinNullPointerException) Unit else throw error
        }.getOrElse { throw errorMapper.map(it) }
    }

    override suspend fun setRoutePointIdle(
        orderId: String,
        parcelId: String,
        routePointType: RoutePointType,
        idle: DeliveryIdle
    ) {
        // Uses the end of the free period when it is known, otherwise the current time. For
        // example, an endsAt of 1000 gives a startTime of 1001. With a null free or endsAt and a
        // clock at 5000, startTime is 5001.
        val startDate = idle.free?.endsAt ?: timeProvider.timeMillis
        val startTime = startDate + 1

        // The same startTime fills both time arguments, a null free limit becomes 0, and the state
        // is always PAID. This emit suspends the caller until subscribers receive it.
        idleFlow.emit(
            value = OrderResult.Started(
                idle.freeLimitSeconds ?: 0L,
                startTime,
                startTime,
                OrderResult.Started.StartedState.PAID,
                parcelId,
                routePointType,
                orderId,
            )
        )
    }

    override suspend fun completeParcelIdle(orderId: String, parcelId: String) {
        // Uses the same success and error handling as sendIdleLocation.
        runCatching {
            apiService.confirmParcel(orderId, parcelId)
        }.recover { error ->
            // A KotlinNullPointerException from the call counts as success
            if (error is KotlinNullPointerException) Unit else throw error
        }.getOrElse { throw errorMapper.map(it) }
    }

    /**
     * The read-only view stops callers from emitting into the internal flow.
     */
    override fun idleChanges(): Flow<OrderResult> = idleFlow.asSharedFlow()

    /**
     * A cold adapter: every collect call starts a new collection of the source flow and maps each
     * DeliveryPointInfo with toIdleState.
     */
    private class StartEventFlow(
        private val flow: Flow<DeliveryPointInfo>,
        private val mapper: DeliveryOrderIdleMapper
    ) : Flow<OrderResult.Started> {
        override suspend fun collect(collector: FlowCollector<OrderResult.Started>) {
            flow.collect(StartEventMapper(collector, mapper))
        }

        private class StartEventMapper(
            private val collector: FlowCollector<OrderResult.Started>,
            private val mapper: DeliveryOrderIdleMapper
        ) : FlowCollector<DeliveryPointInfo> {

            override suspend fun emit(value: DeliveryPointInfo) {
                collector.emit(
                    mapper.toIdleState(value)
                )
            }
        }
    }

    /**
     * This collector takes OrderResult yet can collect Flow<OrderResult.Started>, because
     * FlowCollector is contravariant in its type parameter. The Stop and Update collectors below
     * do the same forwarding.
     */
    private class StartEventCollector(
        private val target: MutableSharedFlow<OrderResult>
    ) : FlowCollector<OrderResult> {

        override suspend fun emit(value: OrderResult) {
            target.emit(value)
        }
    }

    private class StopEventCollector(
        private val target: MutableSharedFlow<OrderResult>
    ) : FlowCollector<OrderResult> {

        override suspend fun emit(value: OrderResult) {
            target.emit(value)
        }
    }

    private class UpdateEventCollector(
        private val target: MutableSharedFlow<OrderResult>
    ) : FlowCollector<OrderResult> {

        override suspend fun emit(value: OrderResult) {
            target.emit(value)
        }
    }

    /**
     * The same adapter pattern as StartEventFlow, for OrderCompletion2 items.
     */
    private class StopEventFlow(
        private val flow: Flow<OrderCompletion2>,
        private val mapper: DeliveryOrderIdleMapper
    ) : Flow<OrderResult.Completed> {
        override suspend fun collect(collector: FlowCollector<OrderResult.Completed>) {
            flow.collect(StopEventMapper(collector, mapper))
        }

        private class StopEventMapper(
            private val collector: FlowCollector<OrderResult.Completed>,
            private val mapper: DeliveryOrderIdleMapper
        ) : FlowCollector<OrderCompletion2> {

            override suspend fun emit(value: OrderCompletion2) {
                collector.emit(
                    mapper.toIdleCompletion(value)
                )
            }
        }
    }

    /**
     * The same adapter pattern, for OrderRejection2 items mapped with toIdleRejection.
     */
    private class UpdateEventFlow(
        private val flow: Flow<OrderRejection2>,
        private val mapper: DeliveryOrderIdleMapper
    ) : Flow<OrderResult.Rejected> {
        override suspend fun collect(collector: FlowCollector<OrderResult.Rejected>) {
            flow.collect(UpdateEventMapper(collector, mapper))
        }

        private class UpdateEventMapper(
            private val collector: FlowCollector<OrderResult.Rejected>,
            private val mapper: DeliveryOrderIdleMapper
        ) : FlowCollector<OrderRejection2> {

            override suspend fun emit(value: OrderRejection2) {
                collector.emit(
                    mapper.toIdleRejection(value)
                )
            }
        }
    }
}
