/*
 * Exposes two composable lambdas that render localized strings as Text in the legacy body
 * typography.
 */
package seldenix

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import locale.stringResource
import ui.theme.DriverTheme

object SeldeNixComposables {

    val infoTextComposable: @Composable () -> Unit = {
        val bodyStyle = DriverTheme.typographyLegacy.bodyStyle()
        Text(
            text = stringResource(R.string.refill_card_info_text_oy),
            style = bodyStyle,
        )
    }

    /**
     * Reads its string through the androidx stringResource, while infoTextComposable uses
     * locale.stringResource.
     */
    val titleComposable: @Composable () -> Unit = {
        val headerStyle = DriverTheme.typographyLegacy.bodyStyle()
        Text(
            text = androidx.compose.ui.res.stringResource(R.string.refill_card_title_oy),
            style = headerStyle,
        )
    }
}
