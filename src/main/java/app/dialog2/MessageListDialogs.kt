/*
 * Creates the list dialog with the title, messages and color schema in its arguments, and wraps
 * the optional callbacks so that null ones become no-ops.
 */
package app.dialog2

import android.os.Bundle
import app.dialog.ColoredDialogFragment.ColorSchema

fun createMessageListDialog(
    title: String,
    messages: ArrayList<String>,
    colorSchema: ColorSchema = ColorSchema.GREEN,
    onConfirm: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null
): MessageListDialogFragment {
    val dialog = MessageListDialogFragment().apply {
        arguments = Bundle().apply {
            putString(EXTRA_TITLE, title)
            putStringArrayList(EXTRA_MESSAGES, messages)
            putSerializable(EXTRA_COLOR_SCHEMA, colorSchema)
        }

        setOnConfirmListener { onConfirm?.invoke() }
        setDismissListener { onDismiss?.invoke() }
    }

    return dialog
}
