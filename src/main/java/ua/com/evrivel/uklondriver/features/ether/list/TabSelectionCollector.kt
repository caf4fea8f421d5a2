/*
 * Turns each tab collected from a flow into a TabChanged event for the screen.
 */
package ua.com.evrivel.uklondriver.features.ether.list

import kotlinx.coroutines.flow.FlowCollector

internal class TabSelectionCollector(
    private val onEvent: (ListEvent) -> Unit,
) : FlowCollector<ScreenState.Tab> {
    override suspend fun emit(value: ScreenState.Tab) {
        onEvent(ListEvent.TabChanged(value))
    }
}
