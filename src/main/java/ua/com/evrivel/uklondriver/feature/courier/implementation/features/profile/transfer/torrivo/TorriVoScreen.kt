/*
 * View model for the transfer completion screen: it exposes a StateFlow of ViewState for the
 * composable and a SharedFlow of one-off navigation events. setInitialData is meant to run first.
 * It either emits navigation when there is no wallet, or fetches the wallet's balance and
 * publishes the amount with its currency symbol.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.transfer.torrivo

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.courier.usecase.GetWalletBalanceUseCase

class TorriVoScreen(
    private val getWalletBalanceUseCase: GetWalletBalanceUseCase
) : BaseViewModel() {

    private val mutableState = MutableStateFlow(ViewState.initial())
    val state = mutableState.asStateFlow()

    private val mutableEvents = MutableSharedFlow<Event>()
    val events = mutableEvents.asSharedFlow()

    /**
     * Both this and setInitialData emit on a shared flow with no replay, so an event emitted while
     * nothing collects events is not delivered later.
     */
    fun onDoneClicked(): Job = viewModelScope.launch { mutableEvents.emit(Event.NavigateToMainActivity) }

    fun setInitialData(walletId: String?, amount: Int): Job = viewModelScope.launch {
        // A null wallet id skips the fetch and leaves the state at its initial value, sending the
        // user back instead.
        if (walletId == null) {
            mutableEvents.emit(Event.NavigateToMainActivity)
            return@launch
        }
        val response = getWalletBalanceUseCase.fetchWalletBalance(walletId = walletId)
        mutableState.update {
            // The amount is not localised: 250 becomes "250". Only the currency symbol comes from
            // the fetched balance.
            ViewState(
                formattedAmount = amount.toString(),
                currencySymbol = response.currencySymbol
            )
        }
    }

    data class ViewState(
        val formattedAmount: String,
        val currencySymbol: String
    ) {

        companion object {

            fun initial() = ViewState(
                formattedAmount = "",
                currencySymbol = ""
            )
        }
    }

    sealed class Event {

        data object NavigateToMainActivity : Event()
    }
}
