/*
 * Renders an informational screen about deferred orders. It shows a toolbar whose back arrow sends
 * BackClicked through onEvent, a heading, and a card-colored description that includes the
 * confirmation time from screenState. The composable keeps no state of its own. It redraws only
 * from the ScreenState passed in and reports user actions solely through onEvent.
 */
package ua.com.evrivel.uklondriver.features.deferred

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.BaseToolbar
import app.ui.components.NavigationConfig
import locale.stringResource
import locale.stringResourceWithArgs
import confirmation.ScreenState
import numeric.formatSeconds
import app.theme4.AppDimens
import ui.theme.DriverTheme
import ua.com.evrivel.uklondriver.R

/**
 * The caller supplies the current ScreenState and handles the events. A new
 * confirmationTimeSeconds value reaches the description only when a new screenState is passed in.
 */
@Composable
fun DeferredOrdersInfoScreen(
    screenState: ScreenState,
    onEvent: (DeferredOrdersInfoEvent) -> Unit
) {
    // Toolbar elevation is zero and its background uses the same main color as the body, so the
    // bar and the content read as one surface. The back callback is the only event this screen
    // emits.
    Scaffold(
        topBar = {
            BaseToolbar(
                title = stringResource(R.string.deferred_order_info_screen_title),
                navigationConfig = NavigationConfig(
                    callback = { onEvent(DeferredOrdersInfoEvent.BackClicked) },
                    iconTint = DriverTheme.getColorsLegacy().textOnCard
                ),
                elevation = 0.dp,
                backgroundColor = DriverTheme.getColorsLegacy().backgroundMain
            )
        }
    ) { paddingValues ->
        Surface(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            color = DriverTheme.getColorsLegacy().backgroundMain
        ) {
            // The Column repeats the Surface's main background color, so the area below the two
            // texts looks the same as the Surface around it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(DriverTheme.getColorsLegacy().backgroundMain),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The heading sits on the main background, with less vertical padding than the
                // card text below it.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppDimens.space12, vertical = AppDimens.space10),
                    text = stringResource(R.string.deferred_order_info_screen_description_title),
                    style = DriverTheme.getTypographyLegacy().bodyStyle()
                )
                // The card background is applied before the padding, so the colored area includes
                // the padding. The seconds value is converted to Float before formatSeconds and
                // passed as the description string's single format argument.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(DriverTheme.getColorsLegacy().backgroundCard)
                        .padding(horizontal = AppDimens.space12, vertical = AppDimens.space16),
                    text = stringResourceWithArgs(
                        R.string.deferred_order_info_screen_description,
                        screenState.confirmationTimeSeconds.toFloat().formatSeconds()
                    ),
                    style = DriverTheme.getTypographyLegacy().bodyStyle(),
                    color = DriverTheme.getColorsLegacy().textOnCard
                )
            }
        }
    }
}
