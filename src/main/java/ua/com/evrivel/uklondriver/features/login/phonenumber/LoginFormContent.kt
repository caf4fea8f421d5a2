/*
 * Draws the phone-number login screen in Compose: a top bar with a back button, a logo, a
 * subtitle, the phone number input and a login button at the bottom. The screen state, event
 * callback and focus requester are fixed at construction, and invoke() composes the layout from
 * them. User actions leave the form only as PhoneNumberEvent values passed to onEvent, and the
 * focus requester is handed on to the input cell.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.painterResource
import app.theme4.AppDimens
import app.ui.components.BannerButtonState
import app.ui.components.DriverButton
import locale.stringResource
import ua.com.evrivel.uklondriver.R
import ui.theme.DriverTheme

/**
 * The constructor values are read-only, so showing a changed state means composing a new instance
 * with the new state.
 */
internal class LoginFormContent(
    private val state: ScreenState,
    private val onEvent: (PhoneNumberEvent) -> Unit,
    private val focusRequester: FocusRequester
) {

    /**
     * Because invoke is an operator, an instance is called like a composable function, as in
     * LoginFormContent(state, onEvent, focusRequester)().
     */
    @Composable
    operator fun invoke() {

        // SpaceBetween puts the inner group at the top and the login button at the bottom when the
        // column has spare height; without spare height they simply stack.
        Column(
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier.padding(top = AppDimens.space12),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                TopBar()
                // With a null contentDescription, accessibility services treat the logo as
                // decorative.
                Image(
                    modifier = Modifier
                        .padding(vertical = AppDimens.space12)
                        .height(AppDimens.space36),
                    painter = painterResource(R.drawable.img_logo_baby),
                    contentDescription = null
                )
                Text(
                    modifier = Modifier.padding(top = AppDimens.space16),
                    text = stringResource(R.string.authorization_subtitle),
                    style = DriverTheme.typographyLegacy.subtitleStyle().copy(
                        lineHeight = AppDimens.textSize24
                    )
                )
                Spacer(modifier = Modifier.height(AppDimens.space12))

                // The cell gets the same state, focus requester and callback, so its input changes
                // reach the caller through onEvent rather than through this class.
                PhoneNumberCell(
                    screenState = state,
                    focusRequester = focusRequester,
                    onEvent = onEvent
                )
            }

            // Clicks send NextClicked, and the button's enabled flag is taken directly from
            // state.isNextButtonEnabled.
            DriverButton(
                modifier = Modifier
                    .padding(all = AppDimens.space12)
                    .fillMaxWidth(),
                state = BannerButtonState(
                    text = stringResource(R.string.on_board_button_login),
                    onClick = { onEvent(PhoneNumberEvent.NextClicked) },
                    enabled = state.isNextButtonEnabled
                )
            )
        }
    }

    @Composable
    private fun TopBar() {
        Row(
            modifier = Modifier
                .padding(all = AppDimens.space12)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The background draws a rounded, card-coloured backdrop behind the back button;
            // clicks send BackClicked, leaving navigation to whoever handles onEvent.
            IconButton(
                modifier = Modifier.background(
                    color = DriverTheme.colorsLegacy.backgroundCard,
                    shape = RoundedCornerShape(AppDimens.space8Alt)
                ),
                onClick = {
                    onEvent(PhoneNumberEvent.BackClicked)
                },
                content = LoginScreenSingletons.iconLambda
            )
        }
    }

}
