/*
 * Shows a non-cancelable no-network dialog whose button calls launcherProvider.openAppSettings for
 * this activity, and keeps a reference so each new call dismisses the previous dialog first. The
 * offline back handler logs an analytics event and shows a toast. The dialog is dismissed on
 * pause, then dismissed allowing state loss and dropped on stop.
 */
package app.network.base

import app.dialog.BaseActivity
import app.dialog2.MessageDialogFragment
import app.dialog2.createMessageDialog
import app.locale.getStringSafe
import app.mocklocation.StringRes2
import app.platform.TrackingService
import mvp.Disposable
import org.kodein.di.instance

/**
 * Activity implementing NetworkErrorView with a no-network dialog
 */
abstract class BaseNetworkActivity : BaseActivity(), NetworkErrorView, Disposable {

    private val evrivelAnalyticsSection: TrackingService by instance()

    /**
     * Set in showNoNetworkDialog and cleared only in onStop, so after onPause it can still point
     * at an already dismissed dialog.
     */
    private var noNetworkDialog: MessageDialogFragment? = null

    override fun showNoNetworkDialog() {
        if (noNetworkDialog != null) {
            noNetworkDialog?.dismiss()
        }

        val dialog = createMessageDialog(
                getStringSafe(StringRes2.noNetworkDialogTitle),
                getStringSafe(StringRes2.noNetworkDialogMessage),
                buttonText = getStringSafe(StringRes2.noNetworkDialogButton),
                onConfirm = { launcherProvider.openAppSettings(this@BaseNetworkActivity) }).apply{ isCancelable = false }

        dialog.showIfNotAdded(supportFragmentManager)

        noNetworkDialog = dialog
    }

    override fun onBackPressedOffline() {
        evrivelAnalyticsSection.trackEventWithParams(
                "devlog_onback_nullable_crash",
                mapOf("event_type" to "onNoNetworkAvailable"))
        showToastResource(StringRes2.updateAutoTakeView)
    }

    override fun onPause() {
        noNetworkDialog?.dismiss()
        super.onPause()
    }

    override fun onStop() {
        // Allowing state loss avoids the exception a plain dismiss throws once the fragment state
        // is saved; nulling lets the next show skip the dismiss.
        noNetworkDialog?.dismissAllowingStateLoss()
        noNetworkDialog = null
        super.onStop()
    }
}
