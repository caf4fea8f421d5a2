/*
 * Reports where the notification permission stands, checking the Android version before checking
 * the grant.
 */
package notifications

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/** Where the notification permission stands: from API 33 it is a runtime permission, before it is the app's switch. */
class CheckNotificationPermissionUseCase(private val context: Context) {

    /**
     * Only the API 33 branch actually checks the grant. The older-API value means the caller must
     * check on its own.
     */
    enum class NotificationPermissionStatus { PERMISSION_GRANTED, ASK_PERMISSION_API_33, CHECK_PERMISSION_UP_TO_API_32 }

    fun execute(): NotificationPermissionStatus = when {
        // Version first: POST_NOTIFICATIONS is a runtime permission only from API 33.
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> NotificationPermissionStatus.CHECK_PERMISSION_UP_TO_API_32
        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED ->
            NotificationPermissionStatus.PERMISSION_GRANTED
        else -> NotificationPermissionStatus.ASK_PERMISSION_API_33
    }

    /**
     * Lets callers write useCase() instead of useCase.execute().
     */
    operator fun invoke(): NotificationPermissionStatus = execute()
}
