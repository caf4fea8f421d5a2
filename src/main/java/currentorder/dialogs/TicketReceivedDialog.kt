/*
 * Shows a message dialog telling the user that a ticket was received, with one button that the
 * caller handles.
 */
package currentorder.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import app.ui.components.MessageDialogItem
import components.showMessageDialog
import locale.stringResource
import app.analytics.impl.StringResources

@Composable
fun TicketReceivedDialog(onButtonClick: () -> Unit) {
    // No colorSchema is passed, so MessageDialogItem's default applies instead of the RED used for
    // the error dialog; the button text is shared with TicketErrorDialog.
    showMessageDialog(
        MessageDialogItem(
            title = stringResource(StringResources.ticketReceivedTitle),
            description = stringResource(StringResources.ticketReceivedText),
            buttonText = stringResource(StringResources.ticketDialogButton)
        ),
        onButtonClick = onButtonClick,
        dialogProperties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    )
}
