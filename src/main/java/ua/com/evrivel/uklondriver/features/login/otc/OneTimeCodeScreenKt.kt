/*
 * Draws a one-time-code login screen in Compose from a single OneTimeCodeState collected from the
 * view model, and turns each user action into a OneTimeCodeEvent sent to the view model's onEvent.
 * LoginContent is the entry point: it collects the state, passes it to LoginScreen, and separately
 * draws any pending dialog. LoginScreen shows either the code-entry layout or a too-many-requests
 * layout. Nothing here changes state directly; every change comes back as a new state emission
 * that recomposes the tree.
 */
package ua.com.evrivel.uklondriver.features.login.otc

import app.theme4.AppColors
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import app.login.OneTimeCodeComposables
import app.theme4.AppDimens
import app.ui.components.BannerButtonState
import app.ui.components.DriverButton
import app.ui.components.InfoView
import app.ui.components.InfoViewItem
import app.ui.components.MessageDialogItem
import components.showMessageDialog
import courier.main.animation.DialogColorSchema
import locale.stringResource
import ui.theme.DriverTheme
import ua.com.evrivel.uklondriver.R

@Composable
fun LoginContent(viewModel: OneTimeCodeViewModel) {
    // collectAsState subscribes while this composable is in composition, so each new emission
    // recomposes both LoginScreen and HandleDialogs with the same fresh state.
    val screenState by viewModel.screenState.collectAsState()
    // LoginScreen receives only the state and a function reference, not the view model, so it can
    // be driven by a plain state value and a lambda.
    LoginScreen(
        screenState = screenState,
        onEvent = viewModel::onEvent
    )
    // The dialog is drawn after the screen and comes from the same state, so it stays as long as
    // screenState.dialog is set.
    HandleDialogs(screenState.dialog, viewModel)
}

@Composable
private fun HandleDialogs(
    dialog: OneTimeCodeState.Dialog?,
    viewModel: OneTimeCodeViewModel
) {
    // A null dialog, or any subtype not listed, falls into else and draws nothing. The Error case
    // builds its description from dialog.messageRes, and its button sends Cancel.
    when (dialog) {
        is OneTimeCodeState.Dialog.Error -> showMessageDialog(
            MessageDialogItem(
                title = stringResource(R.string.error),
                description = stringResource(dialog.messageRes),
                colorSchema = DialogColorSchema.RED,
                buttonText = stringResource(R.string.try_again)
            ),
            onYesClicked = { viewModel.onEvent(OneTimeCodeEvent.Cancel) }
        )

        // The notice's only button sends BackPressed.
        OneTimeCodeState.Dialog.Notice -> showMessageDialog(
            MessageDialogItem(
                title = stringResource(R.string.exit_attempt_notice_title),
                description = stringResource(R.string.exit_attempt_notice_message),
                buttonText = stringResource(R.string.continue_)
            ),
            onYesClicked = { viewModel.onEvent(OneTimeCodeEvent.BackPressed) }
        )

        else -> Unit
    }
}

@Composable
fun LoginScreen(
    screenState: OneTimeCodeState,
    onEvent: (OneTimeCodeEvent) -> Unit
) {
    // The Scaffold padding is applied to the Surface, so the content stays inside the space the
    // Scaffold gives it.
    Scaffold { padding ->
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            color = DriverTheme.colorsLegacy.backgroundCard
        ) {
            // While isTooManyRequests is true, the whole code-entry layout is replaced, including
            // the field and the continue button, so no code can be typed or submitted.
            if (screenState.isTooManyRequests) {
                TooManyRequests(onEvent)
            } else {
                OneTimeCodeContent(onEvent, screenState)
            }
        }
    }
}

@Composable
private fun OneTimeCodeContent(
    onEvent: (OneTimeCodeEvent) -> Unit,
    state: OneTimeCodeState
) {
    // The inner column holds everything above the button. SpaceBetween places the continue button
    // after it, with any leftover height between them.
    Column(
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier.padding(top = AppDimens.space12),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Row(
                modifier = Modifier
                    .padding(AppDimens.space12)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The back arrow sends GoBack, which is a different event from the BackPressed
                // sent by the notice dialog.
                IconButton(
                    onClick = { onEvent(OneTimeCodeEvent.GoBack) },
                    modifier = Modifier.background(
                        color = DriverTheme.colorsLegacy.backgroundMain,
                        shape = RoundedCornerShape(AppDimens.space8Alt)
                    ),
                    content = OneTimeCodeComposables.backButtonLambda
                )
            }

            // A null contentDescription marks the logo as decorative for accessibility services.
            Image(
                modifier = Modifier
                    .padding(
                        vertical = AppDimens.space12
                    )
                    .height(AppDimens.space36),
                painter = painterResource(R.drawable.ic_logo_x),
                contentDescription = null
            )
            Text(
                modifier = Modifier.padding(top = AppDimens.space16),
                text = stringResource(R.string.login_screen_otc_message),
                style = DriverTheme.typographyLegacy.mainStyle
            )

            // The field's value and border both come from state. See CodeEntryField.
            CodeEntryField(state, onEvent)

            // The error line appears only when errorResource is non-null. The same check gives the
            // field its red border, so the message and the border always show together.
            state.errorResource?.let { error ->
                Text(
                    modifier = Modifier.padding(
                        start = AppDimens.space12,
                        top = AppDimens.space6,
                        end = AppDimens.space12
                    ),
                    text = stringResource(error),
                    style = DriverTheme.typographyLegacy.captionStyle,
                    color = AppColors.redLight
                )
            }

            // The format string takes two arguments in order: the enter_one_time_code_arg text,
            // then state.phoneNumber. String.format uses the default locale.
            Text(
                modifier = Modifier.padding(
                    start = AppDimens.space16,
                    top = AppDimens.space16,
                    end = AppDimens.space16
                ),
                text = String.format(
                    stringResource(R.string.enter_one_time_code),
                    stringResource(R.string.enter_one_time_code_arg),
                    state.phoneNumber
                ),
                textAlign = TextAlign.Center,
                color = DriverTheme.colorsLegacy.textOnMain,
                style = DriverTheme.typographyLegacy.bodyStyle
            )
            // Depending on isEnableResendCode, this shows either the clickable resend label or the
            // waiting message that uses state.info.
            CountdownTimerLine(state, onEvent)
        }

        // The continue button sends VerifyEnteredCode. Whether it is enabled depends only on
        // state.isButtonEnabled, which this screen never computes.
        DriverButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppDimens.space12),
            state = BannerButtonState(
                text = stringResource(R.string.continue_btn),
                onClick = { onEvent(OneTimeCodeEvent.VerifyEnteredCode) },
                enabled = state.isButtonEnabled,
            )
        )
    }
}

