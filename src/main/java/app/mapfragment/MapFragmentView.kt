/*
 * Map screen view contract: draws chain-of-orders state, clears routes, shows a location, and
 * inherits progress display.
 */
package app.mapfragment

import app.network.base.ProgressView
import driver.geo.Location2
import ua.com.evrivel.uklondriver.data.pojo.filters.ChainOfOrdersViewState

interface MapFragmentView : ProgressView {
    fun renderChainOfOrders(state: ChainOfOrdersViewState)

    fun clearRoutes()

    fun showLocation(location: Location2)
}
