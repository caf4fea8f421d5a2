/*
 * Exposes chain-of-orders view state as a SharedFlow, which ChainOfOrdersFilterManager implements.
 */
package app.obnora

import kotlinx.coroutines.flow.SharedFlow
import ua.com.evrivel.uklondriver.data.pojo.filters.ChainOfOrdersViewState

interface ViewStateProvider {
    fun getViewState(): SharedFlow<ChainOfOrdersViewState>
}
