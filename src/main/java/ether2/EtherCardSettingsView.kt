/*
 * A screen contract: each Boolean setter mirrors one stored toggle, and refresh() redraws the
 * screen after any change.
 */
package ether2

import mvp.MvpView

interface EtherCardSettingsView : MvpView {
    fun setHidePricePerKm(isHidden: Boolean)
    fun setAccentOnAddress(isAccent: Boolean)
    fun setHideRemovedOrders(isRemoved: Boolean)
    fun setProductTypeVisible(isShown: Boolean)
    fun setSortAvailable(isAvailable: Boolean)

    fun showProductType()
    fun hideProductType()

    fun refresh()
}
