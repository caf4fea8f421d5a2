/*
 * Loads the wallet list into a StateFlow of Resource, and sends navigation requests through a
 * separate SharedFlow. The first request starts in init, so collectors first see Loading, and
 * onRefresh repeats the same request.
 */
package ua.com.evrivel.uklondriver.features.profile.fleets

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.resource.Resource
import app.usecase2.GetWalletsUseCase
import app.wallet.WalletDetails

class FleetsViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val getWalletsUseCase: GetWalletsUseCase,
) : BaseViewModel() {

    /**
     * With no replay or buffer, an event reaches only collectors subscribed at the moment it is
     * emitted.
     */
    private val actionChannel = MutableSharedFlow<Event>()
    val actionFlow: SharedFlow<Event> = actionChannel

    private val walletsStateMutable = MutableStateFlow<Resource<List<WalletDetails>>>(Resource.Loading())
    val walletsState: StateFlow<Resource<List<WalletDetails>>> = walletsStateMutable

    init {
        makeWalletsRequest()
    }

    private fun makeWalletsRequest() {
        // Resetting to Loading before each request makes a refresh after Success or Error show
        // progress again.
        walletsStateMutable.value = Resource.Loading()
        viewModelScope.launch {
            // The use case runs on ioDispatcher, and its result or thrown exception becomes
            // Success or Error.
            runCatching {
                withContext(ioDispatcher) { getWalletsUseCase.execute() }
            }.onSuccess { data ->
                walletsStateMutable.value = Resource.Success(data)
            }.onFailure { e ->
                walletsStateMutable.value = Resource.Error(e)
            }
        }
    }

    fun onRefresh() {
        makeWalletsRequest()
    }

    fun onWalletClicked(id: String?) {
        // A null id is ignored, so no event is emitted.
        id?.let {
            // emit suspends, so it needs its own coroutine here.
            viewModelScope.launch { actionChannel.emit(Event.WalletClicked(id)) }
        }
    }

    sealed class Event {
        class WalletClicked(val walletId: String) : Event()
    }
}
