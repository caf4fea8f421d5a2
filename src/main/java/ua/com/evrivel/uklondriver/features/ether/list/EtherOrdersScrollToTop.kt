/*
 * Scrolls the list to its first item with animation, but only for a new ether with orders.
 */
package ua.com.evrivel.uklondriver.features.ether.list

import androidx.compose.foundation.lazy.LazyListState

suspend fun EtherOrdersScrollToTop(
    isNewEther: Boolean,
    etherOrders: List<EtherOrder>,
    listState: LazyListState
) {
    if (isNewEther && etherOrders.isNotEmpty()) listState.animateScrollToItem(index = 0)
}
