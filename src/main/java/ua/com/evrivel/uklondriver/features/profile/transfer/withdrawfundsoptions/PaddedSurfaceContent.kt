/*
 * Fills the available space with a surface padded by the given insets, then picks its content from
 * the view state: a content state shows the screen content, and the error state shows an error
 * view wired to the reload callback.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.withdrawfundsoptions

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.profile.transfer.ClickListeners
import ua.com.evrivel.uklondriver.features.profile.transfer.withdrawfundsoptions.WithdrawFundsOptionsViewModel.ViewState
import ui.theme.DriverTheme

@Suppress("FunctionName")
@Composable
internal fun PaddedSurfaceContent(
    viewState: ViewState,
    clickListeners: ClickListeners,
    padding: PaddingValues
) {
    Surface(
        modifier = Modifier.fillMaxSize().padding(padding),
        color = DriverTheme.colorsLegacy.surface
    ) {
        // Any other state leaves the surface empty, showing only its background color.
        when (viewState) {
            is ViewState.Content -> ShowScreenContent(viewState, clickListeners)
            ViewState.Error -> ShowErrorContent(clickListeners.onReloadCallback)
            else -> {}
        }
    }
}
