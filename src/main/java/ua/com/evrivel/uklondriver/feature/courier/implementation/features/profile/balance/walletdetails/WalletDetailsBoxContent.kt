/*
 * Draws the wallet details top bar. A toolbar shows the localized title, and its back button calls
 * the callbacks. When the state flag asks for it, the pending replenishments menu is drawn over
 * the toolbar.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.balance.walletdetails

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import components.BaseToolbar
import app.ui.components.NavigationConfig
import locale.stringResource
import app.analytics.impl.StringResources

internal class WalletDetailsBoxContent(
    private val callbacks: WalletDetailsCallbacks,
    private val state: CourierWalletDetailsViewModel.ViewState,
) {
    @Composable
    operator fun invoke() {
        // Box stacks its children, so the menu is drawn on top of the toolbar, placed at the
        // vertical centre of the end edge.
        Box(contentAlignment = Alignment.CenterEnd) {
            BaseToolbar(
                title = stringResource(StringResources.walletDetailsTitle),
                navigationConfig = NavigationConfig(callback = { callbacks.onBackPressed() }),
            )
            if (state.showPendingReplenishmentsMenuItem) {
                PendingReplenishmentsMenu(state, callbacks)
            }
        }
    }
}
