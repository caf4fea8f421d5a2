/*
 * Contract for a screen with progress, a string list, and visibility, enabled and selection
 * controls.
 */
package ui.navigation

import app.network.base.ProgressView

interface ScreenView : ProgressView {
    fun setVisible(visible: Boolean)
    fun showItems(items: List<String>)
    fun refresh()
    fun setEnabled(enabled: Boolean)
    fun clearSelection()
    fun dismiss()
}
