/*
 * Forwards the current-order screen's actions to Launcher. Only the exact-alarm settings call
 * builds its own intent. The nested NavigatorLauncher takes the Navigator from the base
 * presentation package, not navigation.Navigator.
 */
package navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import app.order5.RoutePoint
import app.ui3.Launcher
import java.io.Serializable
import ua.com.evrivel.uklondriver.base.presentation.utils.navigator.Navigator

/** Where the current-order screen leads. */
object Router {

    /**
     * The cancel reasons are passed to the screen as an array.
     */
    fun openCancelReasons(activity: Activity, orderId: String, orderCancelReasons: Array<String>) =
        Launcher.startOrderCancelReasonsActivity(activity, orderId, orderCancelReasons)

    fun openChat(activity: Activity, orderId: String, riderId: String, orderKind: Serializable) =
        Launcher.startChatActivity(activity, orderId, riderId, orderKind = orderKind)

    fun openDialer(activity: Activity, phone: String) = Launcher.dialPhone(activity, phone)

    fun openSms(activity: Activity, phone: String) = Launcher.sendSms(activity, phone)

    /** The app's own settings page for exact alarms. */
    fun openExactAlarmSettings(activity: Activity) {
        // This settings action exists only from API 31. On older versions the call opens nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            activity.startActivity(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:${activity.packageName}")))
        }
    }

    /**
     * forcedReset = true asks Launcher to restart the main screen rather than return to an
     * existing one.
     */
    fun openHome(activity: Activity) = Launcher.startMainActivity(activity, forcedReset = true)

    /** The finished order item goes to its rating. */
    fun openOrderItem(activity: Activity, orderId: String, orderItemId: String, orderType: Serializable) =
        Launcher.startRatingActivity(activity, orderId, orderItemId, orderType)

    /**
     * Only orderId and openedFrom are passed on to Launcher.
     */
    fun openTicketDetails(activity: Activity, orderId: String, openedFrom: Serializable, isActive: Boolean) =
        Launcher.startTicketDetailsFromOrder(activity, orderId, openedFrom)

    object NavigatorLauncher {
        // Launcher gets the route point and the error callback, which takes a RoutePoint.
        fun launch(activity: Activity, navigator: Navigator, routePoint: RoutePoint, launchErrorCallback: (RoutePoint) -> Unit) =
            Launcher.NavigatorLauncher.launchNavigator(activity, navigator, routePoint, launchErrorCallback)
    }
}
