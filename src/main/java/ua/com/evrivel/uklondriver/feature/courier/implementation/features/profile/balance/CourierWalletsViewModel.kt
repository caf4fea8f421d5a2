/*
 * Loads the courier's wallet list as soon as the view model is created and again on each reload,
 * fetching it on the injected IO dispatcher. Results and failures become a single observable
 * state. A separate flag tracks whether a request is running. Wallet taps become one-off
 * navigation events.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.balance

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import app.wallet.WalletDetails
import base.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.usecase2.GetWalletsUseCase

class CourierWalletsViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val getWalletsUseCase: GetWalletsUseCase
) : BaseViewModel() {

    @Stable
    sealed interface WalletsState {
        data class Loaded(val walletDetails: List<WalletDetails>) : WalletsState
        data class Error(val error: Throwable) : WalletsState
    }

    sealed interface WalletEvent {
        data class ToWalletDetails(val walletId: String) : WalletEvent
    }

    /**
     * Starts as an empty Loaded list, so the UI shows no wallets before the first response
     * arrives.
     */
    private val mutableState: MutableStateFlow<WalletsState> = MutableStateFlow(
        WalletsState.Loaded(emptyList())
    )
    val state: StateFlow<WalletsState> = mutableState.asStateFlow()

    /**
     * With no replay, an event emitted while nothing is collecting is dropped.
     */
    private val eventChannel = MutableSharedFlow<WalletEvent>()
    val events = eventChannel.asSharedFlow()

    private val mutableLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()

    init {
        makeWalletsRequest()
    }

    private fun makeWalletsRequest(): DisposableHandle = viewModelScope.launch {
        mutableLoading.update { true }
        val result = runCatching {
            withContext(ioDispatcher) {
                getWalletsUseCase.execute()
            }
        }

        result.onSuccess { wallets ->
            mutableState.update { WalletsState.Loaded(wallets) }
        }

        result.onFailure { error ->
            mutableState.update { WalletsState.Error(error) }
        }
    }.invokeOnCompletion {
        mutableLoading.update { false }
    }

    /**
     * Each call launches an independent request, and whichever finishes last decides the state.
     */
    fun reload() {
        makeWalletsRequest()
    }

    fun onWalletClicked(walletId: String?) = viewModelScope.launch {
        // A null id emits nothing.
        walletId?.let { id ->
            eventChannel.emit(WalletEvent.ToWalletDetails(id))
        }
    }

}
