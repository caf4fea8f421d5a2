/*
 * Watches the list layout and reports the keys of the visible rows as scroll events, for as long
 * as run stays suspended in its coroutine.
 */
package ua.com.evrivel.uklondriver.features.ether.list

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal class EtherListVisibleKeysCoroutine(
    private val state: LazyListState,
    private val onEvent: (ListEvent) -> Unit,
) {
    suspend fun run() {
        // snapshotFlow re-reads visibleItemsInfo on each layout change. distinctUntilChanged drops
        // equal repeats.
        snapshotFlow { state.layoutInfo.visibleItemsInfo }
            .distinctUntilChanged()
            .collect { items ->
                val keys = items.mapNotNull { it.key as? String }
                onEvent(ListEvent.OnScroll(visibleItemsIds = keys))
            }
    }
}
