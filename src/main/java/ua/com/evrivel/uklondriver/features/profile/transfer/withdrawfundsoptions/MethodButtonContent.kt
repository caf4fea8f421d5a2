/*
 * Shows a toolbar titled with the transfer string, whose navigation button calls
 * clickListeners.onBackPressed.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.withdrawfundsoptions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.profile.transfer.ClickListeners
import app.ui.components.BaseToolbar
import app.ui.components.NavigationConfig
import locale.stringResource

@Suppress("FunctionName")
@Composable
internal fun MethodButtonContent(clickListeners: ClickListeners) {
    // Because remember is keyed on clickListeners, the same callback is kept across recompositions
    // until the listeners object changes.
    BaseToolbar(
        title = stringResource(R.string.transfer_title),
        navigationConfig = NavigationConfig(
            callback = remember(clickListeners) { { clickListeners.onBackPressed() } }
        )
    )
}
