/*
 * Renders a full-screen info page from a ScreenState: a toolbar titled from a resource id, an
 * image with a title and description, and one full-width button at the bottom that forwards taps
 * to onButtonClicked. Every text except the description is resolved from string resources during
 * composition, while the description is shown exactly as passed in.
 */
package torrivo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme4.AppColors
import app.theme4.AppDimens
import app.ui.components.BannerButtonState
import app.ui.components.BaseToolbar
import app.ui.components.DriverButton
import app.ui.components.InfoView
import app.ui.components.InfoViewItem
import locale.stringResource
import ui.theme.DriverTheme

@Composable
internal fun TorriVoScreen(
    screenState: ScreenState,
    onButtonClicked: () -> Unit,
) {
    // The Scaffold's content paddings go onto the Surface so the page content starts below the
    // toolbar instead of under it.
    Scaffold(
        topBar = {
            BaseToolbar(title = stringResource(screenState.toolbarResId))
        }
    ) { paddings ->
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddings),
            color = DriverTheme.colors.backgroundMain,
        ) {
            // SpaceBetween together with the weighted InfoView pushes the button to the bottom
            // edge, just above the space12 bottom padding.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = AppDimens.space8)
                    .padding(bottom = AppDimens.space12),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                // weight(1f) gives the info block all the height the button leaves free, so it
                // grows and shrinks with the screen.
                InfoView(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    item = InfoViewItem(
                        title = stringResource(screenState.titleResId),
                        description = screenState.description,
                        imageRes = screenState.imageResId,
                    ),
                )

                // The button colors are fixed here rather than taken from ScreenState, so every
                // caller gets the same styling.
                DriverButton(
                    modifier = Modifier.fillMaxWidth(),
                    state = BannerButtonState(
                        text = stringResource(screenState.buttonTextResId),
                        onClick = onButtonClicked,
                        backgroundColor = AppColors.redLight,
                        textColor = AppColors.grey500,
                    ),
                )
            }
        }
    }
}
