/*
 * Callbacks that FontSettingsPresenter drives: one bulk settings update, the ether-sort enabled
 * state, and a warning display.
 */
package ether2

import app.network.base.ProgressView

interface FontSettingsView : ProgressView {
    fun showFontSettings(
        mapEnabled: Boolean,
        showEtherProductType: Boolean,
        showNegativeValueMode: Boolean,
        currencySymbol: String
    )

    fun setEtherSortEnabled(enabled: Boolean)
    fun showEtherWarning()
}
