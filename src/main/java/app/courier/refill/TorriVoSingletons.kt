/*
 * A single shared composable lambda that draws a BaseToolbar titled from a localized string
 * resource.
 */
package app.courier.refill

import androidx.compose.runtime.Composable
import app.analytics.impl.StringResources
import app.ui.components.BaseToolbar
import locale.stringResource

object TorriVoSingletons {

    val content = @Composable {
        BaseToolbar(title = stringResource(StringResources.torriVoTitle))
    }

}
