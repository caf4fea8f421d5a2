/*
 * Applies each high-demand areas result to the main screen: a success puts the image bytes into
 * the map overlay state, and a failure cancels the areas job and sets the default error dialog.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.main

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.main.state.MainScreenEvent
import app.main.state.OverlaysState

class ImageCollector(private val viewModel: CourierMainViewModel) : FlowCollector<Result<ByteArray>> {
    override suspend fun emit(value: Result<ByteArray>) {

        // The success and failure branches are separate checks, and exactly one of them runs for
        // any Result.
        if (value.isSuccess) {
            value.getOrThrow().let { image ->
                viewModel.mutableUiState.update {
                    it.copy(
                        fabsState = it.fabsState.copy(
                            overlaysState = OverlaysState.HighDemandAres(areas = image),
                        ),
                    )
                }
            }
        }

        value.exceptionOrNull()?.let {
            viewModel.highDemandAreasJob?.cancel()
            viewModel.mutableUiState.update {
                it.copy(dialogState = MainScreenEvent.DefaultError)
            }
        }
    }
}
