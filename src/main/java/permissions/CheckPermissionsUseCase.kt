package permissions

import devicepermissions.PermissionsStateProvider

class CheckPermissionsUseCase(
    private val permissionsStateProvider: PermissionsStateProvider,
) {
    /**
     * True only when all three are granted. A denied location also skips the notification query.
     */
    suspend fun execute(): Boolean {
        // The overlay check is only queried once location and notifications are granted
        return permissionsStateProvider.isLocationGranted() &&
            permissionsStateProvider.isNotificationGranted() &&
            permissionsStateProvider.isOverlayGranted()
    }
}
