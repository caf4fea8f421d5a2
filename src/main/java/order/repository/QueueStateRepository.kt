/*
 * Caches the driver's latest queue state and republishes queue state and queue info as hot shared
 * flows. At construction, two collectors on the preference flows start in the base scope. Each
 * value reaches an update method that emits it from a new coroutine. The cached state backs
 * getDriverQueueState and getSectorId, and refreshData clears it.
 */
package order.repository

import app.datasource.HostDependencies
import app.driver2.DriverApi.SupportApi
import driver.queue.DriverQueueInfo
import driver.queue.DriverQueueState
import driver.queue.QueueMembershipState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class QueueStateRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies
) : BaseRepository(
    dispatcher = dispatcher,
    dataProvider = dataProvider
), SupportApi {

    /**
     * Null until the first accepted update and again after refreshData; while null, the re-enqueue
     * guard below lets every state through.
     */
    private var driverQueueState: DriverQueueState? = null
    /**
     * With no replay, a collector only sees states emitted after it subscribes; the one-slot
     * buffer lets emit go one value ahead of a busy collector.
     */
    private val queueStateFlow = MutableSharedFlow<DriverQueueState>(
        replay = 0,
        extraBufferCapacity = 1
    )
    private val queueInfoFlow = MutableSharedFlow<DriverQueueInfo>(
        replay = 0,
        extraBufferCapacity = 1
    )

    init {
        subscribeOnDataFlow()
    }

    private fun subscribeOnDataFlow() {
        scope.launch {
            preferences.getVehicleTicket().collect { state ->
                updateDriverQueueState(state)
            }
        }
        scope.launch {
            preferences.getReceipts().collect { info ->
                updateDriverQueueInfo(info)
            }
        }
    }

    private fun updateDriverQueueState(newState: DriverQueueState) {
        // A pending re-enqueue is not overwritten by a plain ready-for-enqueue update
        if (driverQueueState?.queueState == QueueMembershipState.READY_FOR_RE_ENQUEUE
            && newState.queueState == QueueMembershipState.READY_FOR_ENQUEUE
        ) {
            // Held READY_FOR_RE_ENQUEUE plus incoming READY_FOR_ENQUEUE: the field keeps the old
            // state and nothing is emitted.
            return
        }
        driverQueueState = newState
        // Emitting in a launched coroutine lets this plain function hand off values without
        // suspending the collector.
        scope.launch {
            queueStateFlow.emit(value = newState)
        }
    }

    private fun updateDriverQueueInfo(info: DriverQueueInfo) {
        scope.launch {
            queueInfoFlow.emit(value = info)
        }
    }

    override fun subscribeToSector(sectorId: String) = preferences.dismissAlert(sectorId = sectorId)

    override suspend fun refreshData() {
        driverQueueState = null
    }

    override fun unsubscribeFromSector(sectorId: String) = preferences.removeSavedAddress(sectorId = sectorId)

    override fun getDriverQueueInfoFlow(): SharedFlow<DriverQueueInfo> = queueInfoFlow.asSharedFlow()

    override fun getDriverQueueState(): DriverQueueState? = driverQueueState

    /**
     * Reads the cached state, so it needs an accepted update since the last refreshData.
     */
    override fun getSectorId(): String = driverQueueState?.sectorId!!

    override fun getDriverQueueStateFlow(): SharedFlow<DriverQueueState> = queueStateFlow.asSharedFlow()
}
