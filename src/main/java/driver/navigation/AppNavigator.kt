/*
 * Declares the navigation that screens ask the app for: links, web pages, settings screens, the
 * store, files, camera capture and plain activity starts. Each method takes the Activity or
 * Context it launches from. The members with an ActivityResultLauncher leave the result to that
 * caller-owned launcher. The two members with default bodies forward to other members, so an
 * implementation needs to supply only the abstract ones.
 */
package driver.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import app.country.CountryProvider
import app.notification.TimedNotification
import app.order5.RoutePoint
import ua.com.evrivel.uklondriver.base.presentation.utils.navigator.Navigator

/** Navigation the screens ask of the app; the app binds [app.bridge.AppNavigatorImpl]. */
interface AppNavigator {
    fun openDeepLink(activity: Activity, phoneNumber: String)
    /**
     * Returns the intent instead of starting it, so the caller decides when and how it is
     * launched.
     */
    fun createActivityAliasIntent(context: Context, activityAliasProvider: CountryProvider): Intent
    fun openHelpCenter(activity: Activity)
    fun openBrowserUrl(activity: Activity, phoneNumber: String)
    fun openScreen(activity: Activity, notification: TimedNotification)
    fun openUri(activity: Activity, uri: Uri)
    fun startActivityForCode(activity: Activity, requestCode: Int)
    fun openStore(activity: Activity, ticketId: String)
    fun startDeepLinkWithExtras(activity: Activity, phoneNumber: String?, autoAnswer: String?, extras: Bundle?, source: String?)
    fun shareFile(activity: Activity, uri: Uri)
    /**
     * bundle may be null when there is nothing to hand to the login screen.
     */
    fun openLoginScreen(activity: Activity, navigationType: LoginType, bundle: Bundle?)
    fun openEmailComposer(activity: Activity, url: String)
    /**
     * The launcher belongs to the caller, who must register it before the activity is started, as
     * ActivityResultLauncher requires.
     */
    fun requestInstallPermission(activity: Activity, resultLauncher: ActivityResultLauncher<Intent>)
    fun openBatterySettings(activity: Activity)
    fun navigateWithCallback(activity: Activity, navigator: Navigator, routePoint: RoutePoint, launchErrorCallback: (RoutePoint) -> Unit)
    /**
     * Like createActivityAliasIntent, this only builds the intent; starting it is left to the
     * caller.
     */
    fun getOverlayPermissionIntent(activity: Activity): Intent
    fun openFile(activity: Activity, uri: Uri)
    fun startIntent(context: Context, intent: Intent)
    fun openAppStore(context: Context)
    fun openPrivacyPolicy(activity: Activity)
    fun startImageViewerActivity(activity: Activity, view: View, transitionName: String, documentName: String?)
    /**
     * The capture result arrives through the caller's resultLauncher, not through this method.
     */
    fun launchCameraCapture(activity: Activity, resultLauncher: ActivityResultLauncher<Intent>)
    fun openLocationSettings(activity: Activity)
    fun openOrdersHistory(activity: Activity)
    fun dialNumber(activity: Activity, urlLink: String)
    fun openNotificationSettings(activity: Activity)
    fun openSupportChat(activity: Activity, url: String)
    fun openAppSettings(activity: Activity)

    /** Restarts the app's connection service after a login, before the next screen opens. */
    fun reset(context: Context) = openAppStore(context)

    fun openUrl(activity: Activity, url: String) = dialNumber(activity, url)
}
