/*
 * Shows a red message dialog that reports a ticket error, with one button whose click is handed to
 * the caller.
 */
package currentorder.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import app.ui.components.MessageDialogItem
import components.showMessageDialog
import locale.stringResource
import courier.main.animation.DialogColorSchema
import app.analytics.impl.StringResources

@Composable
fun TicketErrorDialog(
    onButtonClick: () -> Unit
) {
    // Dismissal by back press or outside tap is turned off, so the button is the user's way to
    // leave the dialog.
    showMessageDialog(
        MessageDialogItem(
            title = stringResource(StringResources.ticketErrorTitle),
            description = stringResource(StringResources.ticketErrorText),
            colorSchema = DialogColorSchema.RED,
            buttonText = stringResource(StringResources.ticketDialogButton)
        ),
        onButtonClick = onButtonClick,
        dialogProperties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    )
}
