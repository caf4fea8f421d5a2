/*
 * Header menu item holding a wallet balance as text, a currency symbol, a negative flag and an
 * optional walletId.
 */
package app.main.state

import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources

data class WalletItem(
    val balance: String = "",
    val currencySymbol: String = "",
    val isNegative: Boolean = false,
    val walletId: String? = null
) : BaseMenuItem(StringResources.walletTitle, DrawableIds.walletIcon), ListItemKinds.Header {

    override fun toString(): String {
        // Fields default to empty strings, false and null.
        return "Wallet(balance=$balance, currencySymbol=$currencySymbol, isNegative=$isNegative, walletId=$walletId)"
    }
}
