/*
 * A base dialog fragment that answers network errors with a no-network message dialog which cannot
 * be cancelled. The dialog's button opens the app settings through launcherProvider. Only one such
 * dialog is kept in progressDialog, and showing a new one dismisses the old one. Offline back
 * presses show an unknown-error toast.
 */
package app.dialog

import androidx.annotation.LayoutRes
import app.dialog2.MessageDialogFragment
import app.dialog2.createMessageDialog
import app.locale.getStringSafe
import app.mocklocation.StringRes2
import app.network.base.NetworkErrorView
import dialog.BaseMessageDialogFragment

abstract class BaseDialogFragment(@LayoutRes contentLayoutId: Int) : BaseMessageDialogFragment(contentLayoutId),
    NetworkErrorView {

    private var progressDialog: MessageDialogFragment? = null

    override fun showNoNetworkDialog() {
        progressDialog?.dismiss()
        val context = requireContext()
        progressDialog = createMessageDialog(
            title = context.getStringSafe(StringRes2.no_network_title),
            message = context.getStringSafe(StringRes2.no_network_message),
            buttonText = context.getStringSafe(StringRes2.no_network_action),
            onConfirm = { launcherProvider.openAppSettings(requireActivity()) }
        ).apply {
            isCancelable = false
            showIfNotAdded(parentFragmentManager)
        }
    }

    override fun onPause() {
        progressDialog?.dismiss()
        super.onPause()
    }

    override fun onStop() {
        // State may already be saved by now, so dismissAllowingStateLoss avoids the exception a
        // plain dismiss could throw. Clearing the reference stops the dialog from being dismissed
        // again later.
        progressDialog?.dismissAllowingStateLoss()
        progressDialog = null
        super.onStop()
    }

    override fun onBackPressedOffline() {
        showToast(requireContext().getStringSafe(StringRes2.error_unknown2))
    }

}
