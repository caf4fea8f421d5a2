/*
 * Two builders for app.dialog2's message dialog. createMessageDialog takes a
 * DialogStyle.ButtonType and DialogFactory.create takes a DialogStyle.Color; each passes that
 * value's colorSchema and the click block on unchanged.
 */
package th

import app.dialog2.MessageDialogFragment
import lh.DialogStyle

/** The button runs positiveButtonBlock and closes the dialog; positiveButtonType colours it. */
fun createMessageDialog(
    title: String,
    message: String,
    positiveButtonBlock: (() -> Unit)? = null,
    positiveButtonType: DialogStyle.ButtonType = DialogStyle.ButtonType.GREEN,
): MessageDialogFragment = app.dialog2.createMessageDialog(title, message, colorSchema = positiveButtonType.colorSchema, onConfirm = positiveButtonBlock)

object DialogFactory {
    // Like createMessageDialog, it defaults to green and to no click action.
    fun create(
        title: String,
        message: String,
        onPositiveClick: (() -> Unit)? = null,
        color: DialogStyle.Color = DialogStyle.Color.GREEN,
    ): MessageDialogFragment = app.dialog2.createMessageDialog(title, message, colorSchema = color.colorSchema, onConfirm = onPositiveClick)
}
