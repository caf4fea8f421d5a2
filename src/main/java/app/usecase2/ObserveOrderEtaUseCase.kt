/*
 * Builds a per-order pickup ETA stream by chaining three Flow wrappers: filter the (orderId, eta)
 * pairs by order id, drop the id, then pass each ETA through EtaUtils.normalizeEta.
 */
package app.usecase2

import app.driver2.DriverApi.OrderApi
import app.util.EtaUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveOrderEtaUseCase(
    private val activeOrderSection: OrderApi
) {

    /**
     * The wrapping order matters because the id is needed for filtering, so mapping must come
     * after it. For example, upstream ("A", 120), ("B", 60) with orderId "A" yields only
     * normalizeEta(120).
     */
    fun observeEta(orderId: String): Flow<Long?> {
        val etas = activeOrderSection.getPickupEtaFlow()
        val filtered = FilteredEtaFlow(etas, orderId)
        val mapped = MappedEtaFlow(filtered)
        return EtaValueFlow(mapped)
    }

    private class FilteredEtaFlow(
        private val upstream: Flow<Pair<String, Long?>>,
        private val orderId: String
    ) : Flow<Pair<String, Long?>> {
        override suspend fun collect(collector: FlowCollector<Pair<String, Long?>>) {
            upstream.collect { entry ->
                if (entry.first == orderId) {
                    collector.emit(entry)
                }
            }
        }
    }

    private class MappedEtaFlow(
        private val upstream: Flow<Pair<String, Long?>>
    ) : Flow<Long?> {
        override suspend fun collect(collector: FlowCollector<Long?>) {
            upstream.collect { entry ->
                collector.emit(entry.second)
            }
        }
    }

    private class EtaValueFlow(
        private val upstream: Flow<Long?>
    ) : Flow<Long?> {
        override suspend fun collect(collector: FlowCollector<Long?>) {
            // A null ETA is handed to normalizeEta as null, not skipped.
            upstream.collect { eta ->
                collector.emit(EtaUtils.normalizeEta(eta))
            }
        }
    }
}
