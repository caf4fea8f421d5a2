/*
 * Fills the screen body with a card-coloured surface, inside the padding the caller passes in. The
 * state's flag picks what it shows: the blacklist restriction view or the normal wallet details.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.balance.walletdetails

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.theme.DriverTheme

internal class WalletDetailsSurfaceContent(
    private val state: CourierWalletDetailsViewModel.ViewState,
    private val callbacks: WalletDetailsCallbacks,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        Surface(modifier = Modifier
            .fillMaxSize()
            .padding(padding), color = DriverTheme.colorsLegacy.backgroundCard) {
            // With a blacklist restriction the wallet details are not drawn at all, and the
            // restriction view gets only the callbacks, not the state.
            if (state.hasBlacklistRestriction) {
                BlacklistRestrictionContent(callbacks)
            } else {
                WalletDetailsContent(state, callbacks)
            }
        }
    }
}
