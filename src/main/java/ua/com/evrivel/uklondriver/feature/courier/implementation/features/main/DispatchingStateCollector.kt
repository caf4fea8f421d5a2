/*
 * Maps each dispatching state onto the view model's loading or fast search status setters.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.main

import app.courier3.MiriDorState
import app.main.state.ProgressState

class DispatchingStateCollector(private val viewModel: CourierMainViewModel) {

    suspend operator fun invoke(dispatchingState: MiriDorState) {
        // Restrictions are checked first, so a running state with restrictions goes to the loading
        // setter; only without restrictions does isRunning choose IN_PROGRESS over DEFAULT.
        when {
            dispatchingState.hasRestrictions -> viewModel.invokeSetLoading(
                dispatchingState.hasActiveRestriction,
                dispatchingState.isRunning,
            )

            dispatchingState.isRunning -> viewModel.invokeSetFastSearchStatus(ProgressState.IN_PROGRESS)
            else -> viewModel.invokeSetFastSearchStatus(ProgressState.DEFAULT)
        }
    }
}
