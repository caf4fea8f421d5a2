/*
 * Receives FCM messages and token refreshes. Each message is first offered to the Brarotro
 * messaging SDK, and only messages it does not claim are parsed. Parsing maps the payload's
 * "group" to a destination Intent and shows a generic notification. createIntent sends
 * unauthorized users to fast login with the push link. onNewToken forwards every token to Brarotro
 * and AppsFlyer and resubscribes pushes for an authorized user.
 */
package ua.com.evrivel.uklondriver.features.fcm

import android.content.Intent

import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import app.logging2.Logger2

import app.di.AndroidPlatform

import org.brarotro.mobile.messaging.cloud.firebase.MobileMessagingFirebaseService
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

import app.platform.TrackingService

import ua.com.evrivel.uklondriver.features.chats.riderchat.ChatActivity
import ua.com.evrivel.uklondriver.features.fcm.PushNotificationType.ACTIVE_ORDERS
import ua.com.evrivel.uklondriver.features.fcm.PushNotificationType.CHAT
import ua.com.evrivel.uklondriver.features.fcm.PushNotificationType.DELIVERY_TIPS
import ua.com.evrivel.uklondriver.features.fcm.PushNotificationType.FLEET_VEHICLE_OPERATIONS
import ua.com.evrivel.uklondriver.features.fcm.PushNotificationType.ORDER
import ua.com.evrivel.uklondriver.features.fcm.PushNotificationType.PARTNER_TICKET
import ua.com.evrivel.uklondriver.features.fcm.PushNotificationType.PLAIN_TEXT
import ua.com.evrivel.uklondriver.features.fcm.PushNotificationType.TICKET
import ua.com.evrivel.uklondriver.features.login.fastlogin.FastLoginActivity
import ua.com.evrivel.uklondriver.features.orders.OrdersActivity
import ua.com.evrivel.uklondriver.features.profile.vehicle.VehicleActivity
import ua.com.evrivel.uklondriver.features.servicemessages.ServiceMessagesActivity

import usecases.SubscribePushNotificationUseCase

import app.ui3.AppNotifications

/**
 * Dependencies come from the closest Kodein DI container and are resolved lazily on first use.
 */
class EvrivelFirebaseMessagingService : FirebaseMessagingService(), DIAware {

    override val di by closestDI()

    private val subscribePushNotificationUseCase: SubscribePushNotificationUseCase by instance()

    private val androidPlatform: AndroidPlatform by instance()

    private val evrivelAnalyticsSection: TrackingService by instance()

    /**
     * Only messages not claimed by the Brarotro SDK reach parseNotification.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The base handler runs first; the payload data is logged only when it is not empty.
        super.onMessageReceived(remoteMessage)
        Logger2.log("FCM Message From: ${remoteMessage.from}")

        if (remoteMessage.data.isNotEmpty()) {
            Logger2.log("FCM Message data payload: ${remoteMessage.data}")
        }

        if (shouldParseNotification(remoteMessage)) {
            parseNotification(remoteMessage)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Logger2.logDebugWithTag("EvrivelFirebaseMessagingService", "Firebase Refreshed Token received")
        MobileMessagingFirebaseService.onNewToken(this, token)
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
        // The token always goes to Brarotro and AppsFlyer. The push subscription use case runs only
        // for an authorized user.
        if (androidPlatform.isAuthorized()) {
            subscribePushNotificationUseCase.execute()
        }
    }

    // Messages handled by the Brarotro SDK are not parsed here
    private fun shouldParseNotification(remoteMessage: RemoteMessage): Boolean {
        return !MobileMessagingFirebaseService.onMessageReceived(this, remoteMessage)
    }

    /**
     * Title defaults to "", message may be null, and a missing or unknown group resolves to
     * PLAIN_TEXT.
     */
    private fun parseNotification(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        val title: String = data["title"] ?: ""
        val message = data["message"]
        val type = PushNotificationType.findByType(data["group"])

        Logger2.log("Firebase message received - title: $title, message: $message, type: $type, data: $data")

        try {
            // The when covers every enum entry, so it needs no else branch.
            val intent = when (PushNotificationType.findByType(data["group"])) {
                ORDER -> archiveOrdersIntent()

                ACTIVE_ORDERS -> activeOrdersIntent()

                TICKET, PARTNER_TICKET -> createIntent(ServiceMessagesActivity::class.java, "driver_ticket").apply {
                    putExtra("EXTRA_NAVIGATE_TO_TICKETS_HISTORY", true)
                }

                CHAT -> createIntent(ChatActivity::class.java, "driver_chat_message")

                FLEET_VEHICLE_OPERATIONS -> vehicleIntent()

                PLAIN_TEXT -> createIntent(ServiceMessagesActivity::class.java, "/service_messages")

                // Delivery tips get a bare Intent with no target component.
                DELIVERY_TIPS -> emptyIntent()
            }

            // Order and rider ids are added to every intent, as null when the payload lacks them.
            intent.putExtra("EXTRA_ORDER_ID", data["order_id"])
            intent.putExtra("EXTRA_RIDER_ID", data["rider_id"])

            // When both title and message are empty, no notification is shown; the raw message is
            // sent to analytics instead.
            if (title.isEmpty() && (message == null || message.isEmpty())) {
                Logger2.logWarning("EvrivelFirebaseMessagingService.parseNotification empty message")
                evrivelAnalyticsSection.trackEventWithParams("firebase_empty_notification", mapOf("remote_message" to remoteMessage.toString()))
            } else {
                AppNotifications.Generic.showGenericNotification(
                    context = this,
                    title = title,
                    content = message,
                    intent = intent
                )
            }
        } catch (t: Throwable) {
            // Any failure while building or showing the notification is logged and no notification
            // is shown.
            Logger2.logErrorWithTag("EvrivelFirebaseMessagingService", "parseNotification: ${t.localizedMessage}", t)
        }
    }

    /**
     * Opens the orders screen with TAB_TO_OPEN 0; the archive intent below uses 1.
     */
    private fun activeOrdersIntent(): Intent {
        return createIntent(OrdersActivity::class.java, "driver_active_order").apply {
            putExtra("TAB_TO_OPEN", 0)
        }
    }

    private fun archiveOrdersIntent(): Intent {
        return createIntent(OrdersActivity::class.java, "driver_archive_order").apply {
            putExtra("TAB_TO_OPEN", 1)
        }
    }

    /**
     * Opens the vehicle screen with TAB_TO_OPEN_EXTRA set to 1.
     */
    private fun vehicleIntent(): Intent {
        return createIntent(VehicleActivity::class.java, "driver_vehicle").apply {
            putExtra("TAB_TO_OPEN_EXTRA", 1)
        }
    }

    private fun emptyIntent(): Intent {
        return Intent()
    }

    // Unauthorized users are sent to login first, keeping the push destination
    private fun createIntent(clazz: Class<*>, pushLinkUrl: String?): Intent {
        // Authorization is checked when each intent is built.
        return if (androidPlatform.isAuthorized()) {
            Intent(this, clazz)
        } else {
            Intent(this, FastLoginActivity::class.java).apply {
                putExtra("PUSH_LINK_URL", pushLinkUrl)
            }
        }
    }

    companion object
}
