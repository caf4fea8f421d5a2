/*
 * Immutable view state for the chain-of-orders filter; a default instance is not running, is
 * active, has distance 3f and has no home or coordinate.
 */
package ua.com.evrivel.uklondriver.data.pojo.filters

import ua.com.evrivel.uklondriver.base.model.filters.ChainOfOrdersCoordinate
import ua.com.evrivel.uklondriver.base.model.filters.ChainOfOrdersFilter

data class ChainOfOrdersViewState(
    val isRunning: Boolean = false,
    val isActive: Boolean = true,
    val distance: Float = 3f,
    val home: ChainOfOrdersFilter.Home? = null,
    val coordinate: ChainOfOrdersCoordinate? = null
)
