/*
 * Callback that hides the general progress flag and marks fast search as in progress.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.main

import kotlinx.coroutines.flow.update
import app.main.state.ProgressState

class SetInProgressAction(
    private val viewModel: CourierMainViewModel,
) : () -> Unit {

    override operator fun invoke() {
        // update reapplies the lambda if the state changes concurrently, so both fields are set
        // together from the latest state.
        viewModel.mutableUiState.update { state ->
            state.copy(
                showProgress = false,
                actionsState = state.actionsState.copy(
                    fastSearchProgressState = ProgressState.IN_PROGRESS,
                ),
            )
        }
    }
}
