/*
 * Implements AppNavigator by forwarding its calls to Launcher helpers, except openAppStore, which
 * goes to ServiceController. Most methods pass their arguments straight through. Two do more.
 * openScreen reads an order id, a rider id and an order kind from a notification bundle before it
 * opens chat. requestInstallPermission picks a settings intent by manufacturer and retries with
 * the overlay intent if anything throws. Nothing is stored between calls, so the methods can be
 * called in any order.
 */
package app.bridge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.RequiresApi
import app.country.CountryProvider
import app.domain.OrderKind
import app.notification.TimedNotification
import app.order5.RoutePoint
import app.ui3.Launcher
import app.ui3.ServiceController
import driver.navigation.AppNavigator
import driver.navigation.LoginType
import ua.com.evrivel.uklondriver.base.presentation.utils.navigator.Navigator
import ua.com.evrivel.uklondriver.features.web.WebActivity

class AppNavigatorImpl : AppNavigator {

    override fun openDeepLink(activity: Activity, phoneNumber: String) {
        Launcher.sendSms(activity, phoneNumber)
    }

    override fun createActivityAliasIntent(context: Context, activityAliasProvider: CountryProvider): Intent =
        Launcher.getTaskBaseIntent(context, activityAliasProvider)

    override fun openHelpCenter(activity: Activity) {
        Launcher.startAboutServiceActivity(activity)
    }

    override fun openBrowserUrl(activity: Activity, phoneNumber: String) {
        Launcher.callPhone(activity, phoneNumber)
    }

