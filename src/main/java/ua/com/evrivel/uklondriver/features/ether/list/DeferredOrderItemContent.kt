/*
 * Draws one row of the paged deferred-order list. The loaded order at the index is turned into an
 * ether item flagged as deferred and not deleted. OrderItem then draws it, passing clicks back
 * through onEvent.
 */
package ua.com.evrivel.uklondriver.features.ether.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.order5.Order2

internal class DeferredOrderItemContent(
    private val items: LazyPagingItems<Order2>,
    private val configurations: EtherViewModel.LocalConfigurations,
    private val onEvent: (ListEvent) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Indexing the paging items may start a page load. A null placeholder draws nothing for
        // this row.
        items[index]?.let { order2 ->
            val etherItem =
                toEtherItem(
                    order = order2,
                    localConfigurations = configurations,
                    deleted = false,
                    isDeferred = true,
                )
            OrderItem(modifier = Modifier, order = etherItem, onEvent = onEvent)
        }
    }
}
