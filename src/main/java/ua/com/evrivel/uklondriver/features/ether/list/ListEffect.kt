/*
 * Side effects for the order list as MVI events, where only OpenOrderDetails carries data: the
 * order id, timestamp and deferred flag to open.
 */
package ua.com.evrivel.uklondriver.features.ether.list

import app.mvi.MviEvent

sealed interface ListEffect : MviEvent {
    data object Close : ListEffect

    data object OpenFilters : ListEffect

    data class OpenOrderDetails(val orderId: String, val timestamp: Long, val isDeferred: Boolean) : ListEffect

    data object OpenDeferredInformer : ListEffect

    data object ShowSortTypesSelection : ListEffect
}
