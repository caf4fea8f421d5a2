/*
 * Adds the minimized filter block to the toolbar row only when the state carries a filter.
 */
package ua.com.evrivel.uklondriver.features.ether.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Composable
fun RowScope.ToolbarContent(
    state: ScreenState,
    onEvent: (ListViewModel.Event) -> Unit
) {
    // A null filter state leaves the toolbar row empty.
    state.filterState?.let { filterState ->
        MinimizedFilterToolbarBlock(
            filterState = filterState,
            onEvent = onEvent
        )
    }
}
