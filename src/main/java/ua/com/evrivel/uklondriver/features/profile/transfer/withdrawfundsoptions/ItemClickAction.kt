/*
 * Packages a click as a no-argument function that runs onClick first, then passes the item to
 * clickListeners.onRevealItemClicked.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.withdrawfundsoptions

import app.profile.transfer.ClickListeners
import app.ui.components.TransferMethodItem

class ItemClickAction(
    private val onClick: () -> Unit,
    private val clickListeners: ClickListeners,
    private val item: TransferMethodItem
) : () -> Unit {
    override fun invoke() {
        onClick()
        clickListeners.onRevealItemClicked(item)
    }
}
