/*
 * Collects paged deferred orders into deferredOrdersPagingData, reapplies the ether subscription
 * whenever availability is true, repeatedly clears deleted orders at the latest interval, and
 * combines filter and enabled flags into the screen state, each in its own viewModelScope
 * coroutine.
 */
package ua.com.evrivel.uklondriver.features.ether.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import driver.restriction.RestrictionEventType
import driver.restriction.eventTypeName

internal class EtherViewModel(
) : ViewModel() {

    private object ItemTextMapper : (RestrictionEventType) -> CharSequence {
        override fun invoke(p: RestrictionEventType): CharSequence {
            return p.eventTypeName()
        }
    }

    fun loadInitialDeferredOrders() {
        viewModelScope.launch {
            // cachedIn shares the loaded pages within viewModelScope, so later collectors do not
            // restart loading.
            getDeferredOrdersUseCase()
                .cachedIn(viewModelScope)
                .collect { deferredOrdersPagingData.emit(it) }
        }
    }

    private var subscribeEtherJob: Job? = null

    fun subscribeEther(isSubscribed: Boolean) {
        // Cancelling the previous collector leaves only the latest isSubscribed value being
        // applied.
        subscribeEtherJob?.cancel()
        subscribeEtherJob = viewModelScope.launch {
            isEtherAvailable.collect { isAvailable ->
                if (isAvailable) {
                    updateEtherSubscription(isSubscribed)
                }
            }
        }
    }

    private fun startClearDeletedOrdersTimer() {
        viewModelScope.launch {
            clearDeletedOrdersInterval.collect { timeout ->
                clearDeletedOrdersJob?.cancel()
                // Restart the periodic cleanup with the new interval
                clearDeletedOrdersJob = launch {
                    // Runs until cancelled: cleanup happens at once, then waits timeout between
                    // runs.
                    repeat(Int.MAX_VALUE) {
                        clearDeletedOrders()
                        delay(timeout)
                    }
                }
            }
        }
    }

    fun onStart() {
        viewModelScope.launch {
            // combine emits once both flows have a value, then again on every change of either.
            val deferredOrdersStateFlow = combine(deferredOrdersFilter, isDeferredOrdersEnabled) { filter, isEnabled ->
                mapDeferredOrdersState(deferredOrdersPagingData, filter, isEnabled)
            }
            deferredOrdersStateFlow.collect { state ->
                _etherState.update { state }
            }
        }
    }
}
