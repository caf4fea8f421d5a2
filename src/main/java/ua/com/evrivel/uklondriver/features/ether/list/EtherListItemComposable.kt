/*
 * Renders the order at the given index as an OrderItem that animates its list placement.
 */
package ua.com.evrivel.uklondriver.features.ether.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun LazyItemScope.EtherListItemComposable(
    index: Int,
    orders: List<EtherOrder>,
    onEvent: (ListEvent) -> Unit
) {
    // The index must lie within orders, or this throws.
    val order = orders[index]
    OrderItem(Modifier.animateItem(), order, onEvent)
}
