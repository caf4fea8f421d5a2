/*
 * Declares the two contracts a login presenter drives its screen through, and an abstract activity
 * that implements both. The presenter calls the dialog and permission methods, then each dialog's
 * close listener or the location permission result reports back to the presenter. The presenter in
 * turn calls a navigation method to start the next activity, and several of these pass on the
 * extras this activity was started with. The location check goes from checkLocationPermissions to
 * requestLocationPermissions to onRequestPermissionsResult, joined by LOCATION_REQUEST_CODE. A
 * subclass supplies presenter.
 */
package app.navigation3

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.dialog.BaseActivity
import app.dialog.ColoredDialogFragment
import app.locale.getStringSafe
import app.network.base.NetworkErrorView
import app.ui3.Launcher
import app.whome.WhoMeInfo
import driver.navigation.LoginType
import login.LoginRouter
import mvp.Disposable
import org.kodein.di.instance
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.features.register.status.RegisterStatusActivity

/** What [BaseLoginPresenter] asks of its screen: progress, permission requests and dialogs. */
interface PermissionDialogView : NetworkErrorView {
    fun requestLocationPermissions()
    fun showBlockedDialog()
    fun showDrawOverlayUnavailableDialog()
    fun showEmptyDialog()
    fun showErrorMessage()
    fun showInfoDialog()
    fun showLocationDisabledDialog()
    fun showPermissionRationale()
    fun showRetryDialog()
    fun showSupportDialog()
    fun showTwoButtonDialog()
    /**
     * True when the system lets this app show full-screen notifications.
     */
    fun canUseFullScreenIntent2(): Boolean
    fun checkLocationPermissions()
    /**
     * Both arguments are string resource ids, not text.
     */
    fun showMessage(title: Int, message: Int)
}

/** Where [BaseLoginPresenter] sends the driver once a login is settled. */
interface MainNavigationView : Disposable {
    fun closeScreen()
    fun navigateByType(loginType: LoginType)
    fun navigateToCourierMainActivity(phone: String?, name: String?)
    fun navigateToDriverMainActivity(phone: String?, name: String?)
    fun navigateToHome()
    fun navigateToLogin()
    fun navigateToRegisterStatus()
    /**
     * The region id may be null and is passed on as given.
     */
    fun navigateToScreen(regionId: Int?)
    fun navigateWithWhoMeInfo(whoMeInfo: WhoMeInfo, phone: String?, name: String?)
    fun openAppSettings()
    fun openLocationSettings()
    fun openTicket(ticketId: String)
}

/**
 * A login screen: it shows what its [BaseLoginPresenter] asks and opens the screen that comes
 * after the login, handing on the extras it was opened with.
 */
abstract class NavigationActivity<V, N> : BaseActivity(), PermissionDialogView, MainNavigationView {

    /**
     * Each dialog listener and the permission result below call this presenter, so it must be
     * ready before any dialog can close.
     */
    abstract val presenter: BaseLoginPresenter<*, *>

    /** A login screen opens before the driver's service runs, so the soft logout of a restarted service doesn't apply. */
    override val isLogoutSkipped = true

    /**
     * Resolved from the Kodein container through the property delegate; used by the two courier
     * navigation methods.
     */
    private val courierFeatureLauncher: LoginRouter by instance()

    /**
     * Turns both resource ids into strings and picks the red or green scheme. onClose is handed to
     * showMessageDialog as its listener, and without it the dialog calls nothing back.
     */
    private fun showDialog(title: Int, message: Int, red: Boolean = false, onClose: (() -> Unit)? = null) =
        showMessageDialog(
            message = getStringSafe(message),
            title = getStringSafe(title),
            colorSchema = if (red) ColoredDialogFragment.ColorSchema.RED else ColoredDialogFragment.ColorSchema.GREEN,
            listener = onClose,
        )

    /**
     * Shown in red, with no callback to the presenter.
     */
    override fun showNoNetworkDialog() = showDialog(R.string.common_error_title, R.string.common_error_connection, red = true)

    /**
     * A back press while offline only shows a toast.
     */
    override fun onBackPressedOffline() = showShortToast(getStringSafe(R.string.error_unknown2))

