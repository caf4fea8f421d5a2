/*
 * Keeps a reference to one message dialog shown from this fragment and removes it when the
 * fragment pauses or stops. showMessage dismisses the tracked dialog before showing a new one, and
 * onPause and onStop both dismiss and clear that same reference.
 */
package dialog

import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import app.dialog.BaseFragment
import app.dialog.ColoredDialogFragment
import app.dialog2.MessageDialogFragment
import app.dialog2.MessageDialogs

public abstract class BaseMessageDialogFragment(
  @LayoutRes contentLayoutId: Int
) : BaseFragment(contentLayoutId) {
  private var currentDialog: MessageDialogFragment? = null

  protected open fun showMessage(
    message: String,
    title: String?,
    colorSchema: ColoredDialogFragment.ColorSchema
  ) {
    // Dismissing the earlier dialog first means a new message replaces the old one instead of
    // stacking on top of it.
    currentDialog?.dismiss()

    MessageDialogs
      .createMessageDialog(
        title = title ?: "",
        message = message,
        colorSchema = colorSchema
      )
      .also { df -> df.showIfNotAdded(parentFragmentManager) }
      .also { df -> currentDialog = df }
  }

  @CallSuper
  override fun onPause() {
    currentDialog?.dismiss()
    currentDialog = null
    super.onPause()
  }

  @CallSuper
  override fun onStop() {
    // The state-loss variant is used here because the fragment's state may already be saved by the
    // time it stops.
    currentDialog?.dismissAllowingStateLoss()
    currentDialog = null
    super.onStop()
  }
}
