/*
 * Renders an informational screen for a New Year commission program: a centred gift image, a bold
 * title and an optional description, with a bottom bar holding optional promotional HTML text
 * above a confirm button. The public composable subscribes to the view model's screen state and
 * passes it, together with the view model's event handler, to a private content composable that
 * holds no state. State flows down from the view model, and the single ConfirmClick action flows
 * back up through onEvent.
 */
package ua.com.evrivel.uklondriver.features.newyearcommissionprograminfo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import app.ui.components.BannerButtonState
import app.ui.components.DriverButton
import app.ui.components.HtmlText

import app.theme4.AppDimens

import locale.stringResource

import promotion.ScreenState

import ui.theme.DriverTheme

import ua.com.evrivel.uklondriver.R

@Composable
fun NewYearValtaVanInfoScreen(
    viewModel: NewYearValtaVanInfoViewModel,
) {
    // collectAsState recomposes this function on every emission of screenState, and the `by`
    // delegate unwraps the State so the content receives a plain ScreenState.
    val state by viewModel.screenState.collectAsState()

    // The view model is not passed into the content composable, so the layout depends only on the
    // state value and a callback.
    NewYearValtaVanInfoContent(
        state = state,
        onEvent = viewModel::onEvent,
    )
}

@Composable
private fun NewYearValtaVanInfoContent(
    state: ScreenState,
    onEvent: (ProgramInfoAction) -> Unit,
) {
    Scaffold(
        bottomBar = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // programPromotionText holds a string resource id rather than text. When it is
                // null, nothing is emitted and the button becomes the first item in the bottom
                // bar.
                state.programPromotionText?.let {
                    HtmlText(
                        text = stringResource(it),
                        isCentered = true,
                        // color resource id
                        colorRes = 2131099686,
                        fontSize = AppDimens.textSize14,
                    )
                }
                // The button always shows; its click only sends ConfirmClick, so whatever
                // follows the confirmation is decided by the view model, not here.
                DriverButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppDimens.space8)
                        .padding(top = AppDimens.space20, bottom = AppDimens.space12),
                    state = BannerButtonState(
                        text = stringResource(R.string.main_in_order_start_order_alert_text),
                        onClick = {
                            onEvent.invoke(ProgramInfoAction.ConfirmClick)
                        },
                    ),
                )
            }
        },
        containerColor = DriverTheme.colorsLegacy.backgroundMain,
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.Center,
        ) {
            // The Box centres this column both vertically and horizontally within the space left
            // after the Scaffold's paddingValues, which include the bottom bar's height.
            Column(
                modifier = Modifier.padding(horizontal = AppDimens.space16),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null contentDescription marks the image as decorative, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(id = R.drawable.img_present),
                    contentDescription = null,
                )
                Spacer(Modifier.height(AppDimens.space20))
                Text(
                    text = stringResource(id = R.string.new_years_commission_program_title),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = DriverTheme.typographyLegacy.titleStyle.copy(
                        fontSize = AppDimens.textSize24,
                    ),
                )
                Spacer(Modifier.height(AppDimens.space12))
                // When descriptionRes is null, only the image and title appear, but the spacer
                // above still leaves its gap beneath the title.
                state.descriptionRes?.let {
                    Text(
                        text = stringResource(id = it),
                        color = DriverTheme.colorsLegacy.textOnCard,
                        textAlign = TextAlign.Center,
                        style = DriverTheme.typographyLegacy.bodyStyle,
                    )
                }
            }
        }
    }
}
