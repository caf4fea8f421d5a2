/*
 * Contract for showing three optional support contact cells, each one separately.
 */
package ui.techsupport

import mvp.MvpView

interface CellsView : MvpView {

    fun showCallCell()

    fun showRateCell()

    fun showEmailCell()

}
