/*
 * Builds message dialogs by packing every display option into the fragment's arguments bundle and
 * attaching the callbacks to the new instance. The object offers a narrower entry point that
 * forwards to the top-level builder.
 */
package app.dialog2

import android.os.Bundle
import androidx.annotation.DrawableRes
import app.dialog.ColoredDialogFragment.ColorSchema
import app.dialog.ColoredDialogFragment.LinkStyle

fun createMessageDialog(
    title: String = "",
    message: String,
    messageType: LinkStyle = LinkStyle.LINK,
    colorSchema: ColorSchema = ColorSchema.GREEN,
    @DrawableRes drawableRes: Int = -1,
    buttonText: String? = null,
    isCancellable: Boolean = true,
    onConfirm: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    checkBoxText: String? = null,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    onCheckBox: (() -> Unit)? = null
): MessageDialogFragment {
    // Nullable callbacks are wrapped in non-null lambdas, so each setter gets a function that does
    // nothing when the caller passed null.
    val dialog = MessageDialogFragment().apply {
        arguments = Bundle().apply {
            putString(EXTRA_TITLE, title)
            putString(EXTRA_MESSAGE, message)
            putSerializable(EXTRA_MESSAGE_TYPE, messageType)

            putSerializable(EXTRA_COLOR_SCHEMA, colorSchema)
            putInt(EXTRA_DRAWABLE_RES, drawableRes)

            // The title, color schema and cancellable flag are stored too, but
            // MessageDialogFragment's own onCreate reads only the message, type, icon, button and
            // check box keys.
            putBoolean(EXTRA_IS_CANCELLABLE, isCancellable)

            putString(EXTRA_BUTTON_TEXT, buttonText)

            putString(EXTRA_CHECK_BOX_TEXT, checkBoxText)
        }

        setOnConfirmListener { onConfirm?.invoke() }
        setDismissListener { onDismiss?.invoke() }

        setOnCheckedChangeListener { onCheckedChange?.invoke(it) }

        setOnCheckBoxListener(onCheckBox)
    }

    return dialog
}

/** The message dialog as the base screens open it: its one button closes it and runs the listener. */
object MessageDialogs {
    /**
     * The fully qualified call is needed because an unqualified one would resolve to this member.
     * The negative button text and click handler become the dialog's only button text and confirm
     * callback.
     */
    fun createMessageDialog(
        title: String = "",
        message: String,
        colorSchema: ColorSchema = ColorSchema.GREEN,
        negativeButtonText: String? = null,
        onNegativeButtonClick: (() -> Unit)? = null,
    ) = app.dialog2.createMessageDialog(title, message, colorSchema = colorSchema, buttonText = negativeButtonText, onConfirm = onNegativeButtonClick)
}
