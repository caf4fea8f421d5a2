/*
 * Renders a full-screen SMS-limit notice: a shared toolbar, an info block with headline, body and
 * image, an optional secondary text button, and an OK button at the bottom. The outer Column
 * spreads its two children with SpaceBetween, and the inner Column takes weight 1F, which pushes
 * the OK button to the bottom edge. The screen holds no state of its own; all behaviour comes from
 * the caller's callbacks.
 */
package dorlenex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.theme4.AppDimens
import ui.theme.DriverTheme
import app.ui.components.BannerButtonState
import app.ui.components.DriverButton
import app.ui.components.InfoView
import app.ui.components.InfoViewItem
import app.ui.components.TextButton
import app.ui.components.TextButtonItem
import locale.stringResource

/**
 * okCallback is required and drives the bottom button. The secondary button shows only when
 * showTextButton is true and textButtonCallback is non-null, so a true flag without a callback
 * shows nothing.
 */
@Composable
fun DorleNexScreen(
    showTextButton: Boolean = false,
    textButtonCallback: (() -> Unit)? = null,
    okCallback: () -> Unit,
) {

    // The top bar is the single lambda held by SmsLimitSingletons, so each composition reuses the
    // same toolbar content.
    Scaffold(topBar = SmsLimitSingletons.contentLambda) {
        // padding(it) applies the Scaffold's content padding, so the surface starts below the
        // toolbar rather than underneath it.
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(it),
            color = DriverTheme.colorsLegacy.backgroundMain
        ) {
            // Main container
            Column(
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // InfoView on top, and separate column inside
                Column(
                    modifier = Modifier.weight(1F),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // InfoView
                    InfoView(
                        modifier = Modifier.weight(1F).fillMaxWidth(),
                        viewItem = InfoViewItem(
                            title = stringResource(R.string.sms_limit_headline),
                            description = stringResource(R.string.sms_limit_body),
                            imageRes = R.drawable.ic_loader
                        )
                    )
                    // Optional TextButton under InfoView
                    if (showTextButton && textButtonCallback != null) {
                        // The null check lets textButtonCallback be smart-cast to a non-null
                        // function type here.
                        TextButton(
                            modifier = Modifier.padding(top = AppDimens.space8),
                            item = TextButtonItem(
                                text = stringResource(R.string.sms_limit_secondary_action),
                                textAlign = TextAlign.Center,
                                callback = textButtonCallback
                            )
                        )
                    }
                }
                // Button at the very bottom
                DriverButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = AppDimens.space8, end = AppDimens.space8, bottom = AppDimens.space12),
                    state = BannerButtonState(
                        text = stringResource(R.string.general_ok),
                        callback = okCallback
                    )
                )
            }
        }
    }
}
