/*
 * Fills the screen with a surface that uses the caller's padding and the main background colour.
 * Inside it, the view state chooses between the blacklist restriction view and the regular wallet
 * content.
 */
package ua.com.evrivel.uklondriver.features.profile.balance.walletdetails

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.theme.DriverTheme
import ua.com.evrivel.uklondriver.features.profile.balance.walletdetails.WalletDetailsViewModel.ViewState

internal class WalletScreenSurface(
    private val viewState: ViewState,
    private val callbacks: WalletDetailsCallbacks,
) {
    @Composable
    fun Content(padding: PaddingValues) {
        Surface(
            modifier = Modifier.fillMaxSize().padding(padding),
            color = DriverTheme.colorsLegacy.backgroundMain,
        ) {
            // When hasBlacklistRestriction is true, the regular content is not composed at all,
            // and only the restriction view gets the callbacks.
            if (viewState.hasBlacklistRestriction) {
                ShowBlacklistRestriction(callbacks)
            } else {
                ShowContent(viewState, callbacks)
            }
        }
    }
}
