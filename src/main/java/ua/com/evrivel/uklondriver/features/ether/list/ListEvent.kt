/*
 * User and data inputs to the order list as MVI events, covering clicks, scrolling, tab changes
 * and refreshed deferred orders.
 */
package ua.com.evrivel.uklondriver.features.ether.list

import app.mvi.MviEvent
import app.order5.Order2

sealed interface ListEvent : MviEvent {
    data object BackClicked : ListEvent
    data class OrderClicked(val orderId: String, val timestamp: Long) : ListEvent
    data object FiltersClicked : ListEvent

    data object SortButtonClicked : ListEvent
    /**
     * Carries the ids of the visible items, not their positions.
     */
    data class OnScroll(val visibleItemsIds: List<String>) : ListEvent

    data object LimitRestrictionShown : ListEvent

    data object OnboardingCloseClicked : ListEvent

    data object DeferredInformerClicked : ListEvent

    data object DeferredRefreshClicked : ListEvent

    data class DeferredOrdersListUpdated(val orders: List<Order2>) : ListEvent

    data class TabChanged(val tab: ScreenState.Tab) : ListEvent
}
