package app.sheet

import android.app.Activity
import app.ui.widget.ProgressDialog
import app.ui2.CheckMarkStyle
import app.ui2.hideKeyboardInActivity
import java.lang.ref.WeakReference

class ProgressDialogController(activity: Activity) {
    private var progressDialog: ProgressDialog? = null
    /**
     * Held weakly so the controller does not keep a finished activity alive.
     */
    private val activityRef: WeakReference<Activity> = WeakReference(activity)
    fun dismiss() {
        progressDialog?.takeIf { it.isShown }?.let {
            // Hiding is skipped once the activity is destroyed and its window is gone; in onDestroy
            // (isDestroyed already true) the window is still there, and the dialog closes with it.
            val activity = activityRef.get()
            if (activity?.isDestroyed != true || activity.window?.decorView?.isAttachedToWindow == true) it.hide()
        }
    }
    fun show(progressType: CheckMarkStyle = CheckMarkStyle.DEFAULT, hideKeyboard: Boolean = true) {
        // Does nothing if the activity has already been collected.
        val activity = activityRef.get() ?: return
        if (hideKeyboard) activity.hideKeyboardInActivity()
        // A dialog already shown with the same style is kept; otherwise a new one replaces it
        progressDialog.let {
            if (it == null) ProgressDialog(activity, progressType).apply { show() }.also { dialog -> progressDialog = dialog }
            else if (!it.isShown || it.progressType != progressType) {
                dismiss()
                ProgressDialog(activity, progressType).apply { show() }.also { dialog -> progressDialog = dialog }
            }
        }
    }
}
