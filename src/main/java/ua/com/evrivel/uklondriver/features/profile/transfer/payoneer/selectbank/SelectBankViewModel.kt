/*
 * Drives the bank-selection screen. initSelectedBank seeds a remembered choice and starts the
 * first load, and ErrorUpdateClick reloads. Each load shows progress, fetches banks on the I/O
 * dispatcher, then shows the list, or Error when the fetch fails or returns nothing. Picking a
 * bank shows a check mark for a second and then emits the choice as a result effect.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.payoneer.selectbank

import androidx.lifecycle.viewModelScope
import app.payment4.BankInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.mvi.MviViewModel
import app.ui2.CheckMarkStyle
import app.payment3.PayoneerBanksLoader

class SelectBankViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val getPayoneerBanksUseCase: PayoneerBanksLoader
) : MviViewModel<SelectBankState, SelectBankEvent, SelectBankEffect>(SelectBankState.Content()) {

    /**
     * Kept outside the state so the choice survives reloads, which rebuild Content from scratch.
     */
    private var selectedBank: BankInfo? = null

    override fun onEvent(event: SelectBankEvent) {
        when (event) {
            SelectBankEvent.BackClicked -> offerEffect(SelectBankEffect.Finish)
            is SelectBankEvent.BankSelected -> onBankSelected(event.selection)
            SelectBankEvent.ErrorUpdateClick -> loadBanks()
        }
    }

    fun initSelectedBank(bank: BankInfo?) {
        // A bank is set here only while none is remembered, so a later call does not overwrite a
        // choice already made.
        if (selectedBank == null) selectedBank = bank
        loadBanks()
    }

    private fun loadBanks() {
        viewModelScope.launch {
            runCatching {
                // Replaces any shown list with an empty loading Content until the fetch ends.
                updateState { SelectBankState.Content(progress = true) }
                withContext(ioDispatcher) {
                    getPayoneerBanksUseCase.getPayoneerBanks()
                }
            }.onSuccess { banks ->
                updateState {
                    // An empty list gets the same Error state as a failure, so ErrorUpdateClick
                    // can reload it.
                    if (banks.isEmpty()) {
                        SelectBankState.Error(progress = false)
                    } else {
                        SelectBankState.Content(progress = false, banks = banks, selectedBank = selectedBank)
                    }
                }
            }.onFailure {
                updateState { SelectBankState.Error(progress = false) }
            }
        }
    }

    private fun onBankSelected(bank: BankInfo) {
        selectedBank = bank
        viewModelScope.launch {
            updateState {
                (it as SelectBankState.Content).copy(
                    progress = true,
                    typedProgress = CheckMarkStyle.CHECK_MARK,
                    selectedBank = bank
                )
            }

            // Show the check mark for a second before returning the selection
            delay(1_000)

            updateState {
                (it as SelectBankState.Content).copy(
                    progress = false,
                    typedProgress = CheckMarkStyle.DEFAULT
                )
            }

            // Emitted after the check mark is reset, about one second after the tap.
            offerEffect(SelectBankEffect.FinishWithResult(bank))
        }
    }
}
