/*
 * Loads an archived courier order by id on the injected IO dispatcher, maps it into buyout line
 * items plus a total, and publishes them as Loaded state. A missing id or any exception while
 * loading or mapping emits ToBack on the event flow instead. The state stays Default until setup
 * is called and its fetch succeeds.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.orders.buyout

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import app.buyout.BuyoutItem
import app.buyout.BuyoutItemMapper
import app.domain.OrderKind
import app.resources.StringProvider
import app.usecase2.OrderArchiveUseCase
import base.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class CourierBuyoutDetailsViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val getArchiveOrderUseCase: OrderArchiveUseCase,
    private val resourceProvider: StringProvider
) : BaseViewModel() {

    @Stable
    sealed interface ViewState {
        data object Default : ViewState
        /**
         * The total comes from the mapper as its own BuyoutItem; it is not summed from items here.
         */
        data class Loaded(val items: List<BuyoutItem>, val total: BuyoutItem) : ViewState
    }

    sealed interface ViewModelEvent {
        data object ToBack : ViewModelEvent
    }

    private val _uiState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Default)
    val uiState: StateFlow<ViewState> = _uiState.asStateFlow()
    /**
     * The last event is replayed, so a ToBack emitted before the screen collects (setup runs in
     * onCreate, collection starts at STARTED) still reaches it.
     */
    private val _eventFlow = MutableSharedFlow<ViewModelEvent>(replay = 1)
    val eventFlow = _eventFlow.asSharedFlow()

    /**
     * runCatching wraps both the use case call and the mapping, so an exception thrown by either
     * ends in ToBack.
     */
    private suspend fun fetchArchiveOrder(archiveOrderId: String) {
        runCatching {
            withContext(ioDispatcher) {
                val order =
                    getArchiveOrderUseCase.execute(archiveOrderId, OrderKind.COURIER, false)
                BuyoutItemMapper(resourceProvider).mapArchiveOrder(archiveOrder = order)
            }
        }.onSuccess { (items, total) ->
            _uiState.update { oldState -> ViewState.Loaded(items = items, total = total) }
        }.onFailure {
            _eventFlow.emit(ViewModelEvent.ToBack)
        }
    }

    /**
     * Emits the same event as the failure path, so the screen has one way to close.
     */
    fun onBackPressed() = viewModelScope.launch {
        _eventFlow.emit(ViewModelEvent.ToBack)
    }

    /**
     * A null id cannot be fetched, so the screen is sent back at once; each call launches its own
     * fetch.
     */
    fun setup(archiveOrderId: String?) = viewModelScope.launch {
        if (archiveOrderId != null) fetchArchiveOrder(archiveOrderId) else _eventFlow.emit(ViewModelEvent.ToBack)
    }

}
