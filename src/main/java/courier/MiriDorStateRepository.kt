/*
 * Keeps the dispatcher state in a MutableStateFlow that starts from a default MiriDorState and is
 * exposed read-only to observers. refreshDispatcherState changes only the isRunning flag of the
 * current state. saveState replaces the whole state, and refreshData resets it to the default.
 * setRunning calls a session endpoint and does not touch the stored state.
 */
package courier

import app.driver2.DriverApi
import app.datasource.HostDependencies
import app.courier3.MiriDorState
import app.courier3.DispatcherStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import order.repository.BaseRepository

class MiriDorStateRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies,
) : BaseRepository(
    dispatcher = dispatcher,
    dataProvider = dataProvider,
), DriverApi.DispatcherStateApi {

    private val dispatcherState = MutableStateFlow(MiriDorState())

    // Failures are ignored; the current state is kept as it is
    override suspend fun refreshDispatcherState() {
        runCatching {
            val status = getState()
            val dispatcherResponse = getApiService().getDispatchingStatus()
            // isRunning is true only when the mapped status equals ACTIVE.
            val isBusy = DispatcherStatus.fromValue(dispatcherResponse.status?.value) == DispatcherStatus.ACTIVE
            dispatcherState.emit(status.copy(isRunning = isBusy))
        }
    }

    override suspend fun setRunning(isActive: Boolean) {
        // A KotlinNullPointerException from either call is absorbed by recoverCatching, so
        // getOrThrow returns Unit. Any other error is mapped and thrown.
        runCatching {
            if (isActive) {
                getApiService().endSession()
            } else {
                getApiService().resetDeviceSession()
            }
        }.recoverCatching {
            // Errors of this type count as success
            if (it !is KotlinNullPointerException) throw getErrorMapper().map(it)
        }.getOrThrow()
    }

    override suspend fun refreshData() {
        // tryEmit on a MutableStateFlow does not suspend and always succeeds, so the reset takes
        // effect immediately.
        dispatcherState.tryEmit(MiriDorState())
    }

    /**
     * Returns a snapshot. Later updates are visible only through observeDispatcherState.
     */
    override fun getState(): MiriDorState = dispatcherState.value

    override suspend fun saveState(dispatcherState: MiriDorState) {
        this.dispatcherState.emit(dispatcherState)
    }

    override fun observeDispatcherState(): StateFlow<MiriDorState> = dispatcherState.asStateFlow()
}
