package chain

import app.obnora.ViewStateProvider
import kotlinx.coroutines.flow.Flow
import ua.com.evrivel.uklondriver.data.pojo.filters.ChainOfOrdersViewState

/** The chain-of-orders filter's view state, as the filter manager publishes it. */
class ObserveChainOfOrdersStateUseCase(
    private val chainOfOrdersFilterManager: ViewStateProvider,
) {
    fun observeChainingOrdersState(): Flow<ChainOfOrdersViewState> = chainOfOrdersFilterManager.getViewState()
}
