package app.obnora

import app.driver2.DriverApi
import app.usecase2.GetDriverRestrictionsUseCase2
import app.util.createReplayFlow
import driver.restriction.RestrictionEventType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import ua.com.evrivel.uklondriver.data.pojo.filters.ChainOfOrdersViewState

/**
 * Merges the order-filter settings and the driver restrictions into one ChainOfOrdersViewState and
 * republishes it after every change from either source.
 */
class ChainOfOrdersFilterManager(
    defaultDispatcher: CoroutineDispatcher,
    private val filtersSection: DriverApi.OrderFiltersApi,
    private val restrictedFeaturesUseCase: GetDriverRestrictionsUseCase2,
) : ViewStateProvider {

    // One coroutine at a time: both listeners copy and write back the same state, so neither may
    // overwrite the other's change.
    private val scope = CoroutineScope(defaultDispatcher.limitedParallelism(1))
    private var state = ChainOfOrdersViewState()
    private val stateFlow = createReplayFlow<ChainOfOrdersViewState>()

    init {
        // Emits the default state before either listener starts, so it comes before every update.
        stateFlow.tryEmit(state)
        listenChainOfOrdersFilter()
        listenRestrictions()
    }

    private fun listenChainOfOrdersFilter() {
        scope.launch {
            filtersSection.chainOfOrdersFilterUpdates()
                .collect { filter ->
                    if (filter != null) {
                        // Copies onto the current state so isActive from the restrictions
                        // listener is kept. A null filter is skipped and leaves the last values.
                        state = state.copy(
                            isRunning = filter.isRunning,
                            distance = filter.distance,
                            home = filter.home,
                            coordinate = filter.coordinate,
                        )
                        stateFlow.emit(state)
                    }
                }
        }
    }

    private fun listenRestrictions() {
        scope.launch {
            restrictedFeaturesUseCase
                .driverRestrictions
                .collect {

                    // Changes only isActive; the filter fields stay as they were.
                    state = state.copy(isActive = !it.contains(RestrictionEventType.CHAIN_OF_ORDERS))
                    stateFlow.emit(state)
                }
        }
    }

    override fun getViewState(): SharedFlow<ChainOfOrdersViewState> {
        return stateFlow.asSharedFlow()
    }
}
