package permissions

import app.settings.PermissionStatusProvider

class CheckPermissionsUseCase(
    private val permissionsStateProvider: PermissionStatusProvider,
) {
    /**
     * True only when all three are granted. A denied location also skips the notification query.
     */
    suspend fun execute(): Boolean {
        // The overlay check is only queried once location and notifications are granted
        return permissionsStateProvider.hasLocationPermissions() &&
            permissionsStateProvider.areNotificationsEnabled() &&
            permissionsStateProvider.canDrawOverlays()
    }
}
