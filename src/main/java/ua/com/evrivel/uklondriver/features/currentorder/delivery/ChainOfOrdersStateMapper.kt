/*
 * Pairs a chain-of-orders view state with a driver state, in that order, as the handler expects to
 * read them.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery

import ua.com.evrivel.uklondriver.base.model.driverstate.DriverState
import ua.com.evrivel.uklondriver.data.pojo.filters.ChainOfOrdersViewState

class ChainOfOrdersStateMapper {
    suspend fun map(
        chainOfOrdersState: ChainOfOrdersViewState, driverState: DriverState
    ) = chainOfOrdersState to driverState
}
