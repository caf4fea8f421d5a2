/*
 * Loads an order's tracking numbers into a state flow and signals the screen to close when loading
 * fails. The state starts as an empty list, and setOrderId feeds a nullable id flow that the init
 * pipeline watches, so loading begins only once an id is set.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery.trackingnumbers

import androidx.lifecycle.viewModelScope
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
import trackingnumbers.TrackingNumbersState
import app.usecase2.TrackingNumbersUseCase

class TrackingNumbersViewModel(
    private val getTrackingNumbersUseCase: TrackingNumbersUseCase
) : BaseViewModel() {

    sealed class Event {
        object CloseRequested : Event()
    }

    // The last event is replayed to a collector that subscribes later
    private val mutableEvents = MutableSharedFlow<Event>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    val events: SharedFlow<Event> = mutableEvents

    private val mutableState = MutableStateFlow(TrackingNumbersState(emptyList()))
    val state: StateFlow<TrackingNumbersState> = mutableState

    /**
     * Null means no id yet, and filterNotNull holds the pipeline until one is set.
     */
    private val orderId = MutableStateFlow<String?>(null)

    /**
     * Setting the same id again does not reload, because a MutableStateFlow ignores a value equal
     * to its current one.
     */
    fun setOrderId(orderId: String) {
        this.orderId.value = orderId
    }

    /**
     * mapLatest cancels a load still running when a newer id arrives. After catch handles a
     * failure the pipeline completes, so ids set later load nothing.
     */
    init {
        // Loads the tracking numbers once an order id is set; a failure closes the screen
        orderId
            .filterNotNull()
            .mapLatest { getTrackingNumbersUseCase.execute(it) }
            .catch { mutableEvents.emit(Event.CloseRequested) }
            .onEach { trackingNumbers ->
                mutableState.update { TrackingNumbersState(trackingNumbers = trackingNumbers) }
            }
            .launchIn(viewModelScope)
    }
}
