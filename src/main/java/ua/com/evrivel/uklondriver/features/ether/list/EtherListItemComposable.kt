package ua.com.evrivel.uklondriver.features.ether.list

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LazyItemScope.EtherListItemComposable(
    index: Int,
    orders: List<Order>,
    onEvent: (ListViewModel.Event) -> Unit
) {
    // Throws IndexOutOfBoundsException when index is outside orders.
    val order = orders[index]
    // Reordering only animates when the enclosing list gives items stable keys.
    orderItem(Modifier.animateItemPlacement(), order, onEvent)
}
