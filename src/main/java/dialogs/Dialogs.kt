package dialogs

import androidx.annotation.DrawableRes
import app.dialog.ColoredDialogFragment.ColorSchema
import app.dialog2.RequestDialogFragment

/**
 * The request dialog under the names these screens use: the positive button is the primary one,
 * the negative button the secondary one.
 */
fun createDialog(
    title: String,
    message: String? = null,
    colorSchema: ColorSchema = ColorSchema.GREEN,
    positiveText: String? = null,
    negativeText: String? = null,
    onPositiveClick: (() -> Unit)? = null,
    onNegativeClick: (() -> Unit)? = null,
): RequestDialogFragment = app.dialog2.createDialog(
    title = title,
    description = message,
    colorSchema = colorSchema,
    cancellationText = negativeText,
    confirmationText = positiveText,
    onSecondaryClick = onNegativeClick,
    onPrimaryClick = onPositiveClick,
)

/**
 * The request dialog with an icon and primary and secondary buttons; onNeutralClick runs when the
 * dialog is dismissed.
 */
fun createRequestDialog(
    title: String,
    message: String? = null,
    colorSchema: ColorSchema = ColorSchema.GREEN,
    @DrawableRes iconRes: Int = -1,
    primaryButton: String? = null,
    secondaryButton: String? = null,
    onPrimaryClick: (() -> Unit)? = null,
    onSecondaryClick: (() -> Unit)? = null,
    onNeutralClick: (() -> Unit)? = null,
): RequestDialogFragment = app.dialog2.createDialog(
    title = title,
    description = message,
    colorSchema = colorSchema,
    drawableRes = iconRes,
    cancellationText = secondaryButton,
    confirmationText = primaryButton,
    onSecondaryClick = onSecondaryClick,
    onPrimaryClick = onPrimaryClick,
    onDismiss = onNeutralClick,
)

/** A two-button question: onResult gets true for the positive button, false for the negative one. */
fun createMessageDialog(
    title: String,
    message: String? = null,
    positiveButton: String? = null,
    negativeButton: String? = null,
    onResult: (Boolean) -> Unit,
): RequestDialogFragment = createDialog(
    title = title,
    message = message,
    positiveText = positiveButton,
    negativeText = negativeButton,
    onPositiveClick = { onResult(true) },
    onNegativeClick = { onResult(false) },
)
