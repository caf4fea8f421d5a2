/*
 * Adds the two offline callbacks presenters invoke to progress display.
 */
package app.network.base

interface NetworkErrorView : ProgressView {
    fun showNoNetworkDialog()
    fun onBackPressedOffline()
}
