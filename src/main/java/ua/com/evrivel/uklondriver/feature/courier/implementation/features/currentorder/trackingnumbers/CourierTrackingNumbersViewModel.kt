/*
 * Loads the tracking numbers for one order and exposes them as screen state, with a close event
 * when loading fails. loadTrackingNumbers stores the order id, and the pipeline started in init
 * loads each non-null id through the use case and replaces the state with the result.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.trackingnumbers

import androidx.lifecycle.viewModelScope

import app.courier.usecase.GetCourierTrackingNumbersUseCase
import app.logging2.Logger2
import app.order5.TrackingNumberItem

import base.BaseViewModel

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class CourierTrackingNumbersViewModel(
    private val getTrackingNumbersUseCase: GetCourierTrackingNumbersUseCase
) : BaseViewModel() {

    // Event

    sealed class ViewEvent {
        data object Close : ViewEvent()

    }

    // State

    data class ViewState(
        val trackingNumbers: List<TrackingNumberItem> = emptyList()
    )

    // Impl

    private val _events = MutableSharedFlow<ViewEvent>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )
    /**
     * A replay of one lets a collector that subscribes after a failure still receive Close.
     */
    val events: SharedFlow<ViewEvent> = _events
    private val _state = MutableStateFlow(ViewState())
    val state: StateFlow<ViewState> = _state
    /**
     * This stays null until the first load, and because a state flow ignores a value equal to the
     * current one, setting the same id again does not reload.
     */
    private val orderIdState = MutableStateFlow<String?>(null)

    init {
        // mapLatest cancels any load still running when a new id arrives.
        orderIdState
            .filterNotNull()
            .mapLatest { orderId ->
                getTrackingNumbersUseCase.execute(orderId)
            }
            .catch { exception ->
                Logger2.logWarning("${this@CourierTrackingNumbersViewModel.javaClass.name} load tracking numbers exception: $exception, message: ${exception.message}")
                // catch ends the collection, so after a failure, later ids start no new load.
                _events.emit(ViewEvent.Close)
            }
            .onEach { trackingNumbers ->
                _state.update {
                    ViewState(trackingNumbers = trackingNumbers)
                }
            }
            .launchIn(viewModelScope)
    }

    // Interface

    fun loadTrackingNumbers(orderId: String) {
        orderIdState.value = orderId
    }

}
