/*
 * Keeps the current order id and turns user taps into one-time navigation events. updateOrderId
 * has to run first, because both contact actions read the stored id. Each event goes out on
 * viewModelScope through navigationFlow.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.contact.returning

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CourierContactForReturnViewModel : BaseViewModel() {

    private val state = MutableStateFlow(ViewState())
    private val uiState: StateFlow<ViewState> = state

    /**
     * Built with default settings, so it has no replay: an event emitted while nothing collects
     * navigationFlow is lost.
     */
    private val navigationEvents = MutableSharedFlow<NavigationAction>()
    val navigationFlow: SharedFlow<NavigationAction> = navigationEvents

    fun updateOrderId(orderId: String) {
        state.update { it.copy(orderId = orderId) }
    }

    /**
     * Launching a coroutine here lets the public callers stay non-suspending.
     */
    private fun updateNavigationAction(action: NavigationAction) {
        viewModelScope.launch { navigationEvents.emit(action) }
    }

    fun navigateBack() = updateNavigationAction(NavigationAction.ToBack)

    /**
     * Does nothing while orderId is still null, its starting value.
     */
    fun contactWithOperator() {
        state.value.orderId?.let { id ->
            updateNavigationAction(NavigationAction.ToContactWithOperator(id))
        }
    }

    /**
     * Same null guard as contactWithOperator.
     */
    fun contactWithSender() {
        state.value.orderId?.let { id ->
            updateNavigationAction(NavigationAction.ToContactWithSender(id))
        }
    }

    sealed interface NavigationAction {
        data object ToBack : NavigationAction
        data class ToContactWithOperator(val orderId: String) : NavigationAction
        data class ToContactWithSender(val orderId: String) : NavigationAction
    }

    @Stable
    data class ViewState(
        val orderId: String? = null
    )
}
