/*
 * Loads a wallet's pending replenishment payments and an info link, and exposes them as one state
 * flow plus one-shot events. The screen calls setWalletId first: a non-null id starts two
 * independent coroutines that do their work on ioDispatcher, and each fills a different field of
 * ViewState. A null id emits WalletIdMissing instead. Failures in either load are only logged, so
 * the state keeps its empty list or null URL.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.balance.pendingreplenishments

import androidx.lifecycle.viewModelScope
import app.resource.emitWhenCollected
import base.BaseViewModel
import app.courier.contacts.GetMiriDorInfoUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging2.Logger2
import app.money.MoneyAmount
import app.payment4.PendingReplenishmentPayments
import app.courier.replenishments.PendingReplenishmentItem
import app.usecase2.GetCurrencyNameUseCase
import app.usecase2.UpdateWalletUseCase

class CourierPendingReplenishmentViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val getPendingReplenishmentPaymentsUseCase: UpdateWalletUseCase,
    private val getContactResourcesUseCase: GetMiriDorInfoUseCase,
    private val getCurrencySymbolByCodeUseCase: GetCurrencyNameUseCase,
) : BaseViewModel() {

    /**
     * Starts with an empty list and no URL, so observers get a valid state before any load
     * finishes.
     */
    private val mutableState = MutableStateFlow(
        ViewState(
            pendingReplenishments = emptyList(),
            replenishmentInfoUrl = null,
        )
    )
    val state: StateFlow<ViewState> = mutableState

    /**
     * With no replay and no buffer, a value sent by emit while nothing is collecting is dropped
     * rather than queued.
     */
    private val mutableEvents = MutableSharedFlow<ViewEvent>()
    val events: SharedFlow<ViewEvent> = mutableEvents

    /**
     * The two loads run in parallel in no fixed order. Each update copies only its own field
     * atomically, so neither result overwrites the other.
     */
    fun setWalletId(walletId: String?) {
        if (walletId != null) {
            loadPendingReplenishments(walletId)
            loadReplenishmentInfo()
        } else {
            viewModelScope.launch {
                mutableEvents.emitWhenCollected(ViewEvent.WalletIdMissing)
            }
        }
    }

    fun onInfoClicked(url: String) {
        viewModelScope.launch { mutableEvents.emit(ViewEvent.OpenInfoUrl(url)) }
    }

    private fun loadPendingReplenishments(walletId: String) {
        viewModelScope.launch {
            // If the use case returns null or a null item list, the state gets an empty list.
            runCatching {
                withContext(ioDispatcher) {
                    getPendingReplenishmentPaymentsUseCase.execute(walletId, isNeedForciblyUpdate = false)
                }
            }.onSuccess { payments ->
                mutableState.update { it.copy(pendingReplenishments = mapPendingPayments(payments?.items.orEmpty())) }
            }.onFailure { error ->
                Logger2.instance.logVerbose("${javaClass.name} getPendingReplenishmentPayments cache failed: $error")
            }
        }
    }

    /**
     * Produces one output item per input, in the same order. A missing amount becomes
     * MoneyAmount.zero, and the timestamps are copied unchanged.
     */
    private fun mapPendingPayments(items: List<PendingReplenishmentPayments.Item>): List<PendingReplenishmentItem> {
        return items.map { item ->
            PendingReplenishmentItem(
                amount = item.amount?.amount ?: MoneyAmount.zero,
                currencySymbol = getCurrencySymbolByCodeUseCase.execute(item.amount?.currencyCode.orEmpty()),
                createdAtMillis = item.createdAtMillis,
                nextRetryAtMillis = item.nextRetryAtMillis,
            )
        }
    }

    private fun loadReplenishmentInfo() {
        viewModelScope.launch {
            runCatching {
                withContext(ioDispatcher) {
                    // A null at any step of this chain yields a null URL.
                    getContactResourcesUseCase.getDispatcherInfo().knowledgeBase?.pendingP2pPayments
                }
            }.onSuccess { url ->
                if (url != null) {
                    // Only a non-null URL is written, so a missing link leaves the field at its
                    // initial null.
                    mutableState.update { it.copy(replenishmentInfoUrl = url) }
                }
            }.onFailure { error ->
                Logger2.instance.logVerbose("${javaClass.name} getPendingReplenishmentsInfo failed: $error")
            }
        }
    }

    data class ViewState(
        val pendingReplenishments: List<PendingReplenishmentItem>,
        val replenishmentInfoUrl: String?,
    )

    /**
     * Events are kept out of ViewState, so re-collecting state never repeats a navigation.
     */
    sealed class ViewEvent {
        class OpenInfoUrl(val url: String) : ViewEvent()
        object WalletIdMissing : ViewEvent()
    }
}
