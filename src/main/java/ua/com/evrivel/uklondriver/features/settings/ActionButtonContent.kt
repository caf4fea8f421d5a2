/*
 * Renders the settings toolbar, titled from a string resource, whose navigation callback runs the
 * given click lambda.
 */
package ua.com.evrivel.uklondriver.features.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.components.BaseToolbar
import app.ui.components.NavigationConfig
import locale.stringResource
import ua.com.evrivel.uklondriver.R

internal class ActionButtonContent(private val onClick: () -> Unit) {
    @Composable
    operator fun invoke() {
        val title = stringResource(R.string.settings)
        // Recreated only when onClick changes, not on each recomposition.
        val handler = remember(onClick) { ActionClickHandler(onClick) }
        BaseToolbar(title, NavigationConfig(callback = handler))
    }
}
