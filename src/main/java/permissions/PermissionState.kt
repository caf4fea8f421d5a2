package permissions

/**
 * A default-constructed state means no permission is granted.
 */
data class PermissionState(
    val isLocationGranted: Boolean = false,
    val isNotificationGranted: Boolean = false,
    val isOverlayGranted: Boolean = false,
)
