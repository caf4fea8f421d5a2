/*
 * Screen operations the ether presenter calls on EtherActivity: preparing the list, pushing diffed
 * order batches with an active count, switching between list, empty, GPS and restricted states,
 * updating filter counters, and starting or stopping GPS state tracking.
 */
package ua.com.evrivel.uklondriver.features.ether

import app.network.base.NetworkErrorView
import ua.com.evrivel.uklondriver.features.settings.ether.EtherSortType

interface EtherView : NetworkErrorView {

    fun hideFilters()

    fun initOrdersList(
        addressFontSize: Int,
        isNeedToShowPricePerKm: Boolean,
        isNeedToShowDistanceToPickup: Boolean,
        isNeededToShowSectors: Boolean,
        sortedBy: EtherSortType,
        currencySymbol: String
    )

    fun registerGpsReceiver()

    fun showEmptyOrdersList()

    fun showEnableGps()

    fun showEnabledEtherFiltersCount(enabledEtherFiltersCount: Int)

    fun showEnabledOfferFiltersCount(enabledOfferFiltersCount: Int)

    fun showEtherRestrictedByFleetOwner()

    fun showFilters()

    fun showOrdersList()

    fun unregisterGpsReceiver()

    fun updateOrdersInList(orders: List<EtherOrderWrapper>, activeOrdersInEther: Int)
}
