/*
 * Holds the courier permission UI state: the current PermissionState, the PermissionType being
 * requested (NONE when idle) and the dialog to show, which defaults to NoneState.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.permissions

import androidx.compose.runtime.Stable
import app.permission2.PermissionType
import permissions.PermissionState

@Stable
data class PermissionViewState(
    val permissionState: PermissionState = PermissionState(),

    val requestedPermission: PermissionType = PermissionType.NONE,
    val dialogState: CourierPermissionDialogState = CourierPermissionDialogState.NoneState,
)
