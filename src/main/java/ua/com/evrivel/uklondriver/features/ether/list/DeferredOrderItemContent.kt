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
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun LazyItemScope.invoke(index: Int) {
        // Indexing triggers page loading; a null placeholder renders nothing until the order
        // arrives.
        items[index]?.let { order2 ->
            val etherItem =
                order2.toEtherItem(
                    configurations = configurations,
                    selected = false,
                    isEtherItem = true,
                )
            OrderItem(modifier = Modifier, order2 = etherItem, onEvent = onEvent)
        }
    }
}
