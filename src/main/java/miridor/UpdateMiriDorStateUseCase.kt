/*
 * Sets the running flag, then also saves the current state copied with that flag, so the stored
 * state carries it too.
 */
package miridor

import app.driver2.DriverApi.DispatcherStateApi

class UpdateMiriDorStateUseCase(
    private val miriDorSection: DispatcherStateApi
) {
    suspend fun execute(isActive: Boolean) {
        miriDorSection.setRunning(isActive)

        val state = miriDorSection.getState()
        val newState = state.copy(isRunning = isActive)
        miriDorSection.saveState(newState)
    }
}
