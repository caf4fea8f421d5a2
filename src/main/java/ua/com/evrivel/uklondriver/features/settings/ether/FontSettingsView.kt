/*
 * Declares the calls the presenter uses to draw the ether preview, the font size control and the
 * settings sheets.
 */
package ua.com.evrivel.uklondriver.features.settings.ether

import ua.com.evrivel.uklondriver.features.base.mvp.BaseView

interface FontSettingsView : BaseView {

    fun showEtherExample(currencySymbol: String)

    /**
     * Takes a font size value, not a bar index; the implementer maps it to a position.
     */
    fun setRadiusBar(fontSize: Int)

    fun showEtherSettingsBottomSheet()

    fun showEtherSortSettingsBottomSheet(sortingType: String)

    fun showSortingSettings(sortingType: String)

    fun updateEtherView(
        isNeedToShowPricePerKm: Boolean,
        isNeedToShowDistanceToPickup: Boolean,
        isNeedToShowSectors: Boolean,
        isNeedToReduceHeaderFontSize: Boolean
    )
}