@Composable
private fun CodeEntryField(
    state: OneTimeCodeState,
    onEvent: (OneTimeCodeEvent) -> Unit
) {
    // The field is controlled. It shows state.code, and typing only sends CodeChanged, so a
    // keystroke appears once the view model emits a state holding the new code. If the view model
    // keeps the old value, the field keeps showing it. KeyboardType.Number only picks the keyboard
    // and does not filter pasted text.
    TextField(
        modifier = if (state.errorResource != null) {
            Modifier
                .padding(
                    start = AppDimens.space12,
                    top = AppDimens.space12,
                    end = AppDimens.space12
                )
                .height(AppDimens.space4Fourth)
                .border(AppDimens.space2, AppColors.redLight, MaterialTheme.shapes.small)
                .fillMaxWidth()

        } else {
            // This is the same layout as the error chain but without the border, so the field does
            // not shift when an error appears or clears.
            Modifier
                .padding(
                    start = AppDimens.space12,
                    top = AppDimens.space12,
                    end = AppDimens.space12
                )
                .height(AppDimens.space4Fourth)
                .fillMaxWidth()
        },
        textStyle = DriverTheme.typographyLegacy.bodyStyle.copy(color = DriverTheme.colorsLegacy.textOnMain),
        value = state.code,
        onValueChange = { onEvent(OneTimeCodeEvent.CodeChanged(it)) },
        singleLine = true,
        maxLines = 1,
        shape = MaterialTheme.shapes.small,
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = DriverTheme.colorsLegacy.backgroundMain,
            cursorColor = AppColors.green,
            focusedIndicatorColor = DriverTheme.colorsLegacy.backgroundNavBar,
            unfocusedIndicatorColor = DriverTheme.colorsLegacy.backgroundNavBar,
        ),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
    )
}

@Composable
private fun CountdownTimerLine(
    state: OneTimeCodeState,
    onEvent: (OneTimeCodeEvent) -> Unit
) {
    // When isEnableResendCode is true, the resend label is clickable and sends ResendClicked.
    // Otherwise a plain message with state.info is shown and cannot be clicked.
    if (state.isEnableResendCode) {
        // clickable comes after padding, so only the text itself reacts to taps, not the padding
        // around it. Each tap sends ResendClicked, and the view model decides what happens next.
        Text(
            modifier = Modifier
                .padding(
                    start = AppDimens.space16,
                    top = AppDimens.space12,
                    end = AppDimens.space16
                )
                .clickable { onEvent(OneTimeCodeEvent.ResendClicked) },
            text = stringResource(R.string.resend),
            color = AppColors.green,
            style = DriverTheme.typographyLegacy.bodyStyle
        )
    } else {
        // The format string takes two arguments in order: the resend label, then state.info.
        Text(
            modifier = Modifier.padding(
                start = AppDimens.space16,
                top = AppDimens.space12,
                end = AppDimens.space16
            ),
            text = String.format(
                stringResource(R.string.resend_available_message),
                stringResource(R.string.resend),
                state.info
            ),
            color = DriverTheme.colorsLegacy.textOnNavBar,
            style = DriverTheme.typographyLegacy.bodyStyle
        )
    }
}

/**
 * This layout is public and takes only onEvent. It reads no state, so its texts are fixed.
 */
@Composable
fun TooManyRequests(onEvent: (OneTimeCodeEvent) -> Unit) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // weight(1f) lets the info view take all height the button does not need, which keeps the
        // button at the bottom of the column.
        InfoView(
            modifier = Modifier.weight(1f),
            item = InfoViewItem(
                imageRes = R.drawable.ic_info_solid,
                title = stringResource(id = R.string.try_again_later),
                description = stringResource(id = R.string.you_have_provided_wrong_code)
            )
        )
        // Cancel sends GoBack, the same event as the back arrow on the code-entry layout, so both
        // exits follow one path in the view model.
        DriverButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppDimens.space12),
            state = BannerButtonState(
                text = stringResource(R.string.cancel),
                onClick = { onEvent(OneTimeCodeEvent.GoBack) }
            ),
        )
    }
}
