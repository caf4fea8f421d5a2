/*
 * Holds the three permission flags, each false unless it is set.
 */
package permissions

data class PermissionState(
    val locationGranted: Boolean = false,
    val notificationGranted: Boolean = false,
    val overlayGranted: Boolean = false,
)
