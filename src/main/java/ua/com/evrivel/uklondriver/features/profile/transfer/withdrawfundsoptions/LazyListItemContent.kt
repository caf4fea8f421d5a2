/*
 * Renders one lazy list entry by index, passing the matching transfer method and the shared click
 * listeners.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.withdrawfundsoptions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.profile.transfer.ClickListeners
import app.ui.components.TransferMethodItem

class LazyListItemContent(
    private val items: List<TransferMethodItem>,
    private val clickListeners: ClickListeners
) : LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int) {
        // p2 is the index; one outside items throws.
        ShowTransferMethodItem(items[p2], clickListeners)
    }
}
