/*
 * Turns a CourierPermissionDialogState into a composed permission dialog:
 * CourierPermissionsHandler matches the state to a title, a description and a positive callback
 * from DialogCallbacks, and PermissionDialog wraps them in a RequestDialogItem shown through
 * ComposeRequestDialog. Every dialog uses onCancellation for its negative button. NoneState
 * composes nothing, so the owner of the state hides a dialog by setting NoneState.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.permissions

import android.os.Build
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import app.ui.components.ComposeRequestDialog
import app.ui.components.RequestDialogItem
import locale.stringResource
import app.permission2.DialogCallbacks
import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources
import courier.main.animation.DialogColorSchema

@Composable
fun CourierPermissionsHandler(
    dialogState: CourierPermissionDialogState,
    dialogCallbacks: DialogCallbacks
) {
    dialogState.apply {
        // In the overlay branch, takeIf keeps onPositiveOverlay only when SDK_INT is below O (API
        // 26); from API 26 up it yields null and the elvis falls back to
        // onPositiveOverlaySettings.
        when (this) {
            // The notification and location dialogs differ only in their strings and in which
            // positive callback runs; the negative path is the same.
            CourierPermissionDialogState.NotificationState -> PermissionDialog(
                StringResources.notificationPermissionTitle,
                StringResources.notificationPermissionDescription,
                dialogCallbacks.onPositiveNotifications,
                dialogCallbacks.onCancellation,
            )

            CourierPermissionDialogState.LocationState -> PermissionDialog(
                StringResources.locationPermissionTitle,
                StringResources.locationPermissionDescription,
                dialogCallbacks.onPositiveLocation,
                dialogCallbacks.onCancellation,
            )

            // Below Android O the overlay permission is requested directly, from O on via the settings screen
            CourierPermissionDialogState.OverlayState -> PermissionDialog(
                StringResources.overlayPermissionTitle,
                StringResources.overlayPermissionDescription,
                dialogCallbacks.onPositiveOverlay.takeIf { Build.VERSION.SDK_INT < Build.VERSION_CODES.O }
                    ?: dialogCallbacks.onPositiveOverlaySettings,
                dialogCallbacks.onCancellation,
            )

            CourierPermissionDialogState.NoneState -> Unit
        }
    }
}

/**
 * The title and description arrive as resource IDs and are resolved here with stringResource, so
 * callers pass no text.
 */
@Composable
private fun PermissionDialog(
    @StringRes title: Int,
    @StringRes description: Int,
    onPositive: () -> Unit,
    onNegative: () -> Unit,
) {
    // Outside clicks and back press cannot dismiss the dialog, so it closes only through its two
    // buttons or when the caller changes the state. Every dialog shares the permission icon, the
    // green color scheme and the same button labels.
    ComposeRequestDialog.requestDialog(
        item = RequestDialogItem(
            title = stringResource(title),
            description = stringResource(description),
            drawableResId = DrawableIds.permissionIcon,
            positiveButtonText = stringResource(StringResources.positiveButton),
            negativeButtonText = stringResource(StringResources.negativeButton)
        ),
        colorSchema = DialogColorSchema.GREEN,
        onPositive = onPositive,
        onNegative = onNegative,
        properties = DialogProperties(
            dismissOnClickOutside = false,
            dismissOnBackPress = false,
        )
    )
}
