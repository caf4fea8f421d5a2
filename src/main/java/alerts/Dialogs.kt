package alerts

import androidx.annotation.DrawableRes
import app.dialog.ColoredDialogFragment.ColorSchema
import app.dialog.ColoredDialogFragment.LinkStyle
import app.dialog2.MessageDialogFragment
import app.dialog2.RequestDialogFragment

/**
 * The request dialog under the names the courier screens use: the positive button is the primary
 * one, the negative button the secondary one.
 */
fun createDialog(
    title: String,
    message: String? = null,
    colorSchema: ColorSchema = ColorSchema.GREEN,
    @DrawableRes iconRes: Int = -1,
    negativeButtonText: String? = null,
    positiveButtonText: String? = null,
    onPositiveClick: (() -> Unit)? = null,
    onNegativeClick: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
): RequestDialogFragment = app.dialog2.createDialog(
    title = title,
    description = message,
    colorSchema = colorSchema,
    drawableRes = iconRes,
    cancellationText = negativeButtonText,
    confirmationText = positiveButtonText,
    onSecondaryClick = onNegativeClick,
    onPrimaryClick = onPositiveClick,
    onDismiss = onDismiss,
)

/**
 * The message dialog under the names the courier screens use. onButtonClick receives whether the
 * check box was ticked when the button was pressed.
 */
fun createMessageDialog(
    title: String,
    message: String,
    contentType: LinkStyle = LinkStyle.LINK,
    checkBoxText: String? = null,
    isCheckBoxChecked: Boolean = false,
    buttonText: String? = null,
    onPositiveClick: (() -> Unit)? = null,
    onNegativeClick: (() -> Unit)? = null,
    onButtonClick: ((Boolean) -> Unit)? = null,
): MessageDialogFragment {
    var isChecked = isCheckBoxChecked
    return app.dialog2.createMessageDialog(
        title = title,
        message = message,
        messageType = contentType,
        buttonText = buttonText,
        onConfirm = {
            onPositiveClick?.invoke()
            onButtonClick?.invoke(isChecked)
        },
        onDismiss = onNegativeClick,
        checkBoxText = checkBoxText,
        onCheckedChange = { isChecked = it },
    )
}
