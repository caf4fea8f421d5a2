/*
 * Base dialog fragment that reads its title, color schema and cancelability from its arguments in
 * onCreate. The color schema provides both the accent color and the background drawable that
 * subclasses use. Cancelability is applied and the window background made transparent once the
 * view exists. A dismiss listener set from outside runs once, when the dialog is dismissed.
 */
package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.mocklocation.ColorRes2
import app.mocklocation.Drawables
import app.ui2.ViewUtils

abstract class ColoredDialogFragment(
    @LayoutRes contentLayoutId: Int,
) : DialogFragment(contentLayoutId) {
    protected var title = ""
    private var colorSchema = ColorSchema.GREEN
    /**
     * Stays false only when there is no arguments Bundle. If a Bundle exists but lacks the key,
     * onCreate sets it to true.
     */
    private var isCancellable = false
    private var dismissListener: (() -> Unit)? = null
    private val tag = this::class.java.simpleName

    /**
     * Resolved again on each access from the current schema, so it needs an attached context.
     */
    protected val backgroundDrawable get() = ViewUtils.getDrawableCompat(requireContext(), colorSchema.getBackgroundRes())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            title = getString(EXTRA_TITLE, "")
            // API 33 and above use the typed getSerializable; older versions cast instead. A
            // missing key or a value of the wrong type falls back to GREEN.
            colorSchema =
                (
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        getSerializable(EXTRA_COLOR_SCHEMA, ColorSchema::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        getSerializable(EXTRA_COLOR_SCHEMA) as? ColorSchema
                    }
                ) ?: ColorSchema.GREEN
            isCancellable = getBoolean(EXTRA_IS_CANCELLABLE, true)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener is invoked and then cleared, so it runs at most once for each time it is
        // set.
        dismissListener?.invoke()
        dismissListener = null
        super.onDismiss(dialog)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Applied here rather than in onCreate, but after onCreate has read the flag from the
        // arguments.
        super.setCancelable(isCancellable)
        // A transparent window background leaves only the layout's own drawing visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Resolved again on each access, and requires the fragment to be attached to an activity.
     */
    protected val accentColor get() = ContextCompat.getColor(requireActivity(), colorSchema.getColorRes())

    fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    /**
     * Shows under the class-name tag, with no check for whether the fragment is already added.
     */
    fun show(fragmentManager: FragmentManager) = show(fragmentManager, tag)

    fun showIfNotAdded(fragmentManager: FragmentManager) {
        if (!isAdded) {
            show(fragmentManager, tag)
        }
    }

    /**
     * True only when a dialog exists, is showing, and the fragment is not being removed.
     */
    fun isActive(): Boolean {
        val d = dialog
        return d != null && d.isShowing && !isRemoving
    }

    enum class ColorSchema(
        private val colorRes: Int,
        private val backgroundRes: Int,
    ) {
        GREEN(
            ColorRes2.colorGreen,
            Drawables.backgroundGreen,
        ),
        YELLOW(
            ColorRes2.colorYellow,
            Drawables.backgroundYellow,
        ),
        RED(
            ColorRes2.colorRed,
            Drawables.backgroundRed,
        ),
        ;

        fun getBackgroundRes(): Int = backgroundRes

        fun getColorRes(): Int = colorRes
    }

    enum class LinkStyle {
        LINK,
        TEXT,
    }

    companion object {
        /**
         * Argument keys that onCreate reads; because they are private, only this class can use
         * them to build matching arguments.
         */
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_COLOR_SCHEMA = "EXTRA_COLOR_SCHEMA"
        private const val EXTRA_IS_CANCELLABLE = "EXTRA_IS_CANCELLABLE"
    }
}
