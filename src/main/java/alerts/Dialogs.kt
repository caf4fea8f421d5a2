package alerts

import app.dialog.ColoredDialogFragment.LinkStyle
import app.dialog2.MessageDialogFragment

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
