/*
 * Writes each new location into the map section of the view model's UI state, leaving all other
 * state as it was.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.main

import geo.Location
import kotlinx.coroutines.flow.update

internal class LocationStateContinuation(
    private val viewModel: CourierMainViewModel,
) {
    operator fun invoke(location: Location) {
        viewModel.mutableUiState.update {
            it.copy(mapState = it.mapState.copy(location = location))
        }
    }
}
