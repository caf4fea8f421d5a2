/*
 * Reads the location, notification and overlay permission checks and returns all three results
 * together as a PermissionState.
 */
package permissions

import app.settings.PermissionStatusProvider

class GetAllPermissionsGrantedUseCase(
    private val permissionsStateProvider: PermissionStatusProvider,
) {
    suspend fun execute(): PermissionState {
        // All three checks always run, one after another, so a denied location permission does not
        // stop the later queries.
        val locationGranted = permissionsStateProvider.hasLocationPermissions()
        val notificationGranted = permissionsStateProvider.areNotificationsEnabled()
        val overlayGranted = permissionsStateProvider.canDrawOverlays()

        return PermissionState(locationGranted, notificationGranted, overlayGranted)
    }
}
