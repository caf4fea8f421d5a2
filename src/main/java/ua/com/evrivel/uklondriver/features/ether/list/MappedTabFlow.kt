/*
 * A cold Flow that turns each tab index from indexFlow into a ScreenState.Tab through the
 * companion's fromIndex. Every collect starts a new collection of indexFlow, wrapping the
 * downstream collector.
 */
package ua.com.evrivel.uklondriver.features.ether.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedTabFlow(
    private val indexFlow: Flow<Int>,
    private val tabCompanion: ScreenState.Tab.Companion,
) : Flow<ScreenState.Tab> {
    override suspend fun collect(collector: FlowCollector<ScreenState.Tab>) {
        indexFlow.collect(TabIndexMappingCollector(downstream = collector, tabCompanion = tabCompanion))
    }
}
