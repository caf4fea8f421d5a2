/*
 * Reports whether the app may post notifications, asking NotificationManagerCompat on every call
 * rather than caching the answer.
 */
package notifications.timer

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import permissions.PermissionChecker

class NotificationPermissionChecker(private val context: Context) : PermissionChecker {

    override fun isNotificationsEnabled(): Boolean {
        val notificationManager = NotificationManagerCompat.from(context)
        return notificationManager.areNotificationsEnabled()
    }

}
