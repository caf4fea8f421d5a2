/*
 * Sends the driver state fixed at construction to the change-state use case each time it is
 * invoked.
 */
package app.main

import kotlinx.coroutines.CoroutineScope
import ua.com.evrivel.uklondriver.base.model.driverstate.DriverState

internal class DriverStateSender(
    private val presenter: MainPresenter,
    private val state: DriverState
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        presenter.changeDriverStateUseCase.execute(state)
    }
}
