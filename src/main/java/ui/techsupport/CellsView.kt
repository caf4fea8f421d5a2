package ui.techsupport

import mvp.BaseView

/**
 * Each show call builds and reveals one optional support contact cell.
 */
interface CellsView : BaseView {

    fun showCallCell()

    fun showRateCell()

    fun showEmailCell()

}
