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
import ua.com.evrivel.uklondriver.features.currentorder.RatingActivity
import ua.com.evrivel.uklondriver.features.currentorder.cancelreason.OrderCancelReasonsActivity
import ua.com.evrivel.uklondriver.features.orders.tickets.details.TicketDetailsActivity

/** Where the current-order screen leads. */
object Router {

    fun openCancelReasons(activity: Activity, orderId: String, orderCancelReasons: Array<String>) =
        OrderCancelReasonsActivity.start(activity, orderId, orderCancelReasons)

    fun openChat(activity: Activity, orderId: String, riderId: String, orderKind: Serializable) =
        Launcher.startChatActivity(activity, orderId, riderId, orderKind = orderKind)

    fun openDialer(activity: Activity, phone: String) = Launcher.dialPhone(activity, phone)

    fun openSms(activity: Activity, phone: String) = Launcher.sendSms(activity, phone)

    /** The app's own settings page for exact alarms. */
    fun openExactAlarmSettings(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            activity.startActivity(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:${activity.packageName}")))
        }
    }

    fun openHome(activity: Activity) = Launcher.openMainScreen(activity)

    /** The finished order item goes to its rating. */
    fun openOrderItem(activity: Activity, orderId: String, orderItemId: String, orderType: Serializable) =
        activity.startActivity(
            Intent(activity, RatingActivity::class.java)
                .putExtra("EXTRA_CURRENT_ORDER_ID", orderId)
                .putExtra("EXTRA_CURRENT_ORDER_ITEM_ID", orderItemId)
                .putExtra("EXTRA_CURRENT_ORDER_TYPE", orderType),
        )

    fun openTicketDetails(activity: Activity, orderId: String, openedFrom: Serializable, isActive: Boolean) =
        activity.startActivity(
            Intent(activity, TicketDetailsActivity::class.java)
                .putExtra("extra_order_id", orderId)
                .putExtra("extra_opened_from_activity", openedFrom),
        )

    object NavigatorLauncher {
        fun launch(activity: Activity, navigator: Navigator, routePoint: RoutePoint, launchErrorCallback: (RoutePoint) -> Unit) =
            Launcher.NavigatorLauncher.launchNavigator(activity, navigator, routePoint, launchErrorCallback)
    }
}
