/*
 * Wraps an upstream flow so that collectors receive only states whose isTooManyRequests is true,
 * by wrapping each collector in FilterCollector.
 */
package ua.com.evrivel.uklondriver.features.login.otc

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterFlowCollection(private val upstream: Flow<OneTimeCodeState>) : Flow<OneTimeCodeState> {
    override suspend fun collect(collector: FlowCollector<OneTimeCodeState>) {
        upstream.collect(FilterCollector(collector))
    }
}
