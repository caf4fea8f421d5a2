/*
 * Converts each incoming index to a tab via fromIndex and forwards it downstream. emit suspends
 * until the downstream emit returns.
 */
package ua.com.evrivel.uklondriver.features.ether.list

import kotlinx.coroutines.flow.FlowCollector

internal class TabIndexMappingCollector(
    private val downstream: FlowCollector<ScreenState.Tab>,
    private val tabCompanion: ScreenState.Tab.Companion,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        downstream.emit(tabCompanion.fromIndex(index = value))
    }
}
