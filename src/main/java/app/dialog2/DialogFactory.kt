/*
 * Builds a RequestDialogFragment from plain values. Text, colour schema, drawable and the
 * cancellable flag go into its arguments Bundle, and the callbacks are attached as listeners on
 * the new instance. The fragment is returned without being shown.
 */
package app.dialog2

import android.os.Bundle
import androidx.annotation.DrawableRes
import app.dialog.ColoredDialogFragment

internal fun createDialog(
    title: String,
    description: String? = null,
    colorSchema: ColoredDialogFragment.ColorSchema = ColoredDialogFragment.ColorSchema.GREEN,
    @DrawableRes drawableRes: Int = -1,
    cancellationText: String? = null,
    confirmationText: String? = null,
    checkBoxText: String? = null,
    onSecondaryClick: (() -> Unit)? = null,
    onSecondaryCheckedChange: ((Boolean) -> Unit)? = null,
    onPrimaryClick: (() -> Unit)? = null,
    onPrimaryCheckedChange: ((Boolean) -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    isCancellable: Boolean = true
): RequestDialogFragment {
    return RequestDialogFragment()
        .apply {
            // Each option is stored under its own string key. Null texts are stored as null
            // entries, and drawableRes keeps its -1 default when no drawable is passed.
            arguments = Bundle().apply {
                putString("EXTRA_TITLE", title)
                putString("EXTRA_DESCRIPTION", description)
                putSerializable("EXTRA_COLOR_SCHEMA", colorSchema)
                putInt("EXTRA_DRAWABLE_RES", drawableRes)
                putString("EXTRA_CANCELLATION_TEXT", cancellationText)
                putString("EXTRA_CONFIRMATION_TEXT", confirmationText)
                putString("EXTRA_CHECK_BOX_TEXT", checkBoxText)
                putBoolean("EXTRA_IS_CANCELLABLE", isCancellable)
            }

            // Click callbacks are wrapped so that a null lambda becomes a listener that does
            // nothing. Checked-change callbacks are passed on as they are, null included.
            setOnSecondaryClickListener { onSecondaryClick?.invoke() }
            setOnSecondaryCheckedChangeListener(onSecondaryCheckedChange)
            setOnPrimaryClickListener { onPrimaryClick?.invoke() }
            setOnPrimaryCheckedChangeListener(onPrimaryCheckedChange)
            setDismissListener { onDismiss?.invoke() }
        }
}
