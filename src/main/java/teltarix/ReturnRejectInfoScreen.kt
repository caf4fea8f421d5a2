/*
 * Shows a full-screen error message built from string and animation resources, with a single
 * button at the bottom. The screen keeps no state; its only way out is the caller's onBackPressed
 * callback.
 */
package teltarix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme4.AppDimens
import app.ui.components.InfoView
import app.ui.components.InfoViewItem
import app.ui.components.MainActionButton
import locale.stringResource
import ui.theme.DriverTheme

@Composable
fun ReturnRejectInfoScreen(
    onBackPressed: () -> Unit,
) {
    // Fills the whole screen so the legacy main background covers everything behind the content.
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = DriverTheme.colorsLegacy.backgroundMain
    ) {
        Column(verticalArrangement = Arrangement.SpaceBetween) {

            // The weight of 1 gives this view all height the button does not need, pushing the
            // button to the bottom.
            InfoView(
                modifier = Modifier.fillMaxHeight().weight(1f),
                item = InfoViewItem(
                    title = stringResource(R.string.sbp_2a_payment_error_id5x33f2),
                    description = stringResource(R.string.error_return_rejected_description),
                    animationRes = R.raw.img_error_payment,
                )
            )

            // The button has no handling of its own and passes the tap straight to onBackPressed.
            MainActionButton(
                text = stringResource(R.string.common_ok_i5dzpuuu),
                modifier = Modifier.padding(AppDimens.space12),
                onClick = onBackPressed
            )
        }
    }
}
