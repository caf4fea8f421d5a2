/*
 * Base for bottom-sheet dialogs that inflate the layout passed to the constructor, apply the
 * shared bottom-sheet style and open already expanded. Progress calls go to the hosting activity
 * only when it is a BaseActivity, and do nothing otherwise. Errors open the shared error screen.
 * Dependencies come from the nearest DI container.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import app.mocklocation.DialogStyles
import app.network.base.ProgressView
import app.theme2.ActivityTransitions
import app.ui2.CheckMarkStyle
import app.ui2.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import ua.com.evrivel.uklondriver.R

/** The layout a plain list sheet inflates: a header over a list. */
val BottomSheetDefaults = R.layout.databinding_bottom_sheet_list

abstract class BaseBottomSheetFragment(
    @LayoutRes private val contentLayoutId: Int,
) : BottomSheetDialogFragment(),
    ProgressView,
    DIAware {
    /**
     * Uses the concrete subclass's simple name, so each subclass is shown under its own
     * fragment-manager tag.
     */
    private val tag = this::class.java.simpleName

    override val di: DI by closestDI()

    override fun showProgress(
        type: CheckMarkStyle,
        isBlocking: Boolean,
        isAnimated: Boolean,
    ) {
        (activity as? BaseActivity)?.showProgress(type, isBlocking, isAnimated)
    }

    /**
     * Checks only this instance's isAdded flag; a second instance of the same class is still
     * shown.
     */
    fun showIfNotAdded(fragmentManager: FragmentManager) {
        if (!isAdded) {
            show(fragmentManager, tag)
        }
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here in onCreate, because the dialog that reads it is built
        // later, in onCreateDialog.
        setStyle(STYLE_NORMAL, DialogStyles.BOTTOM_SHEET)
    }

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(contentLayoutId, container, false)

    open fun showToast(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG).show()
    }

    override fun hideProgress() {
        (activity as? BaseActivity)?.hideProgress()
    }

    override fun showError() {
        ActivityTransitions.showErrorScreen(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because the bottom-sheet superclass builds a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The fragment shows whatever dialog setExpandedOnShow returns.
        return ViewUtils.setExpandedOnShow(dialog)
    }
}
