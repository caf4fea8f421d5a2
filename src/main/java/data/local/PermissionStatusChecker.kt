/*
 * Answers the settings layer's questions about location, overlay drawing and notification delivery
 * from the application context. Nothing is cached, so each check queries the system when called
 * and follows changes the user makes in system settings.
 */
package data.local

import android.Manifest
import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import app.resource.hasPermission
import app.settings.PermissionStatusProvider
import app.settings.SettingsStore

class PermissionStatusChecker(
    private val applicationContext: Context,
    private val localDataProvider: SettingsStore,
) : PermissionStatusProvider {
    /**
     * Both fine and coarse location must be granted, and either one missing returns false.
     */
    override fun hasLocationPermissions(): Boolean {
        return applicationContext.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) &&
                applicationContext.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    // Below API 23 there is no overlay permission to query, so overlays are treated as allowed.
    override suspend fun canDrawOverlays(): Boolean =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            true
        } else {
            Settings.canDrawOverlays(applicationContext)
        }

    /**
     * Reports whether notifications are blocked for the app as a whole. Individual channels are
     * not checked.
     */
    override fun areNotificationsEnabled(): Boolean =
        NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()
}
