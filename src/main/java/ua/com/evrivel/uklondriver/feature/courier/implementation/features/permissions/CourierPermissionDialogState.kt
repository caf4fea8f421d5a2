/*
 * Lists the permission dialogs the courier screen can show, with NoneState meaning no dialog;
 * CourierPermissionsHandler picks what to compose by matching on these objects.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.permissions

import androidx.compose.runtime.Stable

@Stable
sealed interface CourierPermissionDialogState {

    data object NoneState : CourierPermissionDialogState {
        /**
         * Each object overrides toString with a short label, so logs print None rather than the
         * default NoneState.
         */
        override fun toString(): String { return "None" }
    }
    data object NotificationState : CourierPermissionDialogState {
        override fun toString(): String { return "Notification" }
    }
    data object LocationState : CourierPermissionDialogState {
        override fun toString(): String { return "Location" }
    }
    data object OverlayState : CourierPermissionDialogState {
        override fun toString(): String { return "Overlay" }
    }
}
