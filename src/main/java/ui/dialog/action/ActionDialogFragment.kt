/*
 * Shows a confirm/cancel dialog drawn with Compose, set up by a parcelable Params and driven by
 * lambdas from the caller. create stores Params in the arguments bundle under "EXTRA_PARAMS",
 * copies the listeners into fields and then shows the fragment. getParams reads that key back, and
 * renderContent maps Params to the library's item, color scheme and callbacks. The confirm, cancel
 * and dismiss wrappers call dismiss after their listener, and onDismiss clears every listener
 * field.
 */
package ui.dialog.action

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.FragmentManager
import app.dialog.BaseComposeDialogFragment
import app.ui.components.ActionCallbacks
import app.ui.components.ActionDialogItem
import app.ui.components.ComposeActionDialog
import kotlinx.parcelize.Parcelize

class ActionDialogFragment : BaseComposeDialogFragment<ActionDialogFragment.Params?>() {

    /**
     * Only non-null entries overwrite a field, so a null in Callbacks leaves any listener already
     * set in place.
     */
    private fun bindCallbacks(callbacks: Callbacks) {
        callbacks.onConfirmListener?.let { confirmListener = it }
        callbacks.onCancelListener?.let { cancelListener = it }
        callbacks.onCheckChangedListener?.let { checkChangedListener = it }
        callbacks.onDismissListener?.let { dismissListener = it }
    }

    private var confirmListener: ((Boolean) -> Unit)? = null
    private var cancelListener: ((Boolean) -> Unit)? = null
    private var checkChangedListener: ((Boolean) -> Unit)? = null
    private var dismissListener: (() -> Unit)? = null

    /**
     * Once the fields are null, the confirm, checkChanged and dismiss wrappers still run but
     * invoke nothing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        checkChangedListener = null
        confirmListener = null
        cancelListener = null
        dismissListener = null
        super.onDismiss(dialog)
    }

    @Composable
    override fun renderContent(params: Params?) {
        params ?: return
        val title = params.title
        val description = params.description
        val confirm = params.confirmationText
        // A missing cancel text becomes an empty string, while Params always requires a
        // confirmation text.
        val cancel = params.cancellationText ?: ""
        val action = params.action
            ?.let { it.toLibraryAction(context) }
        // Zero or negative ids mean no icon, so drawableRes = 0 passes null.
        val drawableRes = params.drawableRes?.takeIf { it > 0 }

        val item = ActionDialogItem(
            title = title,
            description = description,
            confirmText = confirm,
            cancelText = cancel,
            action = action,
            drawableId = drawableRes
        )

        // Confirm and dismiss are always supplied, but cancel and checkChanged stay null unless a
        // listener was bound before this composition.
        val totalCallbacks = ActionCallbacks(
            confirm = { checked ->
                confirmListener?.invoke(checked)
                dismiss()
            },
            cancel = cancelListener?.let { callback ->
                { checked: Boolean ->
                    callback.invoke(checked)
                    dismiss()
                }
            },
            // The listener is read on every change, so it is skipped once the dialog was dismissed
            checkChanged = checkChangedListener?.let {
                { checked: Boolean -> checkChangedListener?.invoke(checked) }
            },
            dismiss = {
                dismissListener?.invoke()
                dismiss()
            }
        )

        val schema = params.colorSchema.toLibraryColorScheme()
        val isCancellable = params.isCancellable
        ComposeActionDialog(
            item = item,
            callbacks = totalCallbacks,
            colorSchema = schema,
            dialogProperties = DialogProperties(isCancellable, isCancellable)
        )
    }

    override fun getParams(): Params? {
        return arguments?.let {
            // API 33 and later use the typed overload; older versions use the untyped call and
            // infer the type from the return.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("EXTRA_PARAMS", Params::class.java)
            } else {
                it.getParcelable("EXTRA_PARAMS")
            }
        }
    }

    override fun isDialogCancelable(): Boolean {
        // Missing arguments count as cancellable, the same as the Params default.
        return getParams()?.isCancellable ?: true
    }

    companion object {
        fun create(
            fragmentManager: FragmentManager,
            params: Params,
            callbacks: Callbacks
        ): ActionDialogFragment {
            // Arguments and listeners are set before show so the first render finds both; the tag
            // is the companion's simple class name.
            val fragment = ActionDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable("EXTRA_PARAMS", params)
            fragment.arguments = bundle
            fragment.bindCallbacks(callbacks)
            fragment.show(fragmentManager, Companion::class.java.simpleName)

            return fragment
        }
    }

    /**
     * Every listener is optional, and each Boolean is passed straight through from the library
     * dialog's callback.
     */
    data class Callbacks(
        val onConfirmListener: ((Boolean) -> Unit)? = null,
        val onCancelListener: ((Boolean) -> Unit)? = null,
        val onCheckChangedListener: ((Boolean) -> Unit)? = null,
        val onDismissListener: (() -> Unit)? = null
    )

    @Parcelize
    data class Params(
        val title: String,
        val description: String,
        val colorSchema: ColorSchema = ColorSchema.GREEN,
        @DrawableRes
        val drawableRes: Int? = null,
        val cancellationText: String? = null,
        val confirmationText: String,
        val action: Action? = null,
        val isCancellable: Boolean = true
    ) : Parcelable {

        @Parcelize
        data class Action(
            val checked: Boolean,
            val style: ActionStyle,
            val text: String? = null
        ) : Parcelable {
            @Parcelize
            enum class ActionStyle : Parcelable {
                CHECK_BOX, TOGGLE
            }
        }

        @Parcelize
        enum class ColorSchema : Parcelable {
            GREEN, YELLOW, RED
        }
    }
}
