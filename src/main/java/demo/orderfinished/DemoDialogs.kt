/*
 * Two Compose dialogs for the end of demo mode, each built from string and drawable resources and
 * handing button taps back through the callbacks passed in. One confirms the demo finished; the
 * other asks whether to leave the demo early.
 */
package demo.orderfinished

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import app.ui.components.ComposeRequestDialog
import app.ui.components.MessageDialog
import app.ui.components.MessageDialogItem
import app.ui.components.RequestDialogItem
import courier.main.animation.DialogColorSchema
import locale.stringResource

/**
 * Shows the green success message dialog with a single button, and the button tap goes straight to
 * onClick.
 */
@Composable
fun DemoFinishedDialog(
    onClick: () -> Unit
) {
    MessageDialog.showMessageDialog(
        item = MessageDialogItem(
            title = stringResource(R.string.demo_successfully_title),
            description = stringResource(R.string.demo_finished_description),
            colorSchema = DialogColorSchema.GREEN,
            buttonText = stringResource(R.string.got_it),
            imageResId = R.drawable.ic_check_outlined_small
        ),
        onButtonClick = onClick
    )
}

/**
 * Back presses and outside taps are disabled, so the dialog closes only when the user picks one of
 * its two buttons.
 */
@Composable
fun SkipDemoDialog(
    skipClick: () -> Unit,
    stayClick: () -> Unit
) {
    // The positive button is wired to stayClick and the negative button to skipClick, so the
    // button order matters when changing texts or callbacks.
    ComposeRequestDialog.requestDialog(
        item = RequestDialogItem(
            title = stringResource(R.string.stay_in_demo_mode_title),
            description = stringResource(R.string.stay_in_demo_mode_description),
            positiveButtonText = stringResource(R.string.demo_confirm_skip),
            negativeButtonText = stringResource(R.string.demo_skip_button)
        ),
        onPositiveClick = stayClick,
        onNegativeClick = skipClick,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    )
}
