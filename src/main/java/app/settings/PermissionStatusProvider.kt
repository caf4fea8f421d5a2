package app.settings

/** What the app may do on this device: location, drawing over other apps, notifications. */
interface PermissionStatusProvider {
    fun hasLocationPermissions(): Boolean

    suspend fun canDrawOverlays(): Boolean

    fun areNotificationsEnabled(): Boolean
}
