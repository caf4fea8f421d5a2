/*
 * Shows a red confirmation dialog for a cancellation, built from four localized strings and the
 * shared request dialog.
 */
package currentorder.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import app.ui.components.RequestDialogItem
import components.requestDialog
import locale.stringResource
import courier.main.animation.DialogColorSchema
import app.analytics.impl.StringResources

@Composable
fun ConfirmCancellationDialog(
    onPositivePressed: () -> Unit,
    onNegativePressed: () -> Unit
) {

    val confirm = stringResource(StringResources.confirmCancellationTitle)
    val reason = stringResource(StringResources.confirmCancellationText)
    // The positive button uses the confirmCancellationPositive text and the negative button uses
    // confirmCancellationNegative; the local names reject and back follow that order.
    val reject = stringResource(StringResources.confirmCancellationPositive)
    val back = stringResource(StringResources.confirmCancellationNegative)

    // Back press and outside taps cannot dismiss it, so the user leaves through the two buttons,
    // and the caller decides what each one does.
    requestDialog(
        RequestDialogItem(
            title = confirm,
            description = reason,
            positiveButtonText = reject,
            negativeButtonText = back
        ),
        colorSchema = DialogColorSchema.RED,
        onPositivePressed = onPositivePressed,
        onNegativePressed = onNegativePressed,
        dialogProperties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    )
}
