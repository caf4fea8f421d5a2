/*
 * Builds the wallet header. It draws a toolbar with the wallet title and a back navigation that
 * calls the back-pressed callback, then places the menu item on top of it.
 */
package ua.com.evrivel.uklondriver.features.profile.balance.walletdetails

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import components.BaseToolbar
import app.ui.components.NavigationConfig
import locale.stringResource
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.profile.balance.walletdetails.WalletDetailsViewModel.ViewState

internal class WalletHeaderContent(
    private val callbacks: WalletDetailsCallbacks,
    private val viewState: ViewState,
) {
    @Composable
    operator fun invoke() {
        // Box stacks its children, so MenuItem, drawn second, is layered over the toolbar and
        // pinned to its end edge by the alignment.
        Box(contentAlignment = Alignment.CenterEnd) {
            BaseToolbar(
                title = stringResource(R.string.screen_wallet),
                navigationConfig = NavigationConfig(callback = { callbacks.onBackPressed() }),
            )
            MenuItem(viewState, callbacks)
        }
    }
}