    override fun openScreen(activity: Activity, notification: TimedNotification) {
        // Each id is read from the optional notification bundle. A null bundle or a missing key
        // gives null, and the check below then turns the call into a no-op.
        val orderId = notification.notificationData?.getString("EXTRA_ORDER_ID")
        val riderId = notification.notificationData?.getString("EXTRA_RIDER_ID")
        // Falls back to OrderKind.UNSPECIFIED whenever the lookup yields null: for example, with
        // no bundle, no value under the key, or (below API 33) a stored value that is not an
        // OrderKind.
        val orderType: OrderKind = notification.notificationData
            ?.let { bundle ->
                // the typed getSerializable overload exists only from API 33
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable("EXTRA_ORDER_TYPE", OrderKind::class.java)
                } else {
                    // The safe cast turns a Serializable of any other type into null rather than
                    // throwing ClassCastException.
                    @Suppress("DEPRECATION")
                    bundle.getSerializable("EXTRA_ORDER_TYPE") as? OrderKind
                }
            }
            ?: OrderKind.UNSPECIFIED
        // Chat opens only when both ids are present; if either is missing, the method returns
        // without doing anything.
        if (orderId != null && riderId != null) {
            Launcher.startChatActivity(activity, orderId, riderId, true, orderType)
        }
    }

    override fun openUri(activity: Activity, uri: Uri) {
        // The Uri is turned into its string form because Launcher.openUrl takes a String;
        // shareFile and openFile do the same.
        Launcher.openUrl(activity, uri.toString())
    }

    override fun startActivityForCode(activity: Activity, requestCode: Int) {
        Launcher.startDriverAgreementActivity(activity, requestCode, true)
    }

    override fun openStore(activity: Activity, ticketId: String) {
        Launcher.startDeleteAccountStatusActivity(activity, ticketId)
    }

    override fun startDeepLinkWithExtras(
        activity: Activity,
        phoneNumber: String?,
        autoAnswer: String?,
        extras: Bundle?,
        source: String?
    ) {
        Launcher.startMainActivityWithLogin(activity, phoneNumber, autoAnswer, extras, source)
    }

    override fun shareFile(activity: Activity, uri: Uri) {
        Launcher.openUrl(activity, uri.toString())
    }

    override fun openLoginScreen(activity: Activity, navigationType: LoginType, bundle: Bundle?) {
        Launcher.startPasskeyActivity(activity, navigationType, bundle)
    }

    override fun openEmailComposer(activity: Activity, url: String) {
        Launcher.openUrlWithFallback(activity, url)
    }

    @Suppress("TooGenericExceptionCaught")
    @RequiresApi(26)
    override fun requestInstallPermission(
        activity: Activity,
        resultLauncher: ActivityResultLauncher<Intent>) {

        try {
            // On Xiaomi the overlay-permission intent is used directly. Elsewhere the
            // app-permissions intent is tried first, and the overlay intent is used when Launcher
            // returns null for it. Example: a non-Xiaomi device whose app-permissions intent is
            // null launches the overlay intent.
            val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.MANUFACTURER.equals("xiaomi", ignoreCase = true)) {
                Launcher.getOverlayPermissionIntent(activity)
            } else {
                Launcher.getAppPermissionsIntent(activity) ?: Launcher.getOverlayPermissionIntent(activity)
            }
            resultLauncher.launch(intent)
        } catch (e: Exception) {
            // Any exception from building or launching the first intent leads to one retry with
            // the overlay intent; an example is ActivityNotFoundException from launch when no
            // activity handles the intent. A failure in this retry is not caught and reaches the
            // caller.
            resultLauncher.launch(Launcher.getOverlayPermissionIntent(activity))
        }
    }

    override fun openBatterySettings(activity: Activity) {
        // The status type is obtained from Launcher.screenEnum with the two given strings, then
        // passed to the register status screen.
        Launcher.startRegisterStatusActivity(activity, Launcher.screenEnum("register.status.RegisterStatusActivity\$StatusType", "DRIVER_WITHOUT_FLEET"))
    }

    override fun navigateWithCallback(
        activity: Activity,
        navigator: Navigator,
        routePoint: RoutePoint,
        launchErrorCallback: (RoutePoint) -> Unit) {
        Launcher.NavigatorLauncher.launchNavigator(activity, navigator, routePoint, launchErrorCallback)
    }

    @RequiresApi(23)
    override fun getOverlayPermissionIntent(activity: Activity): Intent =
        Launcher.getOverlayPermissionIntent(activity)

    override fun openFile(activity: Activity, uri: Uri) {
        Launcher.openUrl(activity, uri.toString())
    }

    override fun startIntent(context: Context, intent: Intent) {
        Launcher.openLastActivity(context, intent)
    }

    override fun openAppStore(context: Context) {
        ServiceController.instance.startNetService(context)
    }

    override fun openPrivacyPolicy(activity: Activity) {
        Launcher.startChooseDialCodeActivity(activity)
    }

    override fun startImageViewerActivity(
        activity: Activity,
        view: View,
        transitionName: String,
        documentName: String?) {
        Launcher.openImageWithTransition(activity, view, transitionName, documentName)
    }

    override fun launchCameraCapture(
        activity: Activity,
        resultLauncher: ActivityResultLauncher<Intent>
    ) {
        // The result comes back through the caller's resultLauncher; this method only chooses the
        // intent.
        resultLauncher.launch(Launcher.getNotificationSettingsIntent(activity))
    }

    override fun openLocationSettings(activity: Activity) {
        Launcher.startNavigationInfoActivity(activity)
    }

    override fun openOrdersHistory(activity: Activity) {
        Launcher.startDorleNexActivity(activity = activity, finishTypeKey = "FINISH_WITH_RESULT")
    }

    override fun dialNumber(activity: Activity, urlLink: String) {
        Launcher.openUrl(activity, urlLink)
    }

    override fun openNotificationSettings(activity: Activity) {
        Launcher.startDebugMenuActivity(activity)
    }

    override fun openSupportChat(activity: Activity, url: String) {
        Launcher.startWebActivity(activity, url, null, WebActivity.WebPageType.SIMPLE_PAGE)
    }

    override fun openAppSettings(activity: Activity) {
        // Passes the activity's own package name to Launcher.openMarketOrWeb.
        Launcher.openMarketOrWeb(activity, activity.packageName)
    }
}
