/*
 * Holds the driver state in a state flow that starts as FREE and mirrors the state stream from the
 * base's preferences source. A change request goes to the API service first, and the new state is
 * emitted only after that call returns. On failure, the flow is set to BUSY if FREE was requested
 * and to FREE otherwise, and the mapped error is rethrown. Clearing resets the flow to FREE
 * without calling the server.
 */
package order.repository

import app.driver2.DriverApi
import app.datasource.HostDependencies
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ua.com.evrivel.uklondriver.base.model.driverstate.DriverState

internal class DriverStateRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies
) : BaseRepository(dispatcher, dataProvider), DriverApi.DriverStateApi2 {

    private val driverState: MutableStateFlow<DriverState> = MutableStateFlow(DriverState.FREE)

    init {
        subscribeOnDataFlow()
    }
    override suspend fun changeDriverState(driverState: DriverState) {
        try {
            apiService.changeDriverState(driverState.state)
        } catch (error: Throwable) {
            // Example: requesting BUSY when the call throws sets the flow to FREE, and the caller
            // gets the mapped error instead of a state change.
            toggleDriverState(driverState)
            throw errorMapper.map(error)
        }
        this.driverState.emit(driverState)
    }

    override suspend fun clearData() {
        driverState.value = DriverState.FREE
    }

    private fun subscribeOnDataFlow() {
        scope.launch {
            preferences.getDriverState().collect(DriverStateCollector())
        }
    }

    override fun observeDriverState() = driverState.asStateFlow()

    // Sets the state opposite to the one that could not be applied
    private fun toggleDriverState(driverState: DriverState) {
        this.driverState.value =
            if (driverState == DriverState.FREE) DriverState.BUSY else DriverState.FREE
    }

    /**
     * Copies each state from the preferences stream into the flow, so later stored values override
     * earlier local changes.
     */
    private inner class DriverStateCollector : FlowCollector<DriverState> {
        override suspend fun emit(value: DriverState) {
            driverState.emit(value)
        }
    }
}
