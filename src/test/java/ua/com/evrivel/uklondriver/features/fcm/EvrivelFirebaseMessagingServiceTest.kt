package ua.com.evrivel.uklondriver.features.fcm

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Receiving pushes: a message becomes the app's notification, which opens its screen (behind the login when logged out). */
@RunWith(RobolectricTestRunner::class)
class EvrivelFirebaseMessagingServiceTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun messageBecomesTheNotificationOfItsScreen() {
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(EvrivelFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("title", "Your vehicle was approved")
            putString("message", "The fleet added your car")
            putString("group", PushNotificationType.FLEET_VEHICLE_OPERATIONS.type)
        }))
        // An empty push shows nothing.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("group", "chat") }))

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Your vehicle was approved", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("The fleet added your car", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val opens = shadowOf(notification.contentIntent).savedIntent
        // Logged out, the vehicle screen waits behind the login.
        assertEquals("ua.com.evrivel.uklondriver.features.login.fastlogin.FastLoginActivity", opens.component?.className)
        assertEquals("driver_vehicle", opens.getStringExtra("PUSH_LINK_URL"))
        assertTrue(opens.hasExtra("EXTRA_ORDER_ID"))
    }

    /**
     * A new token goes to the push SDKs: AppsFlyer keeps it for its uninstall measurement. The subscription at the
     * server needs FCM's own token, which only Google's servers give.
     */
    @Test
    fun newTokenGoesToThePushSdks() {
        val service = Robolectric.buildService(EvrivelFirebaseMessagingService::class.java).create().get()
        service.onNewToken("fcm-token-1")
        assertEquals("fcm-token-1", app.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE).getString("afUninstallToken", null))
    }
}
