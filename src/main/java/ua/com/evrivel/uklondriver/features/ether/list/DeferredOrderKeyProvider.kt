/*
 * Gives each deferred-order row a key for the lazy list.
 */
package ua.com.evrivel.uklondriver.features.ether.list

import androidx.paging.compose.LazyPagingItems
import app.order5.Order2

internal class DeferredOrderKeyProvider(
    private val items: LazyPagingItems<Order2>,
) : (Int) -> Any {
    /**
     * peek reads without starting a page load. An item that is not loaded yet falls back to its
     * index as text.
     */
    override fun invoke(index: Int): Any = items.peek(index)?.orderId ?: index.toString()
}
