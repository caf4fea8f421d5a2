/*
 * Asks the driver state section to switch to the given state and, only when the new state is BUSY
 * and the switch succeeded, refreshes the order store.
 */
package app.usecase2

import app.driver2.DriverApi
import ua.com.evrivel.uklondriver.base.model.driverstate.DriverState
import kotlin.coroutines.cancellation.CancellationException

class ChangeDriverStateUseCase(
    private val driverStateSection: DriverApi.DriverStateApi2,
    private val tempOrderSection: DriverApi.OrderStoreApi,
) {
    suspend fun execute(driverState: DriverState) {
        try {
            driverStateSection.changeDriverState(driverState)
        } catch (exception: CancellationException) {
            // Cancellation is rethrown so coroutine cancellation still propagates; any other
            // failure ends execute quietly and skips the BUSY refresh.
            throw exception
        } catch (exception: Throwable) { return }

        if (driverState == DriverState.BUSY) {
            tempOrderSection.refreshData()
        }
    }
}