    /** With location allowed the login goes on; else Android asks for it first. */
    override fun checkLocationPermissions() =
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Already granted, so the presenter hears true at once and no system prompt appears.
            presenter.onOverlayPermissionChecked(true)
        } else {
            requestLocationPermissions()
        }

    /**
     * Receives the answer to requestLocationPermissions; results for any other request code are
     * ignored here.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == LOCATION_REQUEST_CODE) {
            // True only if every requested permission was granted. If the user picks approximate
            // location, fine is denied and coarse granted, so false is sent. An empty result, as
            // when the request is interrupted, also counts as denied.
            presenter.onOverlayPermissionChecked(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
        }
    }

    override fun showMessage(title: Int, message: Int) = showDialog(title, message, red = true)

    /**
     * Asks for fine and coarse together, under the code that onRequestPermissionsResult checks
     * for.
     */
    override fun requestLocationPermissions() = ActivityCompat.requestPermissions(
        this,
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
        LOCATION_REQUEST_CODE,
    )

    /**
     * Red, and closing it tells the presenter nothing.
     */
    override fun showBlockedDialog() = showDialog(R.string.account_blocked_title, R.string.account_blocked_body, red = true)

    /**
     * Closing it tells the presenter onPopupLaterTapped.
     */
    override fun showDrawOverlayUnavailableDialog() =
        showDialog(R.string.app_overlay_permission_title, R.string.app_overlay_permission_message) { presenter.onPopupLaterTapped() }

    /** Asks Android 13 and later for the notification permission. */
    override fun showEmptyDialog() {
        // The runtime notification permission exists only from Android 13, so earlier versions
        // skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Nothing in this class handles the answer for NOTIFICATION_REQUEST_CODE.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), NOTIFICATION_REQUEST_CODE)
        }
        // Called straight after the request is made, without waiting for the user's answer, and on
        // every Android version.
        presenter.onNotificationPermissionGranted()
    }

    override fun showErrorMessage() = showDialog(R.string.common_error_title, R.string.common_error_message, red = true)

    /**
     * Uses the green scheme, unlike the other error dialogs.
     */
    override fun showInfoDialog() = showDialog(R.string.common_error_title, R.string.error_please_retry_or_contact_support)

    /** Offers the overlay permission that the order widget needs. */
    override fun showLocationDisabledDialog() =
        showDialog(R.string.app_overlay_to_other_apps_permission_title, R.string.app_overlay_to_other_apps_permission_message) {
            // Closing it tells the presenter onActivationButtonTapped.
            presenter.onActivationButtonTapped()
        }

    /**
     * Closing it tells the presenter onSettingsTapped.
     */
    override fun showPermissionRationale() =
        showDialog(R.string.app_overlay_permission_title, R.string.draw_overlay_settings_dialog_message) { presenter.onSettingsTapped() }

    /**
     * Red; closing it asks the presenter to retry through onRetryRequested.
     */
    override fun showRetryDialog() =
        showDialog(R.string.common_error_title, R.string.error_generic_with_retry, red = true) { presenter.onRetryRequested() }

    /** Android 14 lets the user turn off full-screen offers; this leads to that setting. */
    override fun showSupportDialog() =
        showDialog(R.string.app_overlay_permission_title, R.string.app_overlay_permission_message) {
            // The full-screen intent settings page exists only from Android 14. The package: URI
            // opens it for this app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startActivity(Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT).setData(android.net.Uri.parse("package:$packageName")))
            }
            // The presenter is told on every version, whether or not the settings page was opened.
            presenter.onUnfinishedRegistrationTapped()
        }

    /** Notifications are off: leads to their settings, else the login goes on. */
    override fun showTwoButtonDialog() =
        showDialog(R.string.btn_dialog_notification_permission_submit, R.string.app_overlay_permission_message) {
            // Opens the notification settings first, then tells the presenter
            // onRationaleDismissed.
            startActivity(Launcher.getNotificationSettingsIntent(this))
            presenter.onRationaleDismissed()
        }

    /**
     * Below Android 14 the answer is always true. From 14 on, it is true unless the notification
     * manager reports false, so a missing manager, which gives null, also counts as true.
     */
    override fun canUseFullScreenIntent2(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE ||
            getSystemService(NotificationManager::class.java)?.canUseFullScreenIntent() != false

    /**
     * Ends this activity, leaving whatever was beneath it.
     */
    override fun closeScreen() = finish()

    /**
     * Passes this activity's extras on to the passkey screen.
     */
    override fun navigateByType(loginType: LoginType) = Launcher.startPasskeyActivity(this, loginType, intent.extras)

    /**
     * The phone goes on as the login, together with this activity's extras.
     */
    override fun navigateToCourierMainActivity(phone: String?, name: String?) =
        courierFeatureLauncher.openLogin(this, LoginRouter.LoginProperties(login = phone, bundle = intent.extras))

    /**
     * Starts the main screen with a forced reset, the phone as login and this activity's extras.
     */
    override fun navigateToDriverMainActivity(phone: String?, name: String?) =
        Launcher.startMainActivity(this, login = phone, extras = intent.extras, forcedReset = true)

    /**
     * Starts the main screen with a forced reset but no login and no extras.
     */
    override fun navigateToHome() = Launcher.startMainActivity(this, forcedReset = true)

    override fun navigateToLogin() = Launcher.startLoginActivity(this, intent.extras)

    /**
     * Always opens the status for a driver without a fleet.
     */
    override fun navigateToRegisterStatus() =
        Launcher.startRegisterStatusActivity(this, RegisterStatusActivity.StatusType.DRIVER_WITHOUT_FLEET)

    /** A driver who has to accept the region's agreement first. */
    override fun navigateToScreen(regionId: Int?) = Launcher.startDriverAgreementActivity(this, regionId, true)

    /**
     * Hands the identity info, the phone as login and the extras to the service type choice.
     */
    override fun navigateWithWhoMeInfo(whoMeInfo: WhoMeInfo, phone: String?, name: String?) =
        courierFeatureLauncher.openSelectServiceType(
            this,
            LoginRouter.SelectServiceTypeProperties(whoMeInfo = whoMeInfo, login = phone, bundle = intent.extras),
        )

    /**
     * Opens the overlay permission settings rather than the general app details.
     */
    override fun openAppSettings() = startActivity(Launcher.getOverlayPermissionIntent(this))

    override fun openLocationSettings() = startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))

    /**
     * Opens the account deletion status screen for the given ticket id.
     */
    override fun openTicket(ticketId: String) = Launcher.startDeleteAccountStatusActivity(this, ticketId)

    private companion object {
        // Must stay distinct from NOTIFICATION_REQUEST_CODE, since onRequestPermissionsResult
        // tells the requests apart by this value alone.
        const val LOCATION_REQUEST_CODE = 301
        const val NOTIFICATION_REQUEST_CODE = 302
    }
}
