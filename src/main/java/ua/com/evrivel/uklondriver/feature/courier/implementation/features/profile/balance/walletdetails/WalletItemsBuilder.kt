/*
 * Builds the support contact rows of a lazy list. Each string becomes a clickable title row with
 * its own text. A click hands the callback for that contact to selectItem rather than calling it
 * directly.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.balance.walletdetails

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import components.Divider
import app.ui.components.TitleValueItem
import app.ui.components.TitleValue

internal class WalletItemsBuilder(
    private val items: List<String>,
    private val selectItem: (() -> Unit) -> Unit,
    private val callbacks: WalletDetailsCallbacks,
) : (LazyListScope) -> Unit {
    override fun invoke(LazyColumn: LazyListScope) {
        LazyColumn.itemsIndexed(items) { index, contact ->
            TitleValue(
                titleValue = TitleValueItem(title = contact),
                onClick = { selectItem { callbacks.onContactSupportClicked(contact) } },
            )
            // Separators go only between items, not after the last one
            if (index != items.lastIndex) {
                Divider()
            }
        }
    }
}
