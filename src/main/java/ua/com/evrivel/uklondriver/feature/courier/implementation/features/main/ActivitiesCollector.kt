/*
 * Collects courier profile updates and copies each one's activities value into the view model's
 * menu UI state.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.main

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.courier5.CourierProfileInfo

internal class ActivitiesCollector(
    private val viewModel: CourierMainViewModel,
) : FlowCollector<CourierProfileInfo?> {

    override suspend fun emit(value: CourierProfileInfo?) {
        // A null profile or null activities leaves the state untouched.
        value?.activities?.let { activities ->
            viewModel.mutableUiState.update { it.withActivities(activities) }
        }
    }

}
