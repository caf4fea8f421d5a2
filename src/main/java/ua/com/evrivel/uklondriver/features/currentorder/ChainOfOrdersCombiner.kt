/*
 * Pairs the chain-of-orders view state with the driver state, in that order, as one Pair for a
 * collector.
 */
package ua.com.evrivel.uklondriver.features.currentorder

import ua.com.evrivel.uklondriver.base.model.driverstate.DriverState
import ua.com.evrivel.uklondriver.data.pojo.filters.ChainOfOrdersViewState

internal fun combineChainOfOrders(
    chainOfOrdersState: ChainOfOrdersViewState,
    driverState: DriverState,
) = chainOfOrdersState to driverState
