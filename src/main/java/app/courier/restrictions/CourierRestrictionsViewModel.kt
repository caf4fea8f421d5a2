/*
 * Loads the courier restrictions once, when the view model is created, and exposes them to the UI
 * as a read-only state flow. The state starts with an empty list. The provider is called on the
 * injected IO dispatcher, and a successful result replaces that list.
 */
package app.courier.restrictions

import androidx.lifecycle.viewModelScope
import app.restriction.CourierRestriction
import base.BaseViewModel
import courier.restrictions.CourierRestrictionsProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CourierRestrictionsViewModel(
    ioDispatcher: CoroutineDispatcher,
    private val getCourierRestrictionsUseCase: CourierRestrictionsProvider,
) : BaseViewModel() {

    private val mutableState = kotlinx.coroutines.flow.MutableStateFlow(ViewState.empty())

    val state: kotlinx.coroutines.flow.StateFlow<CourierRestrictionsViewModel.ViewState> = mutableState

    init {
        viewModelScope.launch {
            // Any exception from the provider is caught here and dropped. On failure the state
            // keeps its empty list, and nothing is retried or reported.
            runCatching {
                withContext(ioDispatcher) {
                    getCourierRestrictionsUseCase.restrictions()
                }
            }.onSuccess { restrictions ->
                mutableState.update {
                    it.copy(courierRestrictions = restrictions)
                }
            }
        }
    }

    data class ViewState(
        val courierRestrictions: List<CourierRestriction>,
    ) {
        companion object {
            /**
             * This empty list is what the UI sees before the load finishes, and afterwards too if
             * the load failed.
             */
            fun empty(): ViewState = ViewState(emptyList())
        }
    }
}
