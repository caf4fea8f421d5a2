package ua.com.evrivel.uklondriver.features.login.otc

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the states that hit the request limit
class FilterCollector(private val collector: FlowCollector<OneTimeCodeState>) : FlowCollector<OneTimeCodeState> {
    /**
     * Other states are dropped; the states that pass keep their upstream order.
     */
    override suspend fun emit(value: OneTimeCodeState) {
        if (value.isTooManyRequests) collector.emit(value)
    }
}
