package permissions

import devicepermissions.PermissionsStateProvider

/**
 * Reads all three permission flags into one snapshot for callers that need each flag separately.
 */
class GetAllPermissionsGrantedUseCase(
    private val permissionsStateProvider: PermissionsStateProvider,
) {
    /**
     * Every provider check always runs here, even when an earlier permission is denied.
     */
    suspend fun execute(): PermissionState {
        val locationGranted = permissionsStateProvider.isLocationGranted()
        val notificationGranted = permissionsStateProvider.isNotificationGranted()
        val overlayGranted = permissionsStateProvider.isOverlayGranted()

        return PermissionState(locationGranted, notificationGranted, overlayGranted)
    }
}
