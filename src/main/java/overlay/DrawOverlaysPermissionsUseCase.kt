package overlay

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings

/** Whether the app may draw over other apps (the floating order button), asked by the login screens. */
class DrawOverlaysPermissionsUseCase(private val context: Context) {

    /** The overlay permission as the system reports it; below API 23 it needs no grant. */
    fun canDrawOverlays(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)

    operator fun invoke(): Boolean = canDrawOverlays()

    /** The app-op check, which APIs 23 to 28 report more reliably than [canDrawOverlays] right after a grant. */
    fun isGrantedLegacy(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true
        val appOps = context.getSystemService(AppOpsManager::class.java) ?: return canDrawOverlays()
        @Suppress("DEPRECATION")
        val mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), context.packageName)
        return mode == AppOpsManager.MODE_ALLOWED || canDrawOverlays()
    }

    fun canDrawOverlaysLegacy(): Boolean = isGrantedLegacy()

    /** Whether the device has the settings screen where the overlay permission is granted. */
    fun isAvailable(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
        Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${context.packageName}"))
            .resolveActivity(context.packageManager) != null

    fun hasPermissions(): Boolean = isAvailable()
}
