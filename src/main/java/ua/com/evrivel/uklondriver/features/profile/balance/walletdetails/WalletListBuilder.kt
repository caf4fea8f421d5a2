/*
 * Adds one clickable row per text to a lazy list, with dividers between the rows. Clicking a row
 * hands onNumberClick a lambda, and that lambda reports the row's text to the contact-support
 * callback when it is invoked.
 */
package ua.com.evrivel.uklondriver.features.profile.balance.walletdetails

import androidx.compose.foundation.lazy.LazyListScope
import components.Divider
import app.ui.components.TitleValueItem
import app.ui.components.TitleValue

internal class WalletListBuilder(
    private val texts: List<String>,
    private val onNumberClick: (() -> Unit) -> Unit,
    private val callbacks: WalletDetailsCallbacks,
) : (LazyListScope) -> Unit {
    override operator fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope) {
            items(
                count = texts.size,
                key = null,
                contentType = { i ->
                    // The item is looked up, but no content type is used
                    texts[i]
                    null
                },
            ) { i ->
                val text = texts[i]
                // The row's text is captured here, so the callback gets the number from the
                // clicked row and not from a later index.
                TitleValue(item = TitleValueItem(text = text), onClick = {
                    onNumberClick {
                        callbacks.onContactSupportClicked(text)
                    }
                })
                // Every row but the last gets a divider. With three texts, rows 0 and 1 get one
                // and row 2 gets none, while an empty list draws no rows at all.
                if (i != texts.lastIndex) {
                    Divider()
                }
            }
        }
    }
}
