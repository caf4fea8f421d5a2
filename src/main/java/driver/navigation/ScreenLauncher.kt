/*
 * Declares the navigation contract for leaving the current screen: web links, system settings
 * pages, dialer, email, share, documents, images, video, messenger, and the app's own screens.
 * Most calls take an Activity and act immediately. createLaunchIntent and
 * createOverlayPermissionIntent only build and return an Intent for the caller to use. The
 * unknown-sources and battery-optimization methods take an ActivityResultLauncher, so their
 * outcome reaches the caller through its registered result callback. startActivity and restartApp
 * need only a Context.
 */
package driver.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.RequiresApi
import app.alias.ActivityAliasProvider
import app.selection.Selection
import app.share.ShareData
import ua.com.evrivel.uklondriver.base.presentation.utils.navigator.Navigator

interface ScreenLauncher {
    fun openUrl(activity: Activity, url: String)

    fun createLaunchIntent(context: Context, activityAliasProvider: ActivityAliasProvider): Intent

    fun openAppSettings(activity: Activity)

    fun openDialer(activity: Activity, phoneNumber: String)

    fun openShare(activity: Activity, shareData: ShareData)

    fun openDocument(activity: Activity, uri: Uri)

    fun openScreenForResult(activity: Activity, requestCode: Int)

    fun openNavigation(activity: Activity, address: String)

    fun openFragmentScreen(activity: Activity, title: String, fragmentName: String, arguments: Bundle, tag: String)

    fun openImage(activity: Activity, uri: Uri)

    /**
     * flow picks one of the PasskeyFlow values; extras is forwarded alongside it.
     */
    fun openPasskeys(activity: Activity, flow: PasskeyFlow, extras: Bundle)

    fun openEmail(activity: Activity, email: String)

    /**
     * Lint requires API level 26 or higher here, so callers on older devices must guard with an
     * SDK version check.
     */
    @RequiresApi(26)
    fun openUnknownSourcesSettings(activity: Activity, launcher: ActivityResultLauncher<Intent>)

    fun openLocationSettings(activity: Activity)

    /**
     * The chosen value is delivered through onSelected rather than returned.
     */
    fun showSelection(
        activity: Activity,
        navigator: Navigator,
        selection: Selection,
        onSelected: (Selection) -> Unit
    )

    /**
     * Requires API level 23; the Intent is returned, not started, so the caller decides how to
     * launch it.
     */
    @RequiresApi(api = 23)
    fun createOverlayPermissionIntent(activity: Activity): Intent

    fun openVideo(activity: Activity, uri: Uri)

    fun startActivity(context: Context, intent: Intent)

    fun restartApp(context: Context)

    fun openNotificationSettings(activity: Activity)

    /**
     * transitionName defaults to null, so callers may omit it.
     */
    fun startImageViewerActivity(activity: Activity, view: View, imageUrl: String, transitionName: String? = null)

    fun openBatteryOptimizationSettings(activity: Activity, launcher: ActivityResultLauncher<Intent>)

    fun openPlayMarket(activity: Activity)

    fun openSupport(activity: Activity)

    fun shareText(activity: Activity, text: String)

    fun openMain(activity: Activity)

    fun openMessenger(activity: Activity, contact: String)

    fun openLogin(activity: Activity)
}
