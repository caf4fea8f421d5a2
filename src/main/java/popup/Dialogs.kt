package popup

import app.dialog.ColoredDialogFragment.ColorSchema
import app.dialog2.RequestDialogFragment

/**
 * The request dialog under the names the order filter list uses: the positive button is the
 * primary one, the negative button the secondary one.
 */
fun createDialog(
    title: String,
    message: String? = null,
    colorSchema: ColorSchema = ColorSchema.GREEN,
    negativeButton: String? = null,
    positiveButton: String? = null,
    onNegativeClicked: (() -> Unit)? = null,
    onPositiveClicked: (() -> Unit)? = null,
): RequestDialogFragment = app.dialog2.createDialog(
    title = title,
    description = message,
    colorSchema = colorSchema,
    cancellationText = negativeButton,
    confirmationText = positiveButton,
    onSecondaryClick = onNegativeClicked,
    onPrimaryClick = onPositiveClicked,
)
