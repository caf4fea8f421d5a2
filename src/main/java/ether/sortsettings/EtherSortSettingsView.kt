/*
 * Calls the presenter makes on the sort sheet: show selection, close.
 */
package ether.sortsettings

import mvp.MvpView
import app.domain.OrderType

interface EtherSortSettingsView : MvpView {

    fun showSortType(etherSortingType: OrderType)

    fun close()
}
